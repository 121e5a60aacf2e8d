/*
 * Adapts the shared section adapter for the French app. Both constructors pass their arguments to
 * the parent unchanged. The overrides decide which articles get the large cell and redraw the
 * "cible top" title in a French-specific color. An inner holder class keeps a single image view
 * for a widget row.
 */
package com.telritec.mobile.news.fr.adapter.section;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

public class FRBaseAdapter extends DefaultBaseAdapter {

    public FRBaseAdapter(Activity activity, Boolean hasHeader, RecyclerView recyclerView, DPISection section, Boolean isHomeApp) {
        super(activity, hasHeader, recyclerView, section, isHomeApp);
    }

    public FRBaseAdapter(Activity activity, Boolean hasHeader, RecyclerView recyclerView, DPISection section, Boolean isHomeApp, Boolean isWidget) {
        super(activity, hasHeader, recyclerView, section, isHomeApp, isWidget);
    }

    /**
     * Looks up the image view by an id from the shared news module's R class, not the French R
     * used elsewhere in this adapter, so the widget layout must define that id.
     */
    public class ViewHolderWidgetElections extends RecyclerView.ViewHolder {
        public ImageView imageView;

        ViewHolderWidgetElections(final View view) {
            super(view);
            this.imageView = view.findViewById(com.telritec.mobile.news.R.id.imageView);
        }
    }


    /**
     * Tells whether an article is displayed large: on tablet only the first one, otherwise every fourth one
     *
     * @param article Article to test
     * @return true if the article is displayed large, otherwise false
     */
    @Override
    protected boolean isLarge(DPIArticle article) {
        // The rule depends on where the article sits in mArticles. indexOf matches by equals and
        // returns the first match, so a duplicate entry gets the same answer as its first copy.
        if (isTablet()) {
            // On a tablet only the article at index 0 is large. An article missing from the list
            // gives -1 and is never large.
            return mArticles.indexOf(article) == 0;
        } else {
            // On a phone, indices 0, 4, 8 and so on are large. A missing article gives -1 % 4 ==
            // -1 in Java, so it is not large.
            return mArticles.indexOf(article) % 4 == 0;
        }
    }

    @Override
    protected void displayArticleCibleTop(ViewHolderArticle holderArticle, DPIArticle article) {
        // The parent draws the whole cell first. The title is then drawn again with the French
        // color, and reversing the two calls would let the parent's styling overwrite that color.
        super.displayArticleCibleTop(holderArticle, article);
        LayoutHelper.displayTitle(mActivity, article, holderArticle.textViewTitle, R.color.article_item_cibletop__font__title);
    }

    private void displayWidgetElections(FRBaseAdapter.ViewHolderWidgetElections holderWidget, DPIWidget widget) {
        holderWidget.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("extra.url", widget.getFeed());
            bundle.putInt("extra.navigation_activity_type", NavigationActivityType.valueOf(NavigationActivityType.PUSH.name()).ordinal());
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        });
    }
}
