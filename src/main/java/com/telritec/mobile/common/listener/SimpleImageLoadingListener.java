/*
 * Image loader listener that puts a finished bitmap into the image view it was built with.
 */
package com.telritec.mobile.common.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a picture loaded by Universal Image Loader in the given image view. Subclasses that
 * override onLoadingComplete do their own display.
 */
public class SimpleImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    /**
     * The view given at construction is the one that receives the picture, not the view argument
     * of the callbacks.
     */
    protected final ImageView mImageView;

    public SimpleImageLoadingListener(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A missing view or bitmap leaves the image view unchanged.
        if (mImageView != null && loadedImage != null) {
            mImageView.setImageBitmap(loadedImage);
        }
    }
}
