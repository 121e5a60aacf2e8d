package com.telritec.mobile.news.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.loader.app.LoaderManager;

import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.helper.communication.WebserviceHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IReaderManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReaderManager;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 *  Download Broadcast Receiver to manage download successful end or failure
 */
@SuppressLint("Registered")
public class DownloadBroadcastReceiver extends BroadcastReceiver implements Serializable {
	
	/** Class name for logs. */
	private static final String TAG = "DownloadBroadcastReceiver";
	
	/** The current activity. */
	private final Activity mActivity;
	
	/** The current instance of the application's {@link LoaderManager}. */
	private final LoaderManager mLoaderManager;
	
	/** The reader manager notified when a download ends. */
	private final IReaderManager mManager;
	
	/**
	 * The activity is used for registering, enqueuing and callbacks, so this receiver lives no
	 * longer than it.
	 */
	public DownloadBroadcastReceiver(Activity theActivity, IReaderManager theManager, LoaderManager theLoaderManager) {
		mActivity = theActivity;
		mLoaderManager = theLoaderManager;
		mManager = theManager;
	}
		
	/**
	 * Prepare and execute Download Manager request
	 * @param theNewspaper The {@link REPNewspaper} instance to download
	 */
	public long startDownload(REPNewspaper theNewspaper) {
		/* Download zip */

		// Get the zip url
		Uri aUri = Uri.parse((theNewspaper.getZipUrl()!=null)?theNewspaper.getZipUrl():"http://");

		// Build notification title
		String aDatePublicationUncapitalizedFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", AppConfigurator.getLocale()).format(theNewspaper.getDate());

		// The supplement name replaces the edition name in the title, with the same capitalized
		// date.
		String aDatePublication = StringUtils.capitalize(aDatePublicationUncapitalizedFormat);
		String aNotificationTitle = String.format(AppConfigurator.getLocale(), "%s - %s", theNewspaper.getEditionName(), aDatePublication);
		if(theNewspaper.isSupplement()) {
			aNotificationTitle = String.format(AppConfigurator.getLocale(), "%s - %s", theNewspaper.getSupplementName(), aDatePublication);
		}

		// starting download with DownloadManager
		DownloadManager.Request aRequest = new DownloadManager.Request(aUri);

		// request title
		aRequest.setTitle(aNotificationTitle);
		// VISIBILITY_VISIBLE shows the notification only while the download runs, not after it
		// completes.
		aRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

		File folder = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (folder != null) {
			if (!folder.exists()) {
				boolean created = folder.mkdirs();
				if (!created) {
					Log.e(TAG, "Failed to create directory: " + folder.getAbsolutePath());
				}
			} else {
				// Only the file name of the temp path is used, so the file lands as "<id>.zip.tmp"
				// in the app's external downloads folder. The destination is set only when the
				// folder already existed.
				aRequest.setDestinationInExternalFilesDir(mActivity, Environment.DIRECTORY_DOWNLOADS, new File(getNewspaperTempZipPath(theNewspaper)).getName());
			}
		} else {
			Log.e(TAG, "External storage is not available.");
		}

		// file type
		aRequest.setMimeType("application/zip");
		
		// get Http header
		Map<String,String> aHeaderHttpRequest = WebserviceHelper.getCustomHttpRequestHeaders(mActivity);
		
		// set header on request
		for (String aHeaderName : aHeaderHttpRequest.keySet()) {
			// Every custom webservice header is sent with the zip request.
			aRequest.addRequestHeader(aHeaderName, aHeaderHttpRequest.get(aHeaderName));
		}
		
		// Delete current files
		ReaderManager.deleteNewspaper(mActivity, theNewspaper);
		
		// starting download by enqueing the request to DownloadManager
		long aDownloadReference = getDownloadManager(mActivity).enqueue(aRequest);

		// onReceive matches completions against getDownloadReference of the stored newspapers, so
		// this id must be saved there.
		return aDownloadReference;
	}

