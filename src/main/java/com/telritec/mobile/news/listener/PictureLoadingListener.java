/*
 * A Universal Image Loader listener for one picture. On success it reveals the picture's title; on
 * failure it hands the image, the title view and the two flags to
 * LayoutHelper.onPictureLoadingFailed. Start and cancel events keep SimpleImageLoadingListener's
 * handling.
 */
package com.telritec.mobile.news.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

/**
 * Follows the loading of a picture: once it is shown, its title goes in the title view (if any);
 * when it cannot be loaded, the picture is cleared, and hidden (with its parent) when asked.
 */
public class PictureLoadingListener extends SimpleImageLoadingListener {

    private final ImageView mImageView;
    private final TextView mTextViewTitle;
    private final String mTitle;
    private final boolean mHide;
    private final boolean mDisableParent;

    /**
     * Passes no title view and no title, so a successful load changes nothing here.
     */
    public PictureLoadingListener(ImageView imageView, boolean hide, boolean disableParent) {
        this(imageView, null, null, hide, disableParent);
    }

    public PictureLoadingListener(ImageView imageView, TextView textViewTitle, String title, boolean hide, boolean disableParent) {
        mImageView = imageView;
        mTextViewTitle = textViewTitle;
        mTitle = title;
        mHide = hide;
        mDisableParent = disableParent;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // This needs both a title view and a non-empty title; otherwise the title view keeps its
        // current text and visibility.
        if (mTextViewTitle != null && !TextUtils.isEmpty(mTitle)) {
            mTextViewTitle.setText(mTitle);
            mTextViewTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Acts on the ImageView given at construction, not on the view parameter, so the listener
        // must be made for the view it loads into.
        LayoutHelper.onPictureLoadingFailed(mImageView, mTextViewTitle, mHide, mDisableParent);
    }
}
