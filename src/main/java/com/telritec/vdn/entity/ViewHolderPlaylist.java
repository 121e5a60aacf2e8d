/*
 * Holder for the custom playlist cell: after the parent binds the shared header views, the
 * constructor adds the action button, tooltip, description, nested RecyclerView for the playlist
 * items, title border views and locale controls.
 */
package com.telritec.vdn.entity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.vdn.R;
import com.venmo.view.TooltipView;

/**
 * Holder de la cell Playlist Custom
 */
public class ViewHolderPlaylist extends AbstractViewHolderWidget {

    public View buttonCustomAction;
    public TooltipView tooltipView;
    public View buttonSeeAll;
    public TextView textViewDescription;
    public RecyclerView recyclerView;
    public View viewTitleBorderColor;
    public View viewTitleBorderColorBig;
    public View viewSeparatorMainLocale;
    public View buttonViewLocal;

    /**
     * Starts as true for every new holder; being a public field, callers may change it per holder.
     */
    public boolean useButtonSeeAll = true;

    public ViewHolderPlaylist(View view) {
        super(view);
        buttonCustomAction = view.findViewById(R.id.textView_custom_action);
        tooltipView = (TooltipView) view.findViewById(R.id.tooltip);
        // Same id as the parent's viewSeeAll, so both fields reference the same view.
        buttonSeeAll = view.findViewById(R.id.view_see_all);
        textViewDescription = (TextView) view.findViewById(R.id.textView_description);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        viewTitleBorderColor = view.findViewById(R.id.view_title_border_color);
        viewTitleBorderColorBig = view.findViewById(R.id.view_title_border_color_big);
        viewSeparatorMainLocale = view.findViewById(R.id.view_separator_main_locale);
        buttonViewLocal = view.findViewById(R.id.view_see_locale);
    }
}
