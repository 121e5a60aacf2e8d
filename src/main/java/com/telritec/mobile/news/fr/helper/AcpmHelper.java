/*
 * Exposes init and page-send hooks whose bodies are empty, so calling them does nothing.
 */
package com.telritec.mobile.news.fr.helper;

import android.content.Context;

public class AcpmHelper {

    public static void init(Context context) {
    }

    public static void sendPage(Context context) {
    }
}
