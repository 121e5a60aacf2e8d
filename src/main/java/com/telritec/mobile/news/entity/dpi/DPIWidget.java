package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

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
        PLAYLIST_LOCALE
    }

    private WidgetType mWidgetType;
    private int mNbMaxArticles = Integer.MAX_VALUE;
    private final HashMap<String, String> mOptions = new HashMap<>();

    public WidgetType getWidgetType() {
        return mWidgetType;
    }


    /**
     * The most articles the widget shows.
     */
    public int getNbMaxArticles() {
        return mNbMaxArticles;
    }


    public Map<String, String> getOptions() {
        return mOptions;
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
