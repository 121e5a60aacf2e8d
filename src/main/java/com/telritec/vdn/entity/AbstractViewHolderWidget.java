/*
 * Base RecyclerView holder for wall cells that share a header block: the constructor looks up the
 * header container, title, see-all view and four separators once, so subclasses and adapters reuse
 * these references instead of searching the view tree on each bind.
 */
package com.telritec.vdn.entity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.vdn.R;

/**
 * Holder pour les cells composées d'un header et d'un contenu, avec titre
 */
public abstract class AbstractViewHolderWidget extends RecyclerView.ViewHolder {

    public View containerHeader;
    public TextView textViewTitle;
    public View viewSeeAll;
    public View viewSeparator;
    public View topYellowViewSeparator;
    public View bottomYellowViewSeparator;
    public View grayViewSeparator;


    /**
     * Each lookup yields null when the inflated layout lacks that id, so callers must null-check
     * any view that a given cell layout may omit.
     */
    public AbstractViewHolderWidget(View view) {
        super(view);
        containerHeader = view.findViewById(R.id.container_header);
        textViewTitle = (TextView) view.findViewById(R.id.textView_title);
        viewSeeAll = view.findViewById(R.id.view_see_all);
        viewSeparator = view.findViewById(R.id.view_separator);
        topYellowViewSeparator = view.findViewById(R.id.top_yellow_view_separator);
        bottomYellowViewSeparator = view.findViewById(R.id.bottom_yellow_view_separator);
        grayViewSeparator = view.findViewById(R.id.gray_view_separator);
    }

}
