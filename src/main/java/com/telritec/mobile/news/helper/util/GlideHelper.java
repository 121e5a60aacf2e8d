/*
 * Loads a URL into an ImageView in one Glide call, with the request bound to the activity's
 * lifecycle so it stops when the activity does.
 */
package com.telritec.mobile.news.helper.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures with Glide.
 */
public class GlideHelper {

    public static void load(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
