/*
 * Holds the three views of the newspaper widget, either handed in directly or looked up by id in
 * an inflated item, so the same binding code serves both a list item and a fixed screen.
 */
package com.telritec.mobile.news.entity.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;

/**
 * The views of the widget showing the newspaper of the day.
 */
public class ViewHolderWidgetNewspaper extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final TextView textViewDate;
    public final Button button;

    /**
     * The widget's views where they are fixed views of a screen (the picture stands for the item).
     */
    public ViewHolderWidgetNewspaper(ImageView imageView, TextView textViewDate, Button button) {
        // The picture doubles as the holder's item view, so anything done with itemView acts on
        // the picture.
        super(imageView);
        this.imageView = imageView;
        this.textViewDate = textViewDate;
        this.button = button;
    }

    /**
     * Any of the three is null when the layout lacks that id.
     */
    public ViewHolderWidgetNewspaper(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView_newspaper);
        textViewDate = itemView.findViewById(R.id.textView_newspaper_date);
        button = itemView.findViewById(R.id.button_newspaper);
    }
}
