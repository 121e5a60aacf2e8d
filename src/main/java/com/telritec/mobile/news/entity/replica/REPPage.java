/*
 * Describes one replica page: identity and placement fields fixed by the constructor, file names
 * set later, and an ordered list of REPArticle. getArticleForPosition maps a point on the page to
 * the first article whose areas contain it, leaving the hit test to REPArticle.contains. The page
 * crosses a Parcel through Java serialization, which carries every article and its DPIArticle
 * along.
 */
package com.telritec.mobile.news.entity.replica;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a replica newspaper: its PDF and picture files in the unzipped folder, its place in
 * the newspaper and its articles.
 */
public class REPPage implements Parcelable, Serializable {

    private final String mId;
    private final int mPageNumber;
    private final int mAbsoluteIndex;
    private final String mFolderName;
    private final String mEditionName;
    private final String mNewspaperId;
    private final String mLExtRef;
    /**
     * Besides the article list, the file names are the only mutable fields; they stay null until
     * their setters run.
     */
    private String mPdfFileName;
    private String mJpgFileName;
    /**
     * Insertion order matters: getArticleForPosition returns the earliest added match, and
     * getArticles hands out this live list.
     */
    private final ArrayList<REPArticle> mArticles = new ArrayList<>();

    /**
     * @param folderName the theme (book) of the newspaper that the page belongs to
     */
    public REPPage(String id, int pageNumber, int absoluteIndex, String folderName, String editionName,
                   String newspaperId, String lExtRef) {
        mId = id;
        mPageNumber = pageNumber;
        mAbsoluteIndex = absoluteIndex;
        mFolderName = folderName;
        mEditionName = editionName;
        mNewspaperId = newspaperId;
        mLExtRef = lExtRef;
    }

    public String getId() {
        return mId;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getAbsoluteIndex() {
        return mAbsoluteIndex;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public String getEditionName() {
        return mEditionName;
    }

    public String getNewspaperId() {
        return mNewspaperId;
    }

    public String getLExtRef() {
        return mLExtRef;
    }

    public String getPdfFileName() {
        return mPdfFileName;
    }

    public void setPdfFileName(String pdfFileName) {
        mPdfFileName = pdfFileName;
    }

    public String getJpgFileName() {
        return mJpgFileName;
    }

    public void setJpgFileName(String jpgFileName) {
        mJpgFileName = jpgFileName;
    }

    public List<REPArticle> getArticles() {
        return mArticles;
    }

    public void addArticle(REPArticle article) {
        mArticles.add(article);
    }

    /**
     * The article covering the point (fractions of the page's width and height), or null.
     */
    public REPArticle getArticleForPosition(float x, float y) {
        // Where areas overlap, the article added first wins. If A covers (0.1, 0.1) to (0.5, 0.5)
        // and B covers (0.3, 0.3) to (0.9, 0.9), the point (0.4, 0.4) returns A.
        for (REPArticle article : mArticles) {
            if (article.contains(x, y)) {
                return article;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole page is serialized, articles included; CREATOR reads back a new copy, so
        // changes to it do not reach the original.
        dest.writeSerializable(this);
    }

    public static final Creator<REPPage> CREATOR = new Creator<REPPage>() {
        @Override
        public REPPage createFromParcel(Parcel source) {
            return (REPPage) source.readSerializable();
        }

        @Override
        public REPPage[] newArray(int size) {
            return new REPPage[size];
        }
    };
}
