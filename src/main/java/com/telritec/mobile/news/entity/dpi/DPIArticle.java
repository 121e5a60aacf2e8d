/*
 * Holds one article as a mutable bean: a parser fills it through setters and add methods, and
 * screens read it back through getters. Pictures, videos, link lists, tags and linked articles
 * collect in lists that grow by appending. Identity rests on getArticleId, so equals and hashCode
 * treat two objects with the same id as one article whatever their other fields. To cross an
 * Android Parcel, the whole object, linked articles included, is written with Java serialization
 * and read back as a new copy, so every referenced type must stay Serializable.
 */
package com.telritec.mobile.news.entity.dpi;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.webservice.urlbuilder.ArticlesUrlBuilder;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An article of the editorial feeds (DPI, DAM archive) or of a replica newspaper, as
 * DPIArticleParser reads it. Two articles are the same article when their ids are equal.
 */
public class DPIArticle implements Parcelable, Serializable {

    /**
     * The field holding this starts at STANDARD, so an article whose cell type is never set reads
     * back as STANDARD.
     */
    public enum CellType {
        STANDARD,
        LARGE,
        GALLERY,
        CIBLE_TOP,
        LIVE_SIMPLE,
        LIVE_ILLUSTRATED,
        LIVE_STICKY
    }

    /**
     * mDetailType starts at STANDARD, but setDetailType accepts null, after which getDetailType
     * returns null.
     */
    public enum DetailType {
        STANDARD,
        GALLERY,
        LONG_FORMAT,
        EMBED,
        SECONDARY
    }

    /**
     * Either id may be null: getArticleId prefers mIdDPI, and equals, hashCode and the analytics
     * nid all go through it.
     */
    private String mIdDPI;
    private String mIdDam;
    private String mTitle;
    private String mForeTitle;
    private String mChapo;
    private String mBody;
    private String mAuthors;
    /**
     * Each date may be null when the feed lacks it; getPublicationDateFormatted reads only
     * mPublicationDate.
     */
    private Date mPublicationDate;
    private Date mUpdateDate;
    private Date mEditorialUpdateDate;
    private String mArticleContext;
    private String mSectionContext;
    private CellType mCellType = CellType.STANDARD;
    private DetailType mDetailType = DetailType.STANDARD;
    private String mMainDestination;
    private String mMainDestinationName;
    private String mMainSection;
    private String mSource;
    private boolean mIsPepite;
    private boolean mIsSensitive;
    private boolean mIsFreeAccess;
    private int mNumberOfComments;
    private String mPackageType;
    private String mPackageLayout;
    private int mRatingCurrent;
    private int mRatingMax;
    private String mUrl;
    private String mExternalUrl;
    private String mSocialSharingBaseUrl;
    /**
     * The lists are final and created empty, so their getters never return null. The getters hand
     * out the lists themselves, so a caller that adds or removes through them changes this
     * article.
     */
    private final ArrayList<DPIPicture> mPictures = new ArrayList<>();
    private final ArrayList<DPIVideo> mVideos = new ArrayList<>();
    private final ArrayList<DPILinksList> mLinksLists = new ArrayList<>();
    private final ArrayList<DPITag> mTags = new ArrayList<>();
    /**
     * Linked articles are full DPIArticle objects, so serializing this article also serializes
     * each linked one and whatever they link to.
     */
    private final ArrayList<DPIArticle> mLinkedArticles = new ArrayList<>();

    /**
     * The editorial node id, or else the archive (DAM) id.
     */
    public String getArticleId() {
        // Example: DPI id "120" with DAM id "9" gives "120"; DPI null with DAM "9" gives "9"; both
        // null give null. An empty DPI id is not null, so it wins over the DAM id.
        return mIdDPI != null ? mIdDPI : mIdDam;
    }

    public String getIdDPI() {
        return mIdDPI;
    }

    public void setIdDPI(String idDPI) {
        mIdDPI = idDPI;
    }

