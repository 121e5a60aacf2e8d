package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section of the news menu: its feed of articles (DPI JSON or RSS), its colour, the widgets
 * shown above its articles and the section embedded below it.
 */
public class DPISection implements Parcelable, Serializable {

    public enum ContentType {
        DPI,
        RSS
    }

    private String mId;
    private String mTitle;
    private String mFeed;
    private String mColor;
    private String mWallyTagsContext;
    private ContentType mContentType = ContentType.DPI;
    private boolean mIsFree;
    private DPISection mEmbedSection;
    private final ArrayList<DPIWidget> mWidgets = new ArrayList<>();

    public DPISection() {
    }

    public DPISection(String feed) {
        mFeed = feed;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getFeed() {
        return mFeed;
    }

    /**
     * The section colour as "#RRGGBB", or null.
     */
    public String getColor() {
        return mColor;
    }


    /**
     * The context path that the advertising and analytics give for this section.
     */
    public String getWallyTagsContext() {
        return mWallyTagsContext;
    }


    public ContentType getContentType() {
        return mContentType;
    }

    public void setContentType(ContentType contentType) {
        mContentType = contentType;
    }

    public boolean isFree() {
        return mIsFree;
    }


    public DPISection getEmbedSection() {
        return mEmbedSection;
    }


    public List<DPIWidget> getWidgets() {
        return mWidgets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<DPISection> CREATOR = new Creator<DPISection>() {
        @Override
        public DPISection createFromParcel(Parcel source) {
            return (DPISection) source.readSerializable();
        }

        @Override
        public DPISection[] newArray(int size) {
            return new DPISection[size];
        }
    };
}
