/*
 * Wall section entity that adds a widget type to DPISection; the type decides which cell class
 * renders the section and whether a tablet template places it in the secondary part. Instances are
 * built empty, copied from a plain DPISection, or created for one type. They travel between
 * components as a Parcel that stores the type as its enum ordinal after the parent's fields.
 */
package com.telritec.vdn.entity;

import android.os.Parcel;

import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.vdn.adapter.wall.AdBannerCell;
import com.telritec.vdn.adapter.wall.AdIMUCell;
import com.telritec.vdn.adapter.wall.CitationCell;
import com.telritec.vdn.adapter.wall.IntroPlaylistCell;
import com.telritec.vdn.adapter.wall.LocaleArticlesCell;
import com.telritec.vdn.adapter.wall.LocaleTitleCell;
import com.telritec.vdn.adapter.wall.LocationCell;
import com.telritec.vdn.adapter.wall.MunicipalesCell;
import com.telritec.vdn.adapter.wall.NewspaperCell;
import com.telritec.vdn.adapter.wall.PhotographerCell;
import com.telritec.vdn.adapter.wall.PlaylistAdvertisingCell;
import com.telritec.vdn.adapter.wall.PlaylistDefaultCell;
import com.telritec.vdn.adapter.wall.PlaylistFavoritesCell;
import com.telritec.vdn.adapter.wall.PlaylistGalleryCell;
import com.telritec.vdn.adapter.wall.PlaylistLAVDNCell;
import com.telritec.vdn.adapter.wall.PlaylistLocaleDefaultCell;
import com.telritec.vdn.adapter.wall.PlaylistLocaleEditionCell;
import com.telritec.vdn.adapter.wall.PlaylistMostReadCell;
import com.telritec.vdn.adapter.wall.PlaylistUneCell;
import com.telritec.vdn.adapter.wall.PlaylistUneCellV2;
import com.telritec.vdn.adapter.wall.PlaylistVerticalCell;
import com.telritec.vdn.adapter.wall.SectionsCell;
import com.telritec.vdn.adapter.wall.UserCell;
import com.telritec.vdn.adapter.wall.VDNPlayCell;
import com.telritec.vdn.adapter.wall.VideoCell;
import com.google.gson.annotations.SerializedName;

/**
 * Entity dédiée au menu News du Wall VDN
 */
public class WallWidget extends DPISection {

    /**
     * Enumération des différentes cells qui peuvent s'afficher sur le menu
     */
    public enum WidgetType {
        /**
         * Each constant binds the JSON key, the cell class that displays it and the tablet
         * secondary-part flag; six constants (CITATION, LOCATION, NEWSPAPER, PHOTOGRAPHER,
         * VDN_PLAY, VIDEO) set the flag. Parcels store the ordinal, so reordering or inserting
         * constants changes which type a stored ordinal maps to.
         */
        ADVERTISING_BANNER("ad_banner", AdBannerCell.class, false),
        ADVERTISING_IMU("ad_imu", AdIMUCell.class, false),
        CITATION("citation", CitationCell.class, true),
        INTRO_PLAYLIST("intro_playlist", IntroPlaylistCell.class, false),
        LOCALE_ARTICLES("locale_articles", LocaleArticlesCell.class, false),
        LOCALE_TITLE("locale_title", LocaleTitleCell.class, false),
        LOCATION("location", LocationCell.class, true),
        MUNICIPALES("municipal_elections", MunicipalesCell.class, false),
        NEWSPAPER("replica", NewspaperCell.class, true),
        PLAYLIST_ADVERTISING("playlist_ads", PlaylistAdvertisingCell.class, false),
        PLAYLIST_DEFAULT("playlist_default", PlaylistDefaultCell.class, false),
        PLAYLIST_VERTICAL("playlist_vertical", PlaylistVerticalCell.class, false),
        PLAYLIST_FAVORITES("playlist_favorites", PlaylistFavoritesCell.class, false),
        PLAYLIST_GALLERY("playlist_gallery", PlaylistGalleryCell.class, false),
        PLAYLIST_LAVDN("playlist_lavdn", PlaylistLAVDNCell.class, false),
        /**
         * PLAYLIST_LOCALE uses the edition cell, while the three locale sub-types below share
         * PlaylistLocaleDefaultCell and differ only by their key.
         */
        PLAYLIST_LOCALE("playlist_locale", PlaylistLocaleEditionCell.class, false),
        PLAYLIST_LOCALE_BREVE("playlist_locale_breve", PlaylistLocaleDefaultCell.class, false),
        PLAYLIST_LOCALE_DIVERS("playlist_locale_divers", PlaylistLocaleDefaultCell.class, false),
        PLAYLIST_LOCALE_SPORTS("playlist_locale_sports", PlaylistLocaleDefaultCell.class, false),
        PLAYLIST_MOST_READ("playlist_mostread", PlaylistMostReadCell.class, false),
        PLAYLIST_UNE("playlist_une", PlaylistUneCell.class, false),
        PLAYLIST_UNE_V2("playlist_une_v2", PlaylistUneCellV2.class, false),
        PHOTOGRAPHER("photographer", PhotographerCell.class, true),
        SECTIONS("sections", SectionsCell.class, false),
        USER("user", UserCell.class, false),
        VDN_PLAY("vdn_play", VDNPlayCell.class, true),
        VIDEO("video", VideoCell.class, true);

