/*
 * Holds the views of one article row for a RecyclerView. Each view is looked up once by id in the
 * constructor, so binding code can set them without searching again. Every field is final and is
 * null when the inflated layout has no view with that id, so binders must check before use. The
 * optional click listener is put on the whole row. OnArticleTemplateClickListener, for one, reads
 * the row's tag, so the binder has to tag the row with its DPIArticle for a touch to reach the
 * list.
 */
package com.telritec.mobile.news.entity.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;

/**
 * The views of an article item; a view that the item's layout lacks is null. With a click
 * listener given (e.g. an OnArticleTemplateClickListener), a touch on the item goes to it.
 */
public class ViewHolderArticle extends RecyclerView.ViewHolder {

    public final TextView textViewHeader;
    public final TextView textViewTitle;
    public final TextView textViewMeta;
    public final TextView textViewChapo;
    public final TextView textViewDate;
    public final TextView textViewMainDestination;
    public final TextView textViewSource;
    public final TextView textViewDestination;
    public final TextView textViewRanking;
    public final TextView textViewPackageLayoutPrefix;
    public final TextView textViewPackageLayoutLabel;
    public final ImageView imageViewPicture;
    public final ImageView imageViewFavorite;
    public final ImageView imageViewFrontIcon;
    public final RatingBar ratingBar;
    public final LinearLayout linearLayoutSubscribers;
    public final LinearLayout linearLayoutPlayIcon;

    /**
     * The listener may be null for rows that take no touch. itemView must be the inflated row
     * layout, since every lookup runs against it.
     */
    public ViewHolderArticle(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        textViewHeader = itemView.findViewById(R.id.textView_header);
        textViewTitle = itemView.findViewById(R.id.textView_title);
        textViewMeta = itemView.findViewById(R.id.textView_meta);
        textViewChapo = itemView.findViewById(R.id.textView_chapo);
        textViewDate = itemView.findViewById(R.id.textView_date);
        // The main destination is shown in the destination view.
        textViewMainDestination = itemView.findViewById(R.id.textView_destination);
        textViewSource = itemView.findViewById(R.id.textView_source);
        // This is looked up by the same id as textViewMainDestination, so both fields hold the
        // same TextView (or are both null), and text set through one replaces text set through the
        // other.
        textViewDestination = itemView.findViewById(R.id.textView_destination);
        textViewRanking = itemView.findViewById(R.id.textView_ranking);
        textViewPackageLayoutPrefix = itemView.findViewById(R.id.textView_packageLayout_prefix);
        textViewPackageLayoutLabel = itemView.findViewById(R.id.textView_packageLayout_label);
        imageViewPicture = itemView.findViewById(R.id.imageView_picture);
        imageViewFavorite = itemView.findViewById(R.id.imageView_favorite);
        imageViewFrontIcon = itemView.findViewById(R.id.imageView_front_icon);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        linearLayoutSubscribers = itemView.findViewById(R.id.linearLayout_subscribers_only);
        linearLayoutPlayIcon = itemView.findViewById(R.id.linearLayout_play_icon);
        // Without a listener, the row keeps whatever click handling its layout gives it.
        if (clickListener != null) {
            itemView.setOnClickListener(clickListener);
        }
    }
}
