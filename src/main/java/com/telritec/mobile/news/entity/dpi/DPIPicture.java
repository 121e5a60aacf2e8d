/*
 * Stores one picture as a map from crop preset to URL, plus caption and credit strings. addPreset
 * replaces any earlier URL for the same preset, and getPreset returns null for a preset never
 * added. The object crosses a Parcel through Java serialization.
 */
package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A picture of an article: its URL for each crop preset, its caption and credit.
 */
public class DPIPicture implements Parcelable, Serializable {

    public enum PicturePreset {
        SMALL,
        MEDIUM,
        LARGE,
        PANORAMA,
        EVENT_MEDIUM,
        EVENT_LARGE
    }

    private final HashMap<PicturePreset, String> mPresets = new HashMap<>();
    private String mCaption;
    private String mCredit;

    public DPIPicture() {
    }

    public void addPreset(PicturePreset preset, String url) {
        mPresets.put(preset, url);
    }

    public String getPreset(PicturePreset preset) {
        return mPresets.get(preset);
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String caption) {
        mCaption = caption;
    }

    public void setCredit(String credit) {
        mCredit = credit;
    }

    /**
     * The caption followed by the credit in parentheses, either of which may be missing.
     */
    public String getFormattedTitle() {
        // Examples: caption "Harbour" with credit "Staff" gives "Harbour (Staff)"; an empty
        // caption gives "(Staff)"; an empty or null credit returns the caption as is, which may
        // itself be null or empty.
        if (TextUtils.isEmpty(mCredit)) {
            return mCaption;
        }
        return TextUtils.isEmpty(mCaption) ? String.format("(%s)", mCredit) : String.format("%s (%s)", mCaption, mCredit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The preset map is written along with caption and credit, and its enum keys serialize by
        // name.
        dest.writeSerializable(this);
    }

    public static final Creator<DPIPicture> CREATOR = new Creator<DPIPicture>() {
        @Override
        public DPIPicture createFromParcel(Parcel source) {
            return (DPIPicture) source.readSerializable();
        }

        @Override
        public DPIPicture[] newArray(int size) {
            return new DPIPicture[size];
        }
    };
}
