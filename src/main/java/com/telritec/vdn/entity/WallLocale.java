/*
 * Section entity for the wall's locale menu that adds an edition id to DPISection; the id is
 * stored raw, decoded only when read through the getter, and carried through a Parcel after the
 * parent's fields.
 */
package com.telritec.vdn.entity;

import android.os.Parcel;

import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.google.gson.annotations.SerializedName;

/**
 * Entity dédiée au menu Locale du Wall VDN
 */
public class WallLocale extends DPISection {

    @SerializedName("edition_id")
    private String                  editionId;

    public WallLocale() {
        // Default initialiser
    }

    /**
     * Copies only id, title, feed and color, so editionId stays null; a null argument yields an
     * empty instance.
     */
    public WallLocale(DPISection dpiSection) {
        super();

        if (dpiSection != null){
            setId(dpiSection.getId());
            setTitle(dpiSection.getTitle());
            setFeed(dpiSection.getFeed());
            setColor(dpiSection.getColor());
        }
    }

    @Override
    public String getEditionId() {
        return StringUtils.decodedString(editionId);
    }

    @Override
    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    /**
     * Must read in the order writeToParcel writes: the parent's fields first, then editionId.
     */
    public WallLocale(Parcel in) {
        super(in);
        editionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(editionId);
    }
}
