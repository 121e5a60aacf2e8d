package com.telritec.mobile.common.util;

import android.net.Uri;

/**
 * Parts of URLs.
 */
public class UriUtils {

    /**
     * The path of the URL ("https://host/a/b?c" gives "/a/b"), or null when it has none.
     */
    public static String getPathFromUrl(String url) {
        return url == null ? null : Uri.parse(url).getPath();
    }
}
