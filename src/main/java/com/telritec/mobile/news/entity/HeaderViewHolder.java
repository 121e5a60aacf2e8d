/*
 * Holds public references to the views of one header row. The constructor builds every field
 * except imageViewBackground as a fresh view from the given Context, so a new holder has non-null
 * placeholders that callers can write to or replace. imageViewBackground starts null, so code
 * reading it must check it first. The holder keeps no other state; callers can reassign any public
 * field, for example to views taken from an inflated layout.
 */
package com.telritec.mobile.news.entity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class HeaderViewHolder {
    public Button buttonEdition;
    public TextView title;
    public View separator;

    public TextView textViewNewspaperTitle;
    public TextView textViewNewspaperEdition;
    public TextView textViewListTitle;
    public TextView textViewDate;
    public Button buttonHeader;

    public ImageView imageViewBackground;
    public View viewItemMask;
    public View viewItemPending;
    public View viewItemDownloading;
    public View viewSeparatorHeader;

    public TextView textViewItemNbrSupplements;
    public ImageView imageViewItemThumbnail;

    public Button buttonItemCancel;

    public Button buttonItemDelete;

    /**
     * Each placeholder is created but never added to a parent here, so none is on screen until a
     * caller attaches it or swaps in a laid-out view.
     */
    public HeaderViewHolder(Context context) {
        super();
        this.buttonEdition = new Button(context);
        this.title = new TextView(context);
        this.separator = new View(context);

        this.textViewNewspaperTitle = new TextView(context);
        this.textViewNewspaperEdition = new TextView(context);
        this.textViewListTitle = new TextView(context);
        this.textViewDate = new TextView(context);
        this.buttonHeader = new Button(context);

        // Unlike every other field, this one has no placeholder and stays null until a caller
        // assigns a view.
        this.imageViewBackground = null;
        this.viewItemMask = new View(context);
        // Width and height of 0 pixels, so if this placeholder is ever added to a parent it takes
        // no space.
        this.viewItemMask.setLayoutParams(new ViewGroup.LayoutParams(0,0));
        this.viewItemPending = new View(context);
        this.viewItemDownloading = new View(context);
        this.viewSeparatorHeader = new View(context);

        this.textViewItemNbrSupplements = new TextView(context);
        this.imageViewItemThumbnail = new ImageView(context);
        // Same zero-by-zero sizing as the mask, so an unused thumbnail placeholder stays invisible
        // in any layout.
        this.imageViewItemThumbnail.setLayoutParams(new ViewGroup.LayoutParams(0,0));

        this.buttonItemCancel = new Button(context);
        this.buttonItemDelete = new Button(context);
    }

    /**
     * Prints thirteen fields using each view's own toString, and a null background as "null";
     * buttonEdition, title, separator and viewSeparatorHeader are not included.
     */
    @Override
    public String toString() {
        return "HeaderViewHolder{" +
                "textViewNewspaperTitle=" + textViewNewspaperTitle +
                ", textViewListTitle=" + textViewListTitle +
                ", textViewDate=" + textViewDate +
                ", textViewNewspaperEdition=" + textViewNewspaperEdition +
                ", buttonHeader=" + buttonHeader +
                ", imageViewBackground=" + imageViewBackground +
                ", viewItemMask=" + viewItemMask +
                ", viewItemPending=" + viewItemPending +
                ", viewItemDownloading=" + viewItemDownloading +
                ", textViewItemNbrSupplements=" + textViewItemNbrSupplements +
                ", imageViewItemThumbnail=" + imageViewItemThumbnail +
                ", buttonItemCancel=" + buttonItemCancel +
                ", buttonItemDelete=" + buttonItemDelete +
                '}';
    }
}
