/*
 * Mutable model of one replica newspaper edition: Gson fills it from JSON keys named by the
 * SerializedName annotations, and it carries metadata, remote URLs, local file paths, its pages
 * and nested supplement editions. Android passes it in a Parcel through writeToParcel, the CREATOR
 * and the private Parcel constructor, and those two must read and write the fields in the same
 * order. It can also be copied, cloned or Java-serialized. Helper methods derive values from the
 * stored fields: pages grouped by folder, an analytics Bundle, a date string and parts of the
 * comma-separated ids. Ordering puts the newest first, and equality compares only date, edition
 * id, edition name and id.
 */
package com.telritec.mobile.news.entity.replica;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class REPNewspaper implements Parcelable, Serializable, Comparable<REPNewspaper>, Cloneable {
    private static final String TAG = REPNewspaper.class.getSimpleName();
    /**
     * Fixed so that instances serialized with java.io keep loading while this value stays the
     * same.
     */
    private static final long serialVersionUID = 7835261569616546617L;
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private Date date;
    @SerializedName("l_ext_ref")
    private String extRef;
    @SerializedName("edition_id")
    private String editionID;
    @SerializedName("edition_name")
    private String editionName;
    @SerializedName("supplement_id")
    private String supplementID;
    @SerializedName("supplement_name")
    private String supplementName;
    @SerializedName("full_pdf_url")
    private String fullPdfUrl;
    @SerializedName("full_pdf_absolute_path")
    private String fullPdfAbsolutePath;
    @SerializedName("zip_url")
    private String zipUrl;
    @SerializedName("zip_size")
    private String zipSize;
    @SerializedName("zip_absolute_path")
    private String zipAbsolutePath;
    @SerializedName("unzip_files_folder")
    private String unzippedFilesFolderAbsolutePath;
    @SerializedName("thumbnail_full_url")
    private String thumbnailFullUrl;
    @SerializedName("thumbnail_half_url")
    private String thumbnailHalfUrl;
    @SerializedName("json_object_serialized_absolute_path")
    private String jsonObjectSerializedAbsolutePath;
    @SerializedName("purchase_id")
    private String purchaseID;
    /**
     * Defaults apply when the object is built with the no-arg constructor; Gson's own handling of
     * a missing key is not decided here.
     */
    @SerializedName("is_supplement")
    private boolean isSupplement = false;
    /**
     * Starts true, so a paper counts as accessible unless the data or a setter says otherwise.
     */
    @SerializedName("has_access")
    private boolean hasAccess = true;

    @SerializedName("download_reference")
    private long downloadReference;

    @SerializedName("pages")
    private ArrayList<REPPage> pages = new ArrayList<>();
    @SerializedName("supplements")
    private ArrayList<REPNewspaper> supplements = new ArrayList<>();

    public REPNewspaper() {

    }

    /**
     * Reads values back in exactly the order writeToParcel writes them; adding or moving a field
     * on one side only misaligns every later read. A date written as 0 for null comes back as a
     * Date at time 0, not as null.
     */
    private REPNewspaper(Parcel parcel) {
        this.id = parcel.readString();
        this.date = new Date(parcel.readLong());
        this.extRef = parcel.readString();
        this.editionID = parcel.readString();
        this.editionName = parcel.readString();
        this.supplementID = parcel.readString();
        this.supplementName = parcel.readString();
        this.purchaseID = parcel.readString();
        this.thumbnailFullUrl = parcel.readString();
        this.thumbnailHalfUrl = parcel.readString();
        this.fullPdfUrl = parcel.readString();
        this.fullPdfAbsolutePath = parcel.readString();
        this.zipUrl = parcel.readString();
        this.zipSize = parcel.readString();
        this.zipAbsolutePath = parcel.readString();
        this.unzippedFilesFolderAbsolutePath = parcel.readString();
        this.jsonObjectSerializedAbsolutePath = parcel.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        this.isSupplement = parcel.readByte() == 1;
        this.hasAccess = parcel.readByte() == 1;
        this.downloadReference = parcel.readLong();
        parcel.readTypedList(this.pages, REPPage.CREATOR);
        // Supplements are read with this class's own CREATOR, so each nested supplement carries
        // its own pages and supplements.
        parcel.readTypedList(this.supplements, REPNewspaper.CREATOR);
    }

    /**
     * Copies only the scalar fields and keeps the same Date instance. The pages and supplements
     * lists of the new object start empty, so the copy has no pages or supplements until they are
     * added.
     */
    public REPNewspaper(REPNewspaper paper) {
        this.id = paper.id;
        this.date = paper.date;
        this.extRef = paper.extRef;
        this.editionID = paper.editionID;
        this.editionName = paper.editionName;
        this.supplementID = paper.supplementID;
        this.supplementName = paper.supplementName;
        this.thumbnailFullUrl = paper.thumbnailFullUrl;
        this.thumbnailHalfUrl = paper.thumbnailHalfUrl;
        this.purchaseID = paper.purchaseID;
        this.fullPdfUrl = paper.fullPdfUrl;
        this.fullPdfAbsolutePath = paper.fullPdfAbsolutePath;
        this.jsonObjectSerializedAbsolutePath = paper.jsonObjectSerializedAbsolutePath;
        this.zipUrl = paper.zipUrl;
        this.zipSize = paper.zipSize;
        this.zipAbsolutePath = paper.zipAbsolutePath;
        this.unzippedFilesFolderAbsolutePath = paper.unzippedFilesFolderAbsolutePath;
        this.isSupplement = paper.isSupplement;
        this.hasAccess = paper.hasAccess;
        this.downloadReference = paper.downloadReference;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLExtRef() {
        return extRef;
    }

    public void setLExtRef(String lExtRef) {
        this.extRef = lExtRef;
    }

    public String getEditionId() {
        return editionID;
    }

    public void setEditionId(String editionID) {
        this.editionID = editionID;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getSupplementId() {
        return supplementID;
    }

    public void setSupplementId(String supplementId) {
        this.supplementID = supplementId;
    }

    public String getSupplementName() {
        return supplementName;
    }

    public void setSupplementName(String supplementName) {
        this.supplementName = supplementName;

    }

    public String getPurchaseId() {
        // Falls back to the edition id when no purchase id is set
        return !TextUtils.isEmpty(purchaseID) ? purchaseID : editionID;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseID = purchaseId;
    }

    public String getThumbnailFullUrl() {
        return thumbnailFullUrl;
    }

    public void setThumbnaiFulllUrl(String thumbnaiFulllUrl) {
        this.thumbnailFullUrl = thumbnaiFulllUrl;
    }

    public String getThumbnailHalfUrl() {
        return thumbnailHalfUrl;
    }

    public void setThumbnailHalfUrl(String thumbnailHalfUrl) {
        this.thumbnailHalfUrl = thumbnailHalfUrl;
    }

    public String getFullPdfUrl() {
        return fullPdfUrl;
    }

    public void setFullPdfUrl(String pdfFullUrl) {
        this.fullPdfUrl = pdfFullUrl;

    }

    public String getFullPdfAbsolutePath() {
        return fullPdfAbsolutePath;
    }

    public void setFullPdfAbsolutePath(String pdfFullAbsolutePath) {
        this.fullPdfAbsolutePath = pdfFullAbsolutePath;
    }

    public String getJsonObjectSerializedAbsolutePath() {
        return jsonObjectSerializedAbsolutePath;
    }

    public void setJsonObjectSerializedAbsolutePath(String jsonObjectSerializedAbsolutePath) {
        this.jsonObjectSerializedAbsolutePath = jsonObjectSerializedAbsolutePath;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public boolean hasValidZipUrl() {
        // Only null or "" count as missing here, so a URL of spaces passes as valid.
        return !TextUtils.isEmpty(this.zipUrl);
    }

    public String getZipSize() {
        return zipSize;
    }

    public void setZipSize(String zipSize) {
        this.zipSize = zipSize;
    }

    public String getZipAbsolutePath() {
        return zipAbsolutePath;
    }

    public void setZipAbsolutePath(String zipAbsolutePath) {
        this.zipAbsolutePath = zipAbsolutePath;
    }

    public String getUnzippedFilesFolderAbsolutePath() {
        return unzippedFilesFolderAbsolutePath;
    }

    public void setUnzippedFilesFolderAbsolutePath(String unzippedFilesFolderAbsolutePath) {
        this.unzippedFilesFolderAbsolutePath = unzippedFilesFolderAbsolutePath;
    }

    public boolean isSupplement() {
        return isSupplement;
    }

    public void setIsSupplement(boolean supplement) {
        isSupplement = supplement;
    }

    public boolean hasAccess() {
        return hasAccess;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public long getDownloadReference() {
        return downloadReference;
    }

    public void setDownloadReference(long downloadReference) {
        this.downloadReference = downloadReference;
    }

    public List<REPPage> getPages() {
        return pages;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up in this paper.
     */
    public void setPages(ArrayList<REPPage> pages) {
        this.pages = pages;
    }

    public void addPage(REPPage page) {
        this.pages.add(page);
    }

    public List<REPNewspaper> getSupplements() {
        return supplements;
    }

    public void setSupplements(ArrayList<REPNewspaper> supplements) {
        this.supplements = supplements;
    }

    /**
     * The null check covers a list that setSupplements replaced with null; the field initializer
     * alone would not need it.
     */
    public void addSupplement(REPNewspaper supplement) {
        if (this.supplements == null) {
            this.supplements = new ArrayList<>();
        }
        this.supplements.add(supplement);
    }

    /**
     * Groups adjacent pages that share a folder name, in page order. Pages with a null folder are
     * skipped and do not end the current group. For folders A, A, B, null, A the result is A with
     * 2 pages, B with 1 and then a second A with 1, because a folder that returns after another
     * one opens a new group. A, null, A gives one A group of 2 pages.
     */
    public List<REPNewspaperTheme> getPageByThemes() {
        List<REPNewspaperTheme> themes = new ArrayList<>();
        REPNewspaperTheme currentTheme = null;
        for (REPPage page : pages) {
            if (page.getFolderName() != null) {
                // currentTheme is null only before the first named page; after that, a change of
                // folder name starts a new group.
                if (currentTheme == null || (!currentTheme.getTheme().equals(page.getFolderName()))) {
                    currentTheme = new REPNewspaperTheme(page.getFolderName());
                    themes.add(currentTheme);
                }
                currentTheme.addPage(page);
            }
        }
        return themes;
    }

    /**
     * Holds one folder name and the pages collected for it, in the order getPageByThemes adds
     * them; only code in this class's package can create one or add pages.
     */
    public static class REPNewspaperTheme {
        private String mTheme;
        private List<REPPage> mPages = new ArrayList<>();

        REPNewspaperTheme(String theme) {
            mTheme = theme;
        }

        void addPage(REPPage page) {
            mPages.add(page);
        }

        public String getTheme() {
            return mTheme;
        }

        public List<REPPage> getPages() {
            return mPages;
        }

        @Override
        public String toString() {
            return "REPNewspaperTheme{" +
                    ", mTheme='" + mTheme + '\'' +
                    ", pages=" + mPages +
                    '}';
        }
    }

    /**
     * Builds the Bundle of analytics parameters for the reader screen. The URL is
     * "/journal/<editionId>/edition_<date>", and for edition id "42" and pageNumber 3 it becomes
     * ".../edition_<date>/3". A null id or date is printed as the text "null". The newspaper and
     * page parameters are set only when the edition id is non-empty, and the page part only when
     * pageNumber is above 0.
     */
    public Bundle getAnalyticsProperties(Context context, int pageNumber) {
        Bundle params = new Bundle();
        String urlName = String.format("/journal/%s/edition_%s", getEditionId(), getEditionDate());
        if (StringUtils.isNotEmpty(getEditionId())) {
            // The newspaper id parameter takes the external reference, not the id field.
            params.putString(context.getString(R.string.analytics__reader__param__newspaperId), this.getLExtRef());
            if (pageNumber > 0) {
                params.putString(context.getString(R.string.analytics__reader__param__pageNumber), Integer.toString(pageNumber));
                urlName = String.format(Locale.getDefault(), "%s/%d", urlName, pageNumber);
            }
        }
        // Hostname, URL, title and screen class are set in every case, even when the edition id is
        // empty.
        params.putString(context.getString(R.string.analytics__section__param__hostname), PreferencesManager.getAnalyticsHostname(context));
        params.putString(context.getString(R.string.analytics__kiosk__param__url), urlName);
        params.putString(context.getString(R.string.analytics__kiosk__param__title), String.format("Journal %s, edition num\u00e9rique, edition %s du %s", context.getString(R.string.app_name), getEditionName(), getEditionDate()));
        params.putString(context.getString(R.string.analytics__events__screen_class), context.getString(R.string.analytics__reader__view));
        return params;
    }

    /**
     * Shallow copy from Object.clone: the clone shares the pages list, the supplements list and
     * the Date with this paper. Since the class is Cloneable, super.clone does not throw here; if
     * the catch ran, the method would return null after passing the exception to ExceptionHelper.
     */
    @Override
    public REPNewspaper clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
            ExceptionHelper.handleException(TAG, ex, true);
        }
        return (REPNewspaper) object;
    }

    /**
     * Gets the edition id used on livrables
     *
     * @return the first, third and second parts of the external reference, separated by semicolons
     */
    public String getEditionIdRefLivrable() {
        // extRef must be non-null here. For "a,b,c,d" the result is "a;c;b": parts beyond the
        // third are dropped, and fewer than three parts gives null.
        String[] edId = extRef.split(",");
        if (edId.length >= 3) {
            return String.format("%s;%s;%s",
                    edId[0], edId[2], edId[1]);
        }
        return null;
    }

    /**
     * Formats the date as yyyy-MM-dd in the locale from AppConfigurator, or returns null when no
     * date is set. It builds a new formatter on each call instead of sharing one.
     */
    public String getEditionDate() {
        String dateToBeDisplayed = null;
        if (date != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", AppConfigurator.getLocale());
            dateToBeDisplayed = format.format(date);
        }
        return dateToBeDisplayed;
    }

    /**
     * Gets the edition zone of this edition given the [id,zone] format of the id
     *
     * @return the edition zone given the edition id
     */
    public String getEditionZone() {
        // editionID must be non-null. For "12,north" this returns "north". With no comma it
        // returns null, and any parts after the second are ignored.
        String idSplitted[] = editionID.split(",");
        if (idSplitted.length >= 2) {
            return idSplitted[1];
        }
        return null;
    }

    @Override
    public String toString() {
        return "REPNewspaper{" +
                "id='" + id + '\'' +
                ", date=" + date +
                ", extRef='" + extRef + '\'' +
                ", editionID='" + editionID + '\'' +
                ", editionName='" + editionName + '\'' +
                ", supplementID='" + supplementID + '\'' +
                ", supplementName='" + supplementName + '\'' +
                ", thumbnailFullUrl='" + thumbnailFullUrl + '\'' +
                ", thumbnailHalfUrl='" + thumbnailHalfUrl + '\'' +
                ", purchaseID='" + purchaseID + '\'' +
                ", fullPdfUrl='" + fullPdfUrl + '\'' +
                ", fullPdfAbsolutePath='" + fullPdfAbsolutePath + '\'' +
                ", jsonObjectSerializedAbsolutePath='" + jsonObjectSerializedAbsolutePath + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", zipSize='" + zipSize + '\'' +
                ", zipAbsolutePath='" + zipAbsolutePath + '\'' +
                ", unzippedFilesFolderAbsolutePath='" + unzippedFilesFolderAbsolutePath + '\'' +
                ", isSupplement=" + isSupplement +
                ", hasAccess=" + hasAccess +
                ", downloadReference=" + downloadReference +
                ", pages=" + pages +
                ", supplements=" + supplements +
                '}';
    }

    /**
     * Order descending by date
     */
    @Override
    public int compareTo(REPNewspaper other) {
        // Newest first. Equal dates fall back to ascending editionName, a missing name first. If
        // either date is null the result is 0, so such papers sort as equal to every other paper.
        if (this.date != null && other.date != null) {
            // The minus sign reverses Date's natural ascending order, so a later date sorts before
            // an earlier one.
            int value = -this.date.compareTo(other.date);
            if (value == 0) {
                return StringUtils.compare(this.editionName, other.getEditionName());
            } else {
                return value;
            }
        }
        return 0;
    }

    /**
     * Hashes the same four fields that equals compares, so papers that are equal always get the
     * same hash. All other fields, pages included, do not count toward equality.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field adds 0, which matches equals treating two nulls as equal.
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((editionID == null) ? 0 : editionID.hashCode());
        result = prime * result + ((editionName == null) ? 0 : editionName.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (getClass() != other.getClass()) {
            return false;
        }

        REPNewspaper otherNewspaper = (REPNewspaper) other;
        // Each of the four fields follows the same rule: both null, or equal by equals. The first
        // difference returns false.
        if (date == null) {
            if (otherNewspaper.date != null) {
                return false;
            }
        } else if (!date.equals(otherNewspaper.date)) {
            return false;
        }
        if (editionID == null) {
            if (otherNewspaper.editionID != null) {
                return false;
            }
        } else if (!editionID.equals(otherNewspaper.editionID)) {
            return false;
        }
        if (editionName == null) {
            if (otherNewspaper.editionName != null) {
                return false;
            }
        } else if (!editionName.equals(otherNewspaper.editionName)) {
            return false;
        }
        if (id == null) {
            if (otherNewspaper.id != null) {
                return false;
            }
        } else if (!id.equals(otherNewspaper.id)) {
            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null date is written as 0, because a long has no null value.
        dest.writeLong(this.date == null ? 0 : this.date.getTime());
        dest.writeString(this.extRef);
        dest.writeString(this.editionID);
        dest.writeString(this.editionName);
        dest.writeString(this.supplementID);
        dest.writeString(this.supplementName);
        dest.writeString(this.purchaseID);
        dest.writeString(this.thumbnailFullUrl);
        dest.writeString(this.thumbnailHalfUrl);
        dest.writeString(this.fullPdfUrl);
        dest.writeString(this.fullPdfAbsolutePath);
        dest.writeString(this.zipUrl);
        dest.writeString(this.zipSize);
        dest.writeString(this.zipAbsolutePath);
        dest.writeString(this.unzippedFilesFolderAbsolutePath);
        dest.writeString(this.jsonObjectSerializedAbsolutePath);
        dest.writeByte((byte) (this.isSupplement ? 1 : 0));
        dest.writeByte((byte) (this.hasAccess ? 1 : 0));
        dest.writeLong(this.downloadReference);
        // Typed lists write each element with its own writeToParcel, so a supplement is written
        // with its pages and its own supplements in turn.
        dest.writeTypedList(this.pages);
        dest.writeTypedList(this.supplements);
    }

    /**
     * Android uses this to rebuild instances and arrays of them from a Parcel; the Parcel
     * constructor also uses it for the nested supplements.
     */
    public static final Parcelable.Creator<REPNewspaper> CREATOR = new Parcelable.Creator<REPNewspaper>() {
        public REPNewspaper createFromParcel(Parcel source) {
            return new REPNewspaper(source);
        }

        public REPNewspaper[] newArray(int size) {
            return new REPNewspaper[size];
        }
    };
}
