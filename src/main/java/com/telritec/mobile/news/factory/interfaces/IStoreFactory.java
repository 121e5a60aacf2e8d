/*
 * Lets each app shape the kiosk: the kiosk screens ask it for layouts, thumbnail sizes and the
 * wording of dates, titles and editions instead of hard-coding them.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telritec.mobile.news.entity.HeaderViewHolder;
import com.telritec.mobile.news.entity.replica.REPNewspaper;

import java.util.Date;

/**
 * The look of the kiosk screens: the list items, the header with the newspaper of the day, and
 * how dates and editions are written.
 */
public interface IStoreFactory {

    /**
     * The layout resource inflated for each newspaper in the list.
     */
    int getListItemResId();

    /**
     * Thumbnail widths are percentages: 50 from getListItemThumbnailWidth gives a thumbnail half
     * as wide as its column.
     */
    boolean isListItemThumbnailFull();

    /**
     * Width of a list thumbnail in percent of its column.
     */
    int getListItemThumbnailWidth(Context context);

    String getListItemDateFormatted(Date date);

    boolean hasListItemLineBackground();

    /**
     * When true, the edition label is left out for a title that has a single edition.
     */
    boolean hideEditionIfOnlyOne();

    boolean isHeaderItemThumbnailFull();

    /**
     * Width of the header thumbnail in percent of the screen.
     */
    int getHeaderItemThumbnailWidth(Context context);

    String getHeaderViewDateFormatted(Date date);

    View inflateHeaderView(LayoutInflater inflater);

    /**
     * The holder for the view made by inflateHeaderView, used to fill it with the newspaper of the
     * day.
     */
    HeaderViewHolder getHeaderViewHolder(Context context);

    String getNewspaperTitle(Context context, REPNewspaper newspaper);

    String getNewspaperEdition(Context context, REPNewspaper newspaper);
}
