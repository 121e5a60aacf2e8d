package com.telritec.mobile.news.adapter.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the articles of a section. Each article is drawn in the item layout of the
 * subclass; a touch opens it through LayoutHelper.
 */
public abstract class AbstractSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ISectionTemplateAdapter {

    protected final Activity mActivity;
    protected final RecyclerView mRecyclerView;
    protected final DPISection mSection;
    protected final List<DPIArticle> mArticles = new ArrayList<>();

    protected AbstractSectionAdapter(Activity activity, RecyclerView recyclerView, DPISection section) {
        mActivity = activity;
        mRecyclerView = recyclerView;
        mSection = section;
    }

    /**
     * The layout of an article item.
     */
    protected abstract int getItemLayoutResId();

    public void setArticles(List<DPIArticle> articles) {
        mArticles.clear();
        if (articles != null) {
            mArticles.addAll(articles);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArticles.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderArticle(APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), getItemLayoutResId(), parent), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DPIArticle article = mArticles.get(position);
        ViewHolderArticle viewHolder = (ViewHolderArticle) holder;
        viewHolder.itemView.setTag(article);
        LayoutHelper.displayTitle(mActivity, article, viewHolder);
        LayoutHelper.displayMeta(article, viewHolder, true);
        if (viewHolder.imageViewPicture != null && LayoutHelper.isValidPicture(article, DPIPicture.PicturePreset.MEDIUM)) {
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.MEDIUM),
                    viewHolder.imageViewPicture, ImageLoaderHelper.getBaseDisplayImageOptions());
        }
        LayoutHelper.displaySubscriberOnly(mActivity, article, viewHolder);
        LayoutHelper.displayPlayIcon(mActivity, article, viewHolder);
    }

    @Override
    public void onArticleSelected(DPIArticle article, int picturePosition) {
        LayoutHelper.onArticleTemplateSectionClicked(mActivity, mSection, null, article, mArticles.indexOf(article), picturePosition);
    }

    @Override
    public void onWidgetSelected(DPIArticle article) {
        LayoutHelper.onWidgetTemplateSectionClicked(mActivity, article);
    }

    /**
     * The views of the general elections widget: a button, or a picture with a title.
     */
    public static class ViewHolderWidgetGeneralElections extends RecyclerView.ViewHolder {

        public final ViewFlipper viewFlipper;
        public final Button button;
        public final TextView textView;
        public final ImageButton imageButton;

        public ViewHolderWidgetGeneralElections(View itemView) {
            super(itemView);
            viewFlipper = itemView.findViewById(R.id.viewFlipper);
            button = itemView.findViewById(R.id.button);
            textView = itemView.findViewById(R.id.textView);
            imageButton = itemView.findViewById(R.id.imageButton);
        }
    }

    /**
     * The views of a playlist widget: its title, its articles, its action and its tooltip, or the
     * view shown without articles.
     */
    public static class ViewHolderWidgetPlaylist extends RecyclerView.ViewHolder {

        public final TextView textViewPlaylistTitle;
        public final RecyclerView recyclerView;
        public final TextView textCustomAction;
        public final TextView tooltipView;
        public final ViewFlipper viewFlipper;

        public ViewHolderWidgetPlaylist(View itemView) {
            super(itemView);
            textViewPlaylistTitle = itemView.findViewById(R.id.textView_Playlist_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            textCustomAction = itemView.findViewById(R.id.textView_custom_action);
            tooltipView = itemView.findViewById(R.id.tooltipView);
            viewFlipper = itemView.findViewById(R.id.viewFlipper);
        }
    }

    /**
     * The views of the subscription offer widget.
     */
    public static class ViewHolderWidgetOffer extends RecyclerView.ViewHolder {

        public final TextView textViewPrice;

        public ViewHolderWidgetOffer(View itemView) {
            super(itemView);
            textViewPrice = itemView.findViewById(R.id.textView_price);
        }
    }

    /**
     * The views of the event widget: a main article and two more.
     */
    public static class ViewHolderWidgetEvent extends RecyclerView.ViewHolder {

        public final TextView textViewEventTitle;
        public final View mainArticleView;
        public final TextView textViewMainArticleTitle;
        public final ImageView imageViewMainArticle;
        public final View secondArticleView;
        public final TextView textViewSecondArticleTitle;
        public final ImageView imageViewSecondArticle;
        public final View thirdArticleView;
        public final TextView textViewThirdArticleTitle;
        public final ImageView imageViewThirdArticle;

        public ViewHolderWidgetEvent(View itemView) {
            super(itemView);
            textViewEventTitle = itemView.findViewById(R.id.textView_title);
            mainArticleView = itemView.findViewById(R.id.main_article_view);
            textViewMainArticleTitle = itemView.findViewById(R.id.textView_main_article_title);
            imageViewMainArticle = itemView.findViewById(R.id.imageView_main_article);
            secondArticleView = itemView.findViewById(R.id.second_article_view);
            textViewSecondArticleTitle = itemView.findViewById(R.id.textView_second_article_title);
            imageViewSecondArticle = itemView.findViewById(R.id.imageView_second_article);
            thirdArticleView = itemView.findViewById(R.id.third_article_view);
            textViewThirdArticleTitle = itemView.findViewById(R.id.textView_third_article_title);
            imageViewThirdArticle = itemView.findViewById(R.id.imageView_third_article);
        }
    }
}
