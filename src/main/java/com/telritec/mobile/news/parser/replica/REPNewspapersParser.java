package com.telritec.mobile.news.parser.replica;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.parser.AbstractXMLParser;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parser of the XML listing the available newspapers. HashMap key is the edition's id. HashMap value is the
 * newspapers list linked to this edition.
 */
public class REPNewspapersParser extends AbstractXMLParser<HashMap<String, List<REPNewspaper>>> {

	/** Class name for logs. */
	private static final String TAG = "REPNewspapersParser";

	/** The android context. */
	private Context mContext;
	
	/** The current locale. */
	private Locale mLocale;
	
	/** The current date. */
	private Date mCurrentDate;
	
	/** The current {@link REPNewspaper} instance. */
	private REPNewspaper mCurrentNewspaper = null;

	/** The downloading directory absolute path. */
	private String mDownloadDirectoryAbsolutePath = null;
	
	// ==========================================================================================
	// CONSTRUCTOR
	// ==========================================================================================
	/**
	 * Parser constructor.
	 * 
	 * @param theApplicationContext The android context.
	 */
	public REPNewspapersParser(Context theApplicationContext) {
		// The model starts empty and is filled only in endElement, keyed by edition id.
		super(new HashMap<String, List<REPNewspaper>>(), false);
		
		mContext = theApplicationContext;
        mLocale = AppConfigurator.getLocale();

        try {
        	// If external storage is unmounted, the path stays null and setCommonAttributes then
        	// gives newspapers no file paths.
        	mDownloadDirectoryAbsolutePath = AppHelper.getDownloadsDirectory(mContext).getAbsolutePath();
        } catch (ExternalStorageUnmountedException e) {
        	ExceptionHelper.handleException(TAG, e, false);
        }
    }
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void startElement(String theTagName, Map<String, String> theTagAttributes) {
		try {
			if("date".equals(theTagName)) {
				// The date tag must come before the editions: its value is stamped on every later
				// edition and supplement. On a ParseException the previous date is kept.
				mCurrentDate = new SimpleDateFormat("yyyyMMdd", mLocale).parse(theTagAttributes.get("value"));
			}
			
			else if("edition".equals(theTagName)) {
				// edition
				mCurrentNewspaper = new REPNewspaper();
        		// Common attributes are set first, so the edition-specific setters below override
        		// any shared field.
        		setCommonAttributes(theTagAttributes, mCurrentNewspaper);

        		// "lRegroup" becomes the model key, while "zone" is the purchase id here but the
        		// edition id of a supplement.
        		mCurrentNewspaper.setEditionId(theTagAttributes.get("lRegroup"));
        		mCurrentNewspaper.setEditionName(theTagAttributes.get("lName"));
        		mCurrentNewspaper.setPurchaseId(theTagAttributes.get("zone"));
        		mCurrentNewspaper.setIsSupplement(false);
			}
			else if("supplement".equals(theTagName)) {
				// supplement
				REPNewspaper aSupplement = new REPNewspaper();
        		setCommonAttributes(theTagAttributes, aSupplement);
        		
        		// edition attributes
        		aSupplement.setEditionId(theTagAttributes.get("zone"));
       			// The name is taken from the enclosing edition, so a supplement tag only works
       			// inside an edition tag.
       			aSupplement.setEditionName(mCurrentNewspaper.getEditionName());
        		
        		// supplement attributes
       			aSupplement.setSupplementId(theTagAttributes.get("product"));
       			aSupplement.setSupplementName(theTagAttributes.get("name"));
       			
       			// and tell it's a supplement
       			aSupplement.setIsSupplement(true);

       			// we link the supplement with its newspaper
       			mCurrentNewspaper.addSupplement(aSupplement);
			}

		} catch (ParseException theParseException) {
			ExceptionHelper.handleException(TAG, theParseException, true);
		}
	}