    public void setIdDam(String idDam) {
        mIdDam = idDam;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getForeTitle() {
        return mForeTitle;
    }

    public void setForeTitle(String foreTitle) {
        mForeTitle = foreTitle;
    }

    public String getChapo() {
        return mChapo;
    }

    public void setChapo(String chapo) {
        mChapo = chapo;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getAuthors() {
        return mAuthors;
    }

    public void setAuthors(String authors) {
        mAuthors = authors;
    }

    public Date getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(Date publicationDate) {
        mPublicationDate = publicationDate;
    }

    /**
     * The publication date and time, written in the device's short form.
     */
    public String getPublicationDateFormatted() {
        // A new DateFormat is made on each call because DateFormat instances are not thread-safe.
        // The result follows the device locale and time zone at call time.
        return mPublicationDate == null ? null
                : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(mPublicationDate);
    }

    public void setUpdateDate(Date updateDate) {
        mUpdateDate = updateDate;
    }

    public void setEditorialUpdateDate(Date editorialUpdateDate) {
        mEditorialUpdateDate = editorialUpdateDate;
    }

    public Date getEditorialUpdateDate() {
        return mEditorialUpdateDate;
    }

    public String getArticleContext() {
        return mArticleContext;
    }

    public void setArticleContext(String articleContext) {
        mArticleContext = articleContext;
    }

    public void setSectionContext(String sectionContext) {
        mSectionContext = sectionContext;
    }

    public void setCellType(CellType cellType) {
        mCellType = cellType;
    }

    public CellType getCellType() {
        return mCellType;
    }

    public DetailType getDetailType() {
        return mDetailType;
    }

    public void setDetailType(DetailType detailType) {
        mDetailType = detailType;
    }

    public String getMainDestination() {
        return mMainDestination;
    }

    public void setMainDestination(String mainDestination) {
        mMainDestination = mainDestination;
    }

    public String getMainDestinationName() {
        return mMainDestinationName;
    }

    public void setMainDestinationName(String mainDestinationName) {
        mMainDestinationName = mainDestinationName;
    }

    public String getMainSection() {
        return mMainSection;
    }

    public void setMainSection(String mainSection) {
        mMainSection = mainSection;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setIsPepite(boolean isPepite) {
        mIsPepite = isPepite;
    }

    public boolean isPepite() {
        return mIsPepite;
    }

    public void setSensitive(boolean sensitive) {
        mIsSensitive = sensitive;
    }

    public boolean isFreeAccess() {
        return mIsFreeAccess;
    }

    public void setIsFreeAccess(boolean isFreeAccess) {
        mIsFreeAccess = isFreeAccess;
    }

    public void setNumberOfComments(int numberOfComments) {
        mNumberOfComments = numberOfComments;
    }

    public void setPackageType(String packageType) {
        mPackageType = packageType;
    }

    public String getPackageLayout() {
        return mPackageLayout;
    }

    public void setPackageLayout(String packageLayout) {
        mPackageLayout = packageLayout;
    }

    public int getRatingCurrent() {
        return mRatingCurrent;
    }

    public void setRatingCurrent(int ratingCurrent) {
        mRatingCurrent = ratingCurrent;
    }

    public int getRatingMax() {
        return mRatingMax;
    }

    public void setRatingMax(int ratingMax) {
        mRatingMax = ratingMax;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * The article's web address, made absolute on the editorial base URL.
     */
    public String getFormattedFullUrl(Context context) {
        return ArticlesUrlBuilder.formatArticleFullUrl(context, mUrl);
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        mExternalUrl = externalUrl;
    }

    public String getSocialSharingBaseUrl() {
        return mSocialSharingBaseUrl;
    }

    public void setSocialSharingBaseUrl(String socialSharingBaseUrl) {
        mSocialSharingBaseUrl = socialSharingBaseUrl;
    }

    public List<DPIPicture> getPictures() {
        return mPictures;
    }

    public void addPicture(DPIPicture picture) {
        mPictures.add(picture);
    }

    public List<DPIVideo> getVideos() {
        return mVideos;
    }

    public void addVideo(DPIVideo video) {
        mVideos.add(video);
    }

    public void addLinksList(DPILinksList linksList) {
        mLinksLists.add(linksList);
    }

    public List<DPILinksList> getLinksLists() {
        return mLinksLists;
    }

    public List<DPITag> getTags() {
        return mTags;
    }

    public List<DPIArticle> getLinkedArticles() {
        return mLinkedArticles;
    }

    public void addTags(DPITag tag) {
        mTags.add(tag);
    }

    public void addLinkedArticle(DPIArticle article) {
        mLinkedArticles.add(article);
    }

    /**
     * The analytics parameters of the article's screen.
     */
    public Bundle getAnalyticsProperties(Context context) {
        // Every value is stored as a String; a null field is stored as a null entry under its key
        // rather than left out.
        Bundle params = new Bundle();
        params.putString(context.getString(R.string.analytics__article__param__nid), getArticleId());
        params.putString(context.getString(R.string.analytics__article__param__title), mTitle);
        params.putString(context.getString(R.string.analytics__article__param__url), getFormattedFullUrl(context));
        params.putString(context.getString(R.string.analytics__article__param__articleContext), mArticleContext);
        params.putString(context.getString(R.string.analytics__article__param__sectionContext), mSectionContext);
        // The boolean becomes the text "true" or "false".
        params.putString(context.getString(R.string.analytics__article__param__access), String.valueOf(mIsFreeAccess));
        params.putString(context.getString(R.string.analytics__article__param__hostname), PreferencesManager.getAnalyticsHostname(context));
        params.putString(context.getString(R.string.analytics__events__screen_class), context.getString(R.string.analytics__article__view));
        return params;
    }

    @Override
    public boolean equals(Object other) {
        // Only the resolved id is compared: an article with just a DAM id "9" equals one whose DPI
        // id is "9", and two articles with no id at all are equal to each other.
        return other instanceof DPIArticle && TextUtils.equals(getArticleId(), ((DPIArticle) other).getArticleId());
    }

    @Override
    public int hashCode() {
        // This hashes the same id that equals compares, keeping the two consistent; articles
        // without an id all hash to 0. Because the ids have setters, changing one after the
        // article is put in a HashSet or used as a HashMap key leaves it under its old hash.
        return getArticleId() == null ? 0 : getArticleId().hashCode();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entire object graph goes through Java serialization and flags are ignored;
        // createFromParcel must read it back with readSerializable.
        dest.writeSerializable(this);
    }

    public static final Creator<DPIArticle> CREATOR = new Creator<DPIArticle>() {
        @Override
        public DPIArticle createFromParcel(Parcel source) {
            // This returns a new deserialized object, not the instance that was written, so ==
            // fails across a parcel while equals still holds through the id.
            return (DPIArticle) source.readSerializable();
        }

        @Override
        public DPIArticle[] newArray(int size) {
            return new DPIArticle[size];
        }
    };
}