        String parsingName;                                 // Correspond à la clé/valeur du JSON
        Class clazz;                                        // classe pour l'affichage de la cell
        boolean isTabletSecondaryPart;                      // force la cellule à fonctionner en secondary part du template tablette

        WidgetType(String parsingName, Class clazz, boolean isTabletSecondaryPart) {
            this.parsingName = parsingName;
            this.clazz = clazz;
            this.isTabletSecondaryPart = isTabletSecondaryPart;
        }

        /**
         * Returns the JSON key, e.g. "playlist_une_v2" for PLAYLIST_UNE_V2.
         */
        public String getParsingName() {
            return parsingName;
        }
    }

    @SerializedName("widget_type")
    private WidgetType widgetType;

    public WallWidget() {
        // Default initialiser
    }

    /**
     * Copies id, title, description, feed, color, image URL and max article count; widgetType is
     * left null, so it must be set before getCellClass or isTabletSecondaryPart is called.
     */
    public WallWidget(DPISection dpiSection) {
        super();
        if (dpiSection != null){
            setId(dpiSection.getId());
            setTitle(dpiSection.getTitle());
            setDescription(dpiSection.getDescription());
            setFeed(dpiSection.getFeed());
            setColor(dpiSection.getColor());
            setImageUrl(dpiSection.getImageUrl());
            setNbMaxArticles(dpiSection.getNbMaxArticles());
        }
    }

    /**
     * Only the type is set; the DPISection fields keep whatever the parent's no-argument
     * constructor gives them.
     */
    public WallWidget(WidgetType widgetType) {
        this.widgetType = widgetType;
    }

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(WidgetType widgetType) {
        this.widgetType = widgetType;
    }

    /**
     * Throws NullPointerException when widgetType is null; otherwise returns the class paired with
     * the type, e.g. VideoCell for VIDEO.
     */
    public Class getCellClass() {
        return widgetType.clazz;
    }

    /**
     * For example, true for NEWSPAPER and false for PLAYLIST_UNE; this also requires a non-null
     * widgetType.
     */
    public boolean isTabletSecondaryPart() {
        return widgetType.isTabletSecondaryPart;
    }

    @Override
    public String toString() {
        // Produces e.g. "WallWidget{widgetType=VIDEO} " followed by the parent's toString.
        return "WallWidget{" +
                "widgetType=" + widgetType +
                "} " + super.toString();
    }

    public WallWidget(Parcel in) {
        super(in);
        // Indexes values() with the int written by writeToParcel; this read must follow super(in)
        // because the parent's fields precede it in the parcel.
        widgetType = WidgetType.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Looking up the constant by name and taking its ordinal gives the same value as
        // widgetType.ordinal(); a null type throws NullPointerException here.
        out.writeInt(WidgetType.valueOf(widgetType.name()).ordinal());
    }
}
