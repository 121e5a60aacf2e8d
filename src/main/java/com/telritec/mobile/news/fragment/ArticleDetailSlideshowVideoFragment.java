/*
 * Shows a video's thumbnail in the gallery. newInstance packs the video into the arguments,
 * onCreate reads it back, and onCreateView inflates the layout and asks Universal Image Loader to
 * load the thumbnail into its image view.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIVideo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ArticleDetailSlideshowVideoFragment is a fragment which is displayed in the gallery. It shows the thumbnail of the video.
 */
public class ArticleDetailSlideshowVideoFragment extends AbstractBaseFragment {

    public static String TAG = "ArticleDetailSlideshowVideoFragment";

    public static final String ARG__VIDEO = "arg.video";

    private DPIVideo mVideo;

    /**
     * This factory sets the arguments that onCreate reads without a null check.
     */
    public static ArticleDetailSlideshowVideoFragment newInstance(DPIVideo video) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG__VIDEO, video);

        ArticleDetailSlideshowVideoFragment f = new ArticleDetailSlideshowVideoFragment();
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideo = getArguments().getParcelable(ARG__VIDEO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_article_detail_slideshow_video, container);

        ImageView imageView = view.findViewById(R.id.imageView);
        // With an empty or null thumbnail URL, no request is made and the image view keeps
        // whatever the inflated layout shows.
        if (!TextUtils.isEmpty(mVideo.getThumbnailUrl())) {
            ImageLoader.getInstance().displayImage(mVideo.getThumbnailUrl(), imageView, ImageLoaderHelper.getBaseDisplayImageOptions());
        }

        return view;
    }
}
