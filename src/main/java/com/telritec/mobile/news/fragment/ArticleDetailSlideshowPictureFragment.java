/*
 * Shows one gallery picture with its caption. newInstance packs the picture and a replica flag
 * into the arguments, and onCreate reads them back and picks the image URL. For a replica the
 * caption is stripped of markup and shown, and Glide loads the image. Otherwise Universal Image
 * Loader loads it through a PictureLoadingListener that also receives the caption view, and a
 * missing URL goes straight to the shared failure layout.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * ArticleDetailSlideshowPictureFragment is a fragment which is displayed in the gallery. It allows the picture to be shown along with its caption.
 */
public class ArticleDetailSlideshowPictureFragment extends AbstractBaseFragment {

    public static String TAG = "ArticleDetailSlideshowPictureFragment";

    private static final String ARG__PICTURE = "arg.picture";
    private static final String ARG__IS_REPLICA = "arg.is_replica";

    private DPIPicture mPicture;
    private boolean mIsReplica = false;
    private String mPictureUrl;

    /**
     * This factory sets the arguments that onCreate reads without a null check.
     */
    public static ArticleDetailSlideshowPictureFragment newInstance(DPIPicture picture, boolean isReplica) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG__PICTURE, picture);
        bundle.putBoolean(ARG__IS_REPLICA, isReplica);

        ArticleDetailSlideshowPictureFragment f = new ArticleDetailSlideshowPictureFragment();
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicture = getArguments().getParcelable(ARG__PICTURE);
        mIsReplica = getArguments().getBoolean(ARG__IS_REPLICA);
        // The large preset is used on tablets and the medium one otherwise. The URL may be empty;
        // only the non-replica branch checks for that.
        mPictureUrl = mPicture.getPreset(isTablet() ? DPIPicture.PicturePreset.LARGE : DPIPicture.PicturePreset.MEDIUM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain the imageView and textView ids looked up below.
        int layout = (mIsReplica) ? R.layout.fragment_reader_gallery_picture : R.layout.fragment_article_detail_slideshow_pictures;
        View view = APIUpgradeHelper.inflate(inflater, layout, container);

        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);

        // If epaper replica
        if (mIsReplica) {

            // Display the caption for reader gallery
            String caption = mPicture.getCaption();
            if (!TextUtils.isEmpty(caption)) {
                // Whitelist.none() strips every tag and keeps only the text; fromHtml then turns
                // the escaped entities back into characters.
                caption = Jsoup.clean(caption, Whitelist.none());
                textView.setText(APIUpgradeHelper.fromHtml(caption));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

            Glide
                    .with(this)
                    .load(mPictureUrl)
                    .into(imageView);
        } else {

            if (!TextUtils.isEmpty(mPictureUrl)) {
                // This branch uses the picture's formatted title, not the raw caption that the
                // replica branch shows.
                PictureLoadingListener imageLoadingListener = new PictureLoadingListener(
                        imageView,
                        textView,
                        mPicture.getFormattedTitle(),
                        false,
                        false
                );

                ImageLoader.getInstance()
                        .displayImage(mPictureUrl, imageView, ImageLoaderHelper.getBaseDisplayImageOptions(), imageLoadingListener);
            } else {
                // With no URL there is no request; the failure layout is applied at once, with the
                // same flags as the listener.
                LayoutHelper.onPictureLoadingFailed(imageView, textView, false, false);
            }
        }

        return view;
    }
}