	@Override
	protected void endElement(String theTagName, String theTagValue) {
		// The edition is stored on its end tag, so its nested supplements are already attached.
		// Supplements never enter the model on their own. Editions sharing an lRegroup go into one
		// list, in document order.
		if ("edition".equals(theTagName)) {
			// edition is ended, store it
			if(!model.containsKey(mCurrentNewspaper.getEditionId())) {
				model.put(mCurrentNewspaper.getEditionId(), new ArrayList<REPNewspaper>());
			}
			model.get(mCurrentNewspaper.getEditionId()).add(mCurrentNewspaper);
		}
	}
	
	
	/**
	 * Setter of the common attributes of the edition and the supplement.
	 * 
	 * @param theTagAttributes The attributes of the XML tag.
	 * @param theNewspaper The current edition/supplement.
	 */
	private void setCommonAttributes(Map<String, String> theTagAttributes, REPNewspaper theNewspaper) {
		theNewspaper.setDate(mCurrentDate);
		theNewspaper.setId(theTagAttributes.get("extRef"));
		theNewspaper.setLExtRef(theTagAttributes.get("lExtRef"));
		// Thumbnails switch suffix, e.g. "x/1_lis.jpg" becomes "x/1_app.jpg". A missing attribute
		// gives "" rather than null.
		theNewspaper.setThumbnaiFulllUrl(theTagAttributes.get("urlThumb") != null ? theTagAttributes.get("urlThumb").replace("_lis.jpg","_app.jpg"):"");
		theNewspaper.setThumbnailHalfUrl(theTagAttributes.get("urlIphoneThumb") != null ? theTagAttributes.get("urlIphoneThumb").replace("_lis.jpg","_app.jpg"):"");
		theNewspaper.setFullPdfUrl(theTagAttributes.get("urlFullPdf"));
		theNewspaper.setZipUrl(theTagAttributes.get("urlZip"));
		theNewspaper.setZipSize(theTagAttributes.containsKey("sizeZip") ? theTagAttributes.get("sizeZip") : null);
		// Only a case-insensitive "true" grants access; a missing or other value gives false.
		theNewspaper.setHasAccess(theTagAttributes.get("access") != null && "true".equalsIgnoreCase(theTagAttributes.get("access")) ? true : false);

		// files path
		if(mDownloadDirectoryAbsolutePath != null) {
			// All four paths derive from the extRef id, so a missing id yields paths ending in
			// "null".
			theNewspaper.setFullPdfAbsolutePath(getFullPdfAbsolutePath(theNewspaper.getId()));
			theNewspaper.setZipAbsolutePath(getZipAbsolutePath(theNewspaper.getId()));
			theNewspaper.setUnzippedFilesFolderAbsolutePath(getUnzippedFilesFolderAbsolutePath(theNewspaper.getId()));
			theNewspaper.setJsonObjectSerializedAbsolutePath(getJsonObjectSerializedAbsolutePath(theNewspaper.getId()));
		}
	}

	
	// ==========================================================================================
	// FILESPATH METHODS
	// ==========================================================================================
	
	/**
	 * Getter of the newspaper (PDF) absolute path.
	 * 
	 * @param theId The id of the newspaper.
	 * 
	 * @return The absolute path.
	 */
	private String getFullPdfAbsolutePath(String theId) {
		// With directory "/d" and id "42" this gives "/d/42.pdf".
		return String.format(mLocale, "%s/%s.pdf", mDownloadDirectoryAbsolutePath, theId);
	}
	
	/**
	 * Getter of the newspaper (Zipped) absolute path.
	 * 
	 * @param theId The id of the newspaper.
	 * 
	 * @return The absolute path.
	 */
	private String getZipAbsolutePath(String theId) {
		return String.format(mLocale, "%s/%s.zip", mDownloadDirectoryAbsolutePath, theId);
	}
	
	/**
	 * Getter of the newspaper (unzipped) absolute path.
	 * 
	 * @param theId The id of the newspaper.
	 * 
	 * @return The absolute path.
	 */
	public String getUnzippedFilesFolderAbsolutePath(String theId) {
		// Unlike the other paths, this folder sits in internal storage, not the downloads
		// directory.
		return String.format(mLocale, "%s/%s", mContext.getFilesDir(), theId);
	}
	
	/**
	 * Getter of the newspaper (serialized object JSON) absolute path.
	 * 
	 * @param theId The id of the newspaper.
	 * 
	 * @return The absolute path.
	 */
	public String getJsonObjectSerializedAbsolutePath(String theId) {
		return String.format(mLocale, "%s/%s.json", mDownloadDirectoryAbsolutePath, theId);
	}

}
