/*
 * Holds one video as provider, video id, player URL and thumbnail URL, each null until set. It
 * crosses a Parcel by Java serialization: writeToParcel writes the object, and CREATOR reads back
 * a new copy.
 */
package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A video of an article, by provider and video id, with the URL of its player.
 */
public class DPIVideo implements Parcelable, Serializable {

    /**
     * The provider is an enum, so Java serialization stores it by name; renaming a constant stops
     * earlier serialized videos from being read back.
     */
    public enum VideoProvider {
        YOUTUBE,
        DAILYMOTION,
        RTL,
        MY_VIDEO_PLACE
    }

    private VideoProvider mProvider;
    private String mVid;
    private String mUrl;
    private String mThumbnailUrl;

    public VideoProvider getProvider() {
        return mProvider;
    }

    public void setProvider(VideoProvider provider) {
        mProvider = provider;
    }

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<DPIVideo> CREATOR = new Creator<DPIVideo>() {
        @Override
        public DPIVideo createFromParcel(Parcel source) {
            return (DPIVideo) source.readSerializable();
        }

        @Override
        public DPIVideo[] newArray(int size) {
            return new DPIVideo[size];
        }
    };
}
