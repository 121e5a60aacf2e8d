/*
 * Drives a downloaded replica newspaper through the steps that make it readable: unzip the
 * archive, parse the pages index on a background loader, store the parsed newspaper, then delete
 * the zip. Each finished step is recorded in preferences as a NewspaperStatus, so
 * startNewspaperWorkflow can resume from the last recorded step. Static fields hold the progress
 * dialog, a re-entry lock and the status read at the start of the run, and these are shared by all
 * steps and failure handlers. Every failure path deletes the newspaper's files, shows a coded
 * error and releases the lock.
 */
package com.telritec.mobile.news.manager.replica;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telritec.mobile.common.async.AbstractAsyncTaskLoader;
import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.common.exception.ParseException;
import com.telritec.mobile.common.util.ParsingUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.NewspapersUpdatedMessageEvent;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IReaderManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.parser.replica.REPNewspaperParser;
import com.radaee.pdf.Global;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReaderManager {

    /**
     * Log tag, also passed to ExceptionHelper so handled errors are reported under this class.
     */
    private static final String                    TAG                         = "ReaderManager";
    /**
     * The error codes are passed as format arguments into the matching error string resource, so
     * the user sees which step failed.
     */
    private static final String                    ERROR_CODE_DOWNLOAD         = "0121";
    private static final String                    ERROR_CODE_UNZIP            = "0122";
    private static final String                    ERROR_CODE_PARSING          = "0123";
    private static final String                    ERROR_CODE_UNKNOWN          = "0127";
    /**
     * One dialog for the whole run: shown when the workflow starts and hidden by workflowSuccess
     * or by any failure handler.
     */
    private static ProgressDialog                  mProgressDialog;
    /**
     * Set when a workflow starts and cleared on success or failure, so a second start while a run
     * is in progress returns at once.
     */
    private static boolean                         mLock;
    /**
     * Status read at the start of the most recent run; deleteAllFiles reads it later, after the
     * step that set it has finished.
     */
    private static NewspaperStatus                 mInitialNewspaperWorkflowStatus;
    /**
     * Starts true and is changed only through setOpenReader.
     */
    private static boolean						   mOpenReader				   = true;

    /**
     * Starts the preparation of the reader
     */
    public static void startReader(Activity activity) {
    	// radaee licence
    	Global.Init(activity, 0, AppConfigurator.getReaderRadaeeLicenceCompany(activity),
    			AppConfigurator.getReaderRadaeeLicenceEmail(activity), AppConfigurator.getReaderRadaeeLicenceKey(activity));
    }


    /**
     * Gets a newpaper from its id.
     * @param context
     * @param newspaperId the id of the newspaper
     * @return a {@link REPNewspaper} object
     */
    public static REPNewspaper getNewspaper(Context context, String newspaperId) {
    	return DBNewspapersManager.get(context, newspaperId);
    }


    /**
     * Deletes a replica newspaper
     * @param activity
     * @param newspaper
     */
    public static void deleteNewspaper(Activity activity, REPNewspaper newspaper) {
    	try {
			// An unmounted storage error is handled here and not thrown to the caller.
			ReplicaFilesHelper.deleteAllFiles(activity, newspaper);
		} catch (ExternalStorageUnmountedException e) {
			ExceptionHelper.handleException(TAG, e, true);
		}
    }


    /**
     * Starts the reader workflow
     * it begins by checking the last status to know where the workflow is  
     */
    public static void startNewspaperWorkflow(Activity activity, IReaderManager callback,
    		LoaderManager loaderManager, REPNewspaper newspaper) {
    	// The status is read before the lock check, so a start that the lock rejects still
    	// replaces the stored value.
    	mInitialNewspaperWorkflowStatus = PreferencesManager.getPrefWorkflowNewspaperStatus(activity, newspaper);
    	
    	if (mLock) {
			// start newspaper workflow already in progress
    		return;
    	}
    	mLock = true;
	
    	// The dialog is shown before the switch, and each branch that ends in success or failure
    	// hides it again.
    	mProgressDialog = UserMessageHelper.showProgressView(activity, R.string.progressBar__app__loading);
    	switch(mInitialNewspaperWorkflowStatus) {
		// Files from a deleted run are removed, and the run is then reported as an unknown error.
		case DELETED:
			deleteAllFiles(activity, newspaper);
			unknownError(activity,  newspaper);
			break;
		case NO:
			break;
		// Resuming after a download needs the zip on disk; without it the run counts as a failed
		// download.
		case DOWNLOADED:
			if (ReplicaFilesHelper.existsZip(newspaper)) {
				unzip(activity, callback, loaderManager, newspaper);
			} else {
				downloadFailed(activity, newspaper);
			}
            break;
		// After an earlier unzip, parsing resumes only if the unzipped folder still exists.
		case UNZIP:
			if (ReplicaFilesHelper.existsUnzipDirectory(newspaper)) {
				loadPages(activity, callback, loaderManager, newspaper);
			} else {
				unzipFailed(activity, newspaper);
			}
			break;
		// SERIALIZED means the newspaper was already stored, so only the zip cleanup remains; if
		// the database has no entry for it, the run counts as a parse failure.
		case SERIALIZED:
   			if (DBNewspapersManager.contains(activity, newspaper.getId())) {
   				deleteZip(activity, callback, newspaper);
   			} else {
   				parsingFailed(activity, newspaper);
   			}
			break;
		// A finished newspaper is reported as OK only if the database still holds it.
		case OK:
   			if (DBNewspapersManager.contains(activity, newspaper.getId())) {
   				workflowSuccess(activity, callback, newspaper, NewspaperStatus.OK);
	        } else {
	        	unknownError(activity,  newspaper);
	        }
			break;
		default:
			// A status not handled above releases the lock here without hiding the dialog.
			mLock = false;
			break;
    	}
    }


    private static void unzip(Activity activity, IReaderManager callback,
    		LoaderManager loaderManager, REPNewspaper newspaper) {
        boolean success = ReplicaFilesHelper.unzipNewspaper(newspaper);
        if (success) {
        	// UNZIP is recorded before parsing starts, so a restart after an interruption goes
        	// straight to loadPages.
        	PreferencesManager.addPrefWorkflowNewspaperStatus(activity, newspaper, NewspaperStatus.UNZIP);
			loadPages(activity, callback, loaderManager, newspaper);
        } else {
        	unzipFailed(activity,  newspaper);
        }
	}

	private static void loadPages(Activity activity, final IReaderManager callback,
			LoaderManager loaderManager, REPNewspaper newspaper) {
		Log.i(TAG, "----- loadPages()");
		// The loader id comes from the newspaper id's hash, so restarting for the same newspaper
		// replaces the earlier loader with that id. The callback then takes the flow on to
		// serialize or parsingFailed.
		loaderManager.restartLoader(newspaper.getId().hashCode(), null,
				new NewspaperPagesLoaderCallback(activity, callback, newspaper));
	}

	private static void serialize(Activity activity, IReaderManager callback, REPNewspaper newspaper) {
		Log.i(TAG, "----- serialize()");
		// Supplements are set to an empty list before the newspaper is stored.
		newspaper.setSupplements(new ArrayList<>());
		DBNewspapersManager.add(newspaper);
		// SERIALIZED is recorded only after the database add, so a resume never expects an entry
		// that was not written.
		PreferencesManager.addPrefWorkflowNewspaperStatus(activity, newspaper, NewspaperStatus.SERIALIZED);
		deleteZip(activity, callback, newspaper);
	}
	
	private static void deleteZip(Activity activity, IReaderManager callback, REPNewspaper newspaper) {
		Log.i(TAG, "----- deleteZip()");
		if (ReplicaFilesHelper.existsZip(newspaper)) {
			ReplicaFilesHelper.deleteZip(activity, newspaper);
		}
        // OK is recorded before the success callback. The callback is told SERIALIZED, which is
        // how a fresh run is told apart from a resume that found OK.
        PreferencesManager.addPrefWorkflowNewspaperStatus(activity, newspaper, NewspaperStatus.OK);
		workflowSuccess(activity, callback, newspaper, NewspaperStatus.SERIALIZED);                        
	}


    /**
     * Records only that the download finished, without starting the next steps, for callers that
     * have no activity or loader.
     */
    static void onDownloadFinished(Context context, REPNewspaper newspaper) {
    	// tag
    	PreferencesManager.addPrefWorkflowNewspaperStatus(context, newspaper, NewspaperStatus.DOWNLOADED);
    }
    
    
    public static void onDownloadFinished(Activity activity, IReaderManager callback,
    		LoaderManager loaderManager, REPNewspaper newspaper, boolean success) {
    	if (success) {
			// tag
	    	PreferencesManager.addPrefWorkflowNewspaperStatus(activity, newspaper, NewspaperStatus.DOWNLOADED);
    		// continue workflow
    		startNewspaperWorkflow(activity, callback, loaderManager, newspaper);
    		// update info cache
			ReplicaManager.updateDailyNewspaperInfoCache(activity);
			// unlock button
			mLock = false;

			// event to update newspaper list on UI
			EventBus.getDefault().post(new NewspapersUpdatedMessageEvent());
    	} else {
    		// delete newspaper files
    		downloadFailed(activity, newspaper);
    	}
    }
    
    
    private static void workflowSuccess(Activity activity, IReaderManager callback,
    		REPNewspaper newspaper, NewspaperStatus status) {
		UserMessageHelper.hideProgressView(activity, mProgressDialog);
		// Dialog first, then the callback, then the lock is released.
		callback.onWorkflowSuccess(newspaper, status);
		mLock = false;
		Log.i(TAG, "-- REMOVE LOCK");
    }

    
    /**
     * This handler and the three below it differ only in the message and code they show. The error
     * callback goes to the activity, and only if it implements IReaderManager, not to the callback
     * passed into the workflow.
     */
    private static void downloadFailed (Activity activity, REPNewspaper newspaper) {
    	deleteAllFiles(activity, newspaper);
    	UserMessageHelper.hideProgressView(activity, mProgressDialog);
    	UserMessageHelper.showSnackBarError(activity,
    			activity.getString(R.string.message__store__workflow_error_download, ERROR_CODE_DOWNLOAD));
    	if (activity instanceof IReaderManager) {
    		((IReaderManager) activity).onWorkflowError();
    	}
		mLock = false;
		Log.i(TAG, "-- REMOVE LOCK");
    }

    
    private static void unzipFailed (Activity activity, REPNewspaper newspaper) {
    	deleteAllFiles(activity, newspaper);
    	UserMessageHelper.hideProgressView(activity, mProgressDialog);
    	UserMessageHelper.showSnackBarError(activity,
    			activity.getString(R.string.message__store__workflow_error_unzip, ERROR_CODE_UNZIP));
    	if (activity instanceof IReaderManager) {
    		((IReaderManager) activity).onWorkflowError();
    	}
		mLock = false;
		Log.i(TAG, "-- REMOVE LOCK");
    }

    
    private static void parsingFailed (Activity activity, REPNewspaper newspaper) {
    	deleteAllFiles(activity, newspaper);
    	UserMessageHelper.hideProgressView(activity, mProgressDialog);
    	UserMessageHelper.showSnackBarError(activity,
    			activity.getString(R.string.message__store__workflow_error_parsing, ERROR_CODE_PARSING));
    	if (activity instanceof IReaderManager) {
    		((IReaderManager) activity).onWorkflowError();
    	}
		mLock = false;
		Log.i(TAG, "-- REMOVE LOCK");
    }

    
    private static void unknownError (Activity activity, REPNewspaper newspaper) {
    	deleteAllFiles(activity, newspaper);
    	UserMessageHelper.hideProgressView(activity, mProgressDialog);
    	UserMessageHelper.showSnackBarError(activity,
    			activity.getString(R.string.message__store__workflow_error_unknown, ERROR_CODE_UNKNOWN));
    	if (activity instanceof IReaderManager) {
    		((IReaderManager) activity).onWorkflowError();
    	}
		mLock = false;
		Log.i(TAG, "-- REMOVE LOCK");
   }
    

    private static void deleteAllFiles(Activity activity, REPNewspaper newspaper) {
		// Nothing is deleted when the run started with status NO. For example, a first download
		// that fails leaves the preference and database untouched.
		if (NewspaperStatus.NO == mInitialNewspaperWorkflowStatus) {
    		return;
    	}
       	// DELETED is recorded before any removal, so an interrupted cleanup resumes in the DELETED
       	// branch.
       	PreferencesManager.addPrefWorkflowNewspaperStatus(activity, newspaper, NewspaperStatus.DELETED);
       	DBNewspapersManager.remove(activity, newspaper);
       	try {
        	ReplicaFilesHelper.deleteAllFiles(activity, newspaper);
        } catch (ExternalStorageUnmountedException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    public static boolean isReaderOpened() {
		return mOpenReader;
	}

	public static void setOpenReader(boolean openReader) {
		ReaderManager.mOpenReader = openReader;
	}

    /**
     * Holds the activity, callback and newspaper so the result on the main thread can continue the
     * static workflow.
     */
    private static class NewspaperPagesLoaderCallback implements LoaderManager.LoaderCallbacks<Boolean> {

        private final Activity      mActivity;
        private final REPNewspaper  mNewspaper;
        private final IReaderManager mManager;

        NewspaperPagesLoaderCallback(final Activity activity, final IReaderManager manager, final REPNewspaper newspaper) {
            mActivity = activity;
            mNewspaper = newspaper;
            mManager = manager;
        }

        @Override
        public Loader<Boolean> onCreateLoader(int id, Bundle args) {
            Log.i(TAG, "onCreateLoader");
            return new NewspaperPagesLoaderAsync(mActivity, mNewspaper);
        }

        @Override
        public void onLoaderReset(final Loader<Boolean> loader) {
        	Log.i(TAG, "onLoaderReset");
        }

        @Override
        public void onLoadFinished(final Loader<Boolean> loader, final Boolean success) {
        	Log.i(TAG, "onLoadFinished." + success);
        	// true leads on to storage and zip cleanup; false is handled as a parse failure.
        	if (success) {
       			ReaderManager.serialize(mActivity, mManager, mNewspaper);
        	} else {
        		ReaderManager.parsingFailed(mActivity, mNewspaper);
        	}
        }
    }


    private static class NewspaperPagesLoaderAsync extends AbstractAsyncTaskLoader<Boolean> {

        private final REPNewspaper mNewspaper;

        NewspaperPagesLoaderAsync(Context context, REPNewspaper newspaper) {
            super(context);
            mNewspaper = newspaper;
        }

        @Override
        public Boolean loadInBackground() {
        	// Only files whose names match journal.*\.xml count as index files. For example,
        	// journal_01.xml matches but page1.xml does not.
        	File newspaperDirectory = new File(mNewspaper.getUnzippedFilesFolderAbsolutePath());
            File[] xmlIndexFiles = newspaperDirectory.listFiles(
                    (dir, filename) -> filename.matches("journal.*\\.xml"));
            Log.i(TAG, "Load in background.");

            // Exactly one index file is needed: none, two or more, or an unreadable folder (a null
            // array) all give false.
            if (xmlIndexFiles != null && xmlIndexFiles.length >= 1) {
                if (xmlIndexFiles.length > 1) {
                	// Too many index files found
                    Log.e(TAG, "Too many index files found");
                } else {
                    try {
                        REPNewspaperParser parser = new REPNewspaperParser(getContext(), mNewspaper, newspaperDirectory);
                        // The parser fills mNewspaper from the index, using the unzipped folder
                        // for the page files.
                        ParsingUtils.parse(new BufferedInputStream(new FileInputStream(xmlIndexFiles[0])), parser);
                        return true;
                    } catch (FileNotFoundException | ParseException e) {
                        ExceptionHelper.handleException(TAG, e, true);
                    }
                }
            } else {
            	// Index file not found
                Log.e(TAG, "Index file not found.");
            }

            // Reached when the index is missing or there is more than one, or when opening or
            // parsing the file throws.
            return false;
        }
    }
}