	/**
	 * Download ended broadcast receiver
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 when the extra is absent, so no stored reference matches it unless one equals -1.
		long theDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

		// if current downloading newspaper is the one which is downloaded
		for (REPNewspaper aNewspaper : PreferencesManager.getAllPrefsReaderDownloadingNewspaper(context)) {
			if(aNewspaper != null && theDownloadId == aNewspaper.getDownloadReference()) {
				// newspaper download ended
				NewspaperDownloadManager.downloadComplete(context, this, aNewspaper);

				// Stays false when the query returns no row, e.g. a removed download; the callback
				// below still fires.
				boolean success = false;
				// get downloading reference and search info about the query
				DownloadManager.Query aQuery = new DownloadManager.Query();
				aQuery.setFilterById(theDownloadId);

				Cursor aCursor = getDownloadManager(context).query(aQuery);
				// if there is information
				if (aCursor.moveToFirst()) {
					// and downloading succeeded
					if (DownloadManager.STATUS_SUCCESSFUL == aCursor.getInt(aCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {				
						// The finished file is renamed from its temp name before the callback, so
						// readers see the final ".zip".
						renameZipOnDownloadFinished(Uri.parse(aCursor.getString(aCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
						success = true;
					}
				}
				
				// treat download callback
				ReaderManager.onDownloadFinished(mActivity, mManager, mLoaderManager, aNewspaper, success);
				
				// Only the first matching newspaper is handled per broadcast.
				aCursor.close();
				return;
			}
		}
	} 
	
	/**
	 * Registers this receiver for the download complete broadcast.
	 */
	public void registerDownloadEndedBroadcastReceiver() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// The flagged overload exists from API 33. It must be exported because the completion
			// broadcast comes from the system download provider, not from this app.
			mActivity.registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
		} else {
			mActivity.registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
	}

	
	public void unregisterDownloadEndedBroadcastReceiver() {
		if (mActivity != null) {
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException;
				// catching it makes repeated calls harmless.
				mActivity.unregisterReceiver(this);
			} catch (Exception theException) {
				ExceptionHelper.handleException(TAG, theException, false);
			}
		}
	}
	
	/**
	 * Cancel download
	 * @param theDownloadId The {@link Long} containing the downloaded id
	 */
	public void cancelDownload(long theDownloadId) {
		getDownloadManager(mActivity).remove(theDownloadId);
	}
	
	public static DownloadManager getDownloadManager(Context theContext) {
		return (DownloadManager) theContext.getSystemService(Activity.DOWNLOAD_SERVICE);
	}
	
	/**
	 * Getter of the newspaper temporary zip path. It's the newspaper zip path and ".tmp".
	 */
	public static String getNewspaperTempZipPath(REPNewspaper theNewpaper) {
		// The zip path with ".tmp" appended, e.g. "/d/42.zip" becomes "/d/42.zip.tmp".
		return String.format(AppConfigurator.getLocale(), "%s.tmp", new File(theNewpaper.getZipAbsolutePath()));
	}
	
	
	/**
	 * After download, we need to rename the files
	 * start as ID_DATE.zip.tmp ends as ID_DATE.zip
	 * 
	 * @param theSiQFileAbsolutePath The downloaded file absolute path
	 */
	public static void renameZipOnDownloadFinished(String theSiQFileAbsolutePath) {
		// Paths not ending in ".tmp" are left untouched.
		if(theSiQFileAbsolutePath.endsWith(".tmp")) {
			// we rename .zip.tmp into .zip
			
			File aTempFile = new File(theSiQFileAbsolutePath);
			
			// remove .tmp
			theSiQFileAbsolutePath = theSiQFileAbsolutePath.substring(0, theSiQFileAbsolutePath.lastIndexOf(".tmp"));
			
			// remove part of file name behind .zip if any
			// exemple : ID_DATE.zip.1 -> ID_DATE.zip
			if (!theSiQFileAbsolutePath.endsWith(".zip") && theSiQFileAbsolutePath.matches(".*\\.zip.+$")) {
				// Strips any suffix after ".zip", e.g. "/d/42.zip.1" becomes "/d/42.zip".
				theSiQFileAbsolutePath = theSiQFileAbsolutePath.replaceAll("(.*)\\.zip.+$", "$1.zip");
			}
			
			File aZipFile = new File(theSiQFileAbsolutePath);
			if (aZipFile.exists()) {
				// An older zip is removed first so the rename does not collide with it.
				aZipFile.delete();
			}
			
			// rename
			aTempFile.renameTo(aZipFile);
		}
	}
	
	/**
	 * Check whether the given newspaper is currently downloading
	 */
	public static boolean isNewspaperDownloading(Context theContext, REPNewspaper theNewspaper) {
		
		// A reference of 0 means no download was ever enqueued for this newspaper.
		if(theNewspaper.getDownloadReference() == 0) {
			// not downloading
			return false;
		}
		
		boolean isDownloading = false;
	    DownloadManager.Query aQuery = new  DownloadManager.Query();
        aQuery.setFilterById(theNewspaper.getDownloadReference());

        Cursor aCursor =  getDownloadManager(theContext).query(aQuery);
        if (aCursor != null) {
            if (aCursor.moveToFirst() ) {
                int aCol=aCursor.getInt(aCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only STATUS_RUNNING counts, so pending or paused downloads report false.
                if (aCol==DownloadManager.STATUS_RUNNING) {
                    isDownloading = true;
                }
            }
            aCursor.close();
        }
        
        return isDownloading;
	}
	
}
