package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;

/**
 * A block of a section page (a single article, a playlist, the favourites…). A widget is itself
 * a section, with its own feed, and has options given as text.
 */
public class DPIWidget extends DPISection {

    public enum WidgetType {
        ARTICLE,
        FAVORITES,
        PLAYLIST_BIG,
        PLAYLIST_SMALL,
        PLAYLIST_LOCALE,
        ELECTIONS
    }

    private WidgetType mWidgetType;

    /**
     * A widget shows every article of its feed until told otherwise.
     */
    public DPIWidget() {
        setNbMaxArticles(Integer.MAX_VALUE);
    }

    /**
     * A copy of the widget: its type, its most articles and its section (options included).
     */
    public DPIWidget(DPIWidget widget) {
        setId(widget.getId());
        setTitle(widget.getTitle());
        setFeed(widget.getFeed());
        setColor(widget.getColor());
        setDescription(widget.getDescription());
        setImageUrl(widget.getImageUrl());
        setEditionId(widget.getEditionId());
        setTemplate(widget.getTemplate());
        setWallyTagsContext(widget.getWallyTagsContext());
        setContentType(widget.getContentType());
        setOptions(widget.getOptions());
        setNbMaxArticles(widget.getNbMaxArticles());
        mWidgetType = widget.mWidgetType;
    }

    public WidgetType getWidgetType() {
        return mWidgetType;
    }


    public static final Creator<DPIWidget> CREATOR = new Creator<DPIWidget>() {
        @Override
        public DPIWidget createFromParcel(Parcel source) {
            return (DPIWidget) source.readSerializable();
        }

        @Override
        public DPIWidget[] newArray(int size) {
            return new DPIWidget[size];
        }
    };
}
