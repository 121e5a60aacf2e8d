package com.telritec.mobile.common.helper;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader, which the legacy screens use to show pictures.
 */
public class ImageLoaderHelper {

    private static DisplayImageOptions sBaseDisplayImageOptions;

    public static void init(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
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
}
