/*
 * Base type for cells on the wall list. Each cell holds its activity, widget, a built flag and the
 * last view holder it was bound to. `build` drives one binding: it stores the holder, and if the
 * cell can display, it draws the optional header, calls the subclass's `displayCell`, and then
 * sets separators for playlist and city-search holders. Helpers let subclasses collapse the row,
 * convert the widget into a section, and wire the "see all" area to open `PlaylistActivity` with
 * that section. Subclass code that uses `mViewHolder` relies on `build` having stored it first.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.PlaylistActivity;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;

public abstract class AbstractCell implements ISectionTemplateAdapter {

    Activity mActivity;
    protected WallWidget mWidget;
    /**
     * Set to true by subclasses once their content is in place; read through `hasBuilt`.
     */
    boolean mHasBuilt = false;
    /**
     * Null until the first `build`; `hideWidget` and the advertising cell dereference it.
     */
    RecyclerView.ViewHolder mViewHolder;

    AbstractCell(Activity activity, WallWidget widget) {
        mActivity = activity;
        mWidget = widget;
    }

    public WallWidget getWidget() {
        return mWidget;
    }

    public boolean hasBuilt() {
        return mHasBuilt;
    }

    abstract boolean canDisplayCell();

    public abstract void displayCell(RecyclerView.ViewHolder viewHolder);

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, LayoutInflater layoutInflater);

    abstract boolean isLocaleCell();

    abstract boolean hasHeader();

    abstract boolean hasHeaderSeparator();

    /**
     * No-op defaults so that subclasses only override the callbacks they need.
     */
    @Override
    public void onWidgetSelected(DPIArticle dpiArticle) {
    }

    @Override
    public void onArticleSelected(DPIArticle dpiArticle, int i) {
    }

    public void build(RecyclerView.ViewHolder viewHolder, AbstractCell previousCell, AbstractCell nextCell) {

        // Stored before anything else because `displayCell` and `hideWidget` in subclasses read
        // this field rather than their argument.
        mViewHolder = viewHolder;

        // When the cell cannot display, nothing is drawn, but the holder is still remembered.
        if (canDisplayCell()) {
            // The cast requires every cell that reports a header to use an
            // `AbstractViewHolderWidget` holder.
            if (hasHeader())
                displayWidgetTitle((AbstractViewHolderWidget) viewHolder, mWidget.getTitle(), hasHeaderSeparator());
            displayCell(viewHolder);
            // Separators are applied only to playlist and city-search holders; other cell kinds
            // skip this step.
            if (viewHolder instanceof ViewHolderPlaylist || viewHolder instanceof LocationCell.ViewHolderCitySearch) {
                displayWidgetSeparators((AbstractViewHolderWidget) viewHolder, previousCell, nextCell);
            }
        }
    }

    void displayWidgetSeparators(AbstractViewHolderWidget viewHolder, AbstractCell previousCell, AbstractCell nextCell) {

        // The first or last cell (null neighbour) gets no separators. A locale cell between two
        // non-locale cells shows both yellow lines; one after a locale cell shows only the bottom
        // line; one before a locale cell shows only the top line; one between two locale cells
        // shows none. A non-locale cell shows the gray line only when the next cell is not a
        // locale cell.
        if (previousCell != null && nextCell != null) {
            if (isLocaleCell()) {
                if (!previousCell.isLocaleCell() && !nextCell.isLocaleCell()) {
                    viewHolder.topYellowViewSeparator.setVisibility(View.VISIBLE);
                    viewHolder.bottomYellowViewSeparator.setVisibility(View.VISIBLE);
                } else if (previousCell.isLocaleCell() && !nextCell.isLocaleCell()) {
                    viewHolder.bottomYellowViewSeparator.setVisibility(View.VISIBLE);
                } else if (!previousCell.isLocaleCell() && nextCell.isLocaleCell()) {
                    viewHolder.topYellowViewSeparator.setVisibility(View.VISIBLE);
                }
            } else {
                if (!nextCell.isLocaleCell()) {
                    viewHolder.grayViewSeparator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    void displayWidgetTitle(AbstractViewHolderWidget viewHolder, String title, boolean withSeparator) {

        // Tests the widget's own title, not the `title` argument; with an empty widget title the
        // header is left untouched.
        if (!TextUtils.isEmpty(mWidget.getTitle())) {
            viewHolder.textViewTitle.setText(title);
            viewHolder.containerHeader.setVisibility(View.VISIBLE);
            // The separator is only ever hidden here, never made visible again.
            if (!withSeparator) {
                viewHolder.viewSeparator.setVisibility(View.GONE);
            }

            // Locale headers get their own background color, zero margins, vertical padding taken
            // from dimension resources, and right padding on "see all" to line up with the wall's
            // horizontal padding.
            if (isLocaleCell()) {
                viewHolder.containerHeader.setBackgroundColor(mActivity.getResources().getColor(R.color.itemWallWidgetLocale__bgColor));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                viewHolder.containerHeader.setPadding(0, (int) mActivity.getResources().getDimension(R.dimen.itemWallWidgetLocale__dimen__verticalTopPadding), 0,
                        (int) mActivity.getResources().getDimension(R.dimen.itemWallWidgetLocale__dimen__paddingTopTitle));

                viewHolder.containerHeader.setLayoutParams(params);

                viewHolder.viewSeeAll.setPadding(0, 0, (int) mActivity.getResources().getDimension(R.dimen.wallActivity__dimen__horizontalPadding), 0);
            }
        }
    }

    void hideWidget() {

        ViewGroup.LayoutParams layoutParams = mViewHolder.itemView.getLayoutParams();
        // Collapses the row to 1 pixel instead of removing it, keeping adapter positions
        // unchanged; needs `build` to have set `mViewHolder`.
        layoutParams.height = 1;
        mViewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Builds a fresh section from the widget's current feed, id, title, description, image URL and
     * color.
     */
    DPISection convertWidgetToSection() {

        DPISection section = new DPISection(mWidget.getFeed());
        section.setId(mWidget.getId());
        section.setTitle(mWidget.getTitle());
        section.setDescription(mWidget.getDescription());
        section.setImageUrl(mWidget.getImageUrl());
        section.setColor(mWidget.getColor());

        return section;
    }

    void setSeeAllAction(AbstractViewHolderWidget viewHolder, final boolean isAllLarge, final boolean hasRanking) {

        viewHolder.viewSeeAll.setVisibility(View.VISIBLE);

        // The click listener goes on the parent of "see all", so that whole parent area is
        // clickable; with no parent, the view is shown but does nothing.
        if (viewHolder.viewSeeAll.getParent() != null) {
            ((ViewGroup) viewHolder.viewSeeAll.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mActivity, PlaylistActivity.class);

                    Bundle bundle = new Bundle();
                    // The section is rebuilt at click time, and the playlist is always asked to
                    // load only from cache.
                    bundle.putParcelable("extra.section", convertWidgetToSection());
                    bundle.putBoolean("extra.is_all_large", isAllLarge);
                    bundle.putBoolean("extra.has_ranking", hasRanking);
                    bundle.putBoolean("extra.load_only_from_cache", true);

                    intent.putExtras(bundle);

                    ((AbstractBaseActivity) mActivity).startActivity(intent, PlaylistActivity.NAVIGATION_TYPE);
                }
            });
        }
    }
}
