/*
 * Configures the shared Universal Image Loader singleton and hands out two option sets, both
 * cached in memory and on disk: a plain one and a fading one. init must run before any picture is
 * loaded through ImageLoader.
 */
package com.telritec.mobile.common.helper;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Sets up Universal Image Loader, which the legacy screens use to show pictures.
 */
public class ImageLoaderHelper {

    /**
     * Each option set is built lazily on its first request and then reused by every caller.
     */
    private static DisplayImageOptions sBaseDisplayImageOptions;
    private static DisplayImageOptions sFadingDisplayImageOptions;

    public static void init(Context context) {
        // The guard keeps the first configuration, so repeated init calls, for example from
        // several entry points, do nothing.
        if (!ImageLoader.getInstance().isInited()) {
            // The application context is used so that the long-lived singleton never holds on to
            // an activity.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * Pictures are kept in memory and on disk.
     */
    public static DisplayImageOptions getBaseDisplayImageOptions() {
        if (sBaseDisplayImageOptions == null) {
            sBaseDisplayImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return sBaseDisplayImageOptions;
    }

    /**
     * Same as the base options, the picture fading in.
     */
    public static DisplayImageOptions getFadingDisplayImageOptions() {
        if (sFadingDisplayImageOptions == null) {
            // FadeInBitmapDisplayer(300) fades each picture in over 300 ms.
            sFadingDisplayImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }
        return sFadingDisplayImageOptions;
    }
}
