/*
 * Describes one menu section as a mutable bean whose widgets, children and options live in final
 * collections that start empty and are handed out by reference. A section can embed another
 * section and list widgets, which are themselves sections, so one object may hold a tree.
 * Parceling goes through Java serialization of that whole tree. The public CREATOR reads it back
 * directly, while the protected Parcel constructor lets a subclass copy the deserialized fields
 * into a new instance.
 */
package com.telritec.mobile.news.entity.dpi;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A section of the news menu: its feed of articles (DPI JSON or RSS), its colour, the widgets
 * shown above its articles and the section embedded below it.
 */
public class DPISection implements Parcelable, Serializable {

    public enum ContentType {
        DPI,
        RSS
    }

    /**
     * How the section is shown: its own list (DEFAULT), a live list, a town's wall (LOCALE) or a
     * web page (WEBVIEW, the feed is the page's URL).
     */
    public enum Template {
        DEFAULT,
        LIVE,
        LOCALE,
        WEBVIEW
    }

    private String mId;
    private String mTitle;
    private String mFeed;
    private String mColor;
    private String mDescription;
    private String mImageUrl;
    private String mEditionId;
    private int mNbMaxArticles;
    private Template mTemplate = Template.DEFAULT;
    private String mWallyTagsContext;
    private ContentType mContentType = ContentType.DPI;
    private boolean mIsFree;
    /**
     * The embedded section may be null; it is kept by reference, so its state is shared with
     * anything else that holds it.
     */
    private DPISection mEmbedSection;
    /**
     * These collections are final: getWidgets, getChildren and getOptions return them for editing
     * in place, and setOptions refills the map rather than replacing it.
     */
    private final ArrayList<DPIWidget> mWidgets = new ArrayList<>();
    private final ArrayList<DPISection> mChildren = new ArrayList<>();
    private final HashMap<String, String> mOptions = new HashMap<>();

    public DPISection() {
    }

    /**
     * Only the feed is set; every other field keeps its default: template DEFAULT, content type
     * DPI, article limit 0 and empty collections.
     */
    public DPISection(String feed) {
        mFeed = feed;
    }

    /**
     * Reads what {@link #writeToParcel} wrote (the serialized section) into this one, so that a
     * subclass reads its own fields after it.
     */
    protected DPISection(Parcel in) {
        // The whole serialized section is read back and then copied field by field, because Java
        // cannot replace this object with the deserialized one.
        DPISection source = (DPISection) in.readSerializable();
        mId = source.mId;
        mTitle = source.mTitle;
        mFeed = source.mFeed;
        mColor = source.mColor;
        mDescription = source.mDescription;
        mImageUrl = source.mImageUrl;
        mEditionId = source.mEditionId;
        mNbMaxArticles = source.mNbMaxArticles;
        mTemplate = source.mTemplate;
        mWallyTagsContext = source.mWallyTagsContext;
        mContentType = source.mContentType;
        mIsFree = source.mIsFree;
        // Only the reference is copied, so the embedded section is shared with the deserialized
        // source rather than duplicated.
        mEmbedSection = source.mEmbedSection;
        // The collections are final, so entries are added into this object's own empty
        // collections; the element objects are shared with the source.
        mWidgets.addAll(source.mWidgets);
        mChildren.addAll(source.mChildren);
        mOptions.putAll(source.mOptions);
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

    public void setFeed(String feed) {
        mFeed = feed;
    }

    /**
     * The section colour as "#RRGGBB", or null.
     */
    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * The edition (town) whose articles the section gives, or null.
     */
    public String getEditionId() {
        return mEditionId;
    }

    public void setEditionId(String editionId) {
        mEditionId = editionId;
    }

    /**
     * The most articles that the section shows; 0 for no limit.
     */
    public int getNbMaxArticles() {
        return mNbMaxArticles;
    }

    public void setNbMaxArticles(int nbMaxArticles) {
        mNbMaxArticles = nbMaxArticles;
    }

    public Template getTemplate() {
        return mTemplate;
    }

    public void setTemplate(Template template) {
        mTemplate = template;
    }

    /**
     * The display options of the feed, as text.
     */
    public Map<String, String> getOptions() {
        return mOptions;
    }

    public void setOptions(Map<String, String> options) {
        // Clearing first makes this a replacement, not a merge: setOptions(null) leaves an empty
        // map, and keys missing from the new map disappear. The passed map is copied, so later
        // changes to it do not reach this section.
        mOptions.clear();
        if (options != null) {
            mOptions.putAll(options);
        }
    }

    /**
     * The sub-sections of a menu entry.
     */
    public List<DPISection> getChildren() {
        return mChildren;
    }


    /**
     * The context path that the advertising and analytics give for this section.
     */
    public String getWallyTagsContext() {
        return mWallyTagsContext;
    }

    public void setWallyTagsContext(String wallyTagsContext) {
        mWallyTagsContext = wallyTagsContext;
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

    public void addWidget(DPIWidget widget) {
        mWidgets.add(widget);
    }

    @Override
    public String toString() {
        // Shows only id, title and feed, so two sections with the same output may still differ in
        // other fields.
        return "DPISection{id=" + mId + ", title=" + mTitle + ", feed=" + mFeed + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The runtime object is serialized, so a DPIWidget passed through here is written as a
        // DPIWidget with its own fields.
        dest.writeSerializable(this);
    }

    public static final Creator<DPISection> CREATOR = new Creator<DPISection>() {
        @Override
        public DPISection createFromParcel(Parcel source) {
            // The deserialized object is returned as is: a new instance whose class is whatever
            // was written.
            return (DPISection) source.readSerializable();
        }

        @Override
        public DPISection[] newArray(int size) {
            return new DPISection[size];
        }
    };
}
