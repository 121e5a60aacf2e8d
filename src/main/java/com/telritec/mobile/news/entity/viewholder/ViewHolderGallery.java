/*
 * A gallery row: it reuses the article row's lookups and click wiring, and adds its picture count
 * and its picture container.
 */
package com.telritec.mobile.news.entity.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;

/**
 * The views of a gallery item: an article item with its date, its number of pictures and a row of
 * pictures.
 */
public class ViewHolderGallery extends ViewHolderArticle {

    /**
     * Hides ViewHolderArticle.textViewDate; both are found by the same id, so they hold the same
     * view.
     */
    public final TextView textViewDate;
    public final TextView textViewNbrPictures;
    public final ViewGroup viewGroupPictures;

    public ViewHolderGallery(View itemView, ISectionTemplateAdapter adapter) {
        // A touch is sent to the adapter only when one is given. The listener uses picture 0 and
        // needs the row tagged with its DPIArticle.
        super(itemView, adapter != null ? new OnArticleTemplateClickListener(adapter) : null);
        textViewDate = itemView.findViewById(R.id.textView_date);
        textViewNbrPictures = itemView.findViewById(R.id.textView_nbr_pictures);
        viewGroupPictures = itemView.findViewById(R.id.container_pictures);
    }
}
