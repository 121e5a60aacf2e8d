/*
 * Runs newspaper downloads one at a time with a bounded waiting queue. The active download is
 * recorded as JSON through PreferencesManager, keyed by newspaper ID and carrying the reference
 * returned by DownloadBroadcastReceiver. Waiting newspapers sit in a static in-memory queue of at
 * most five. download checks access and, when SSO is on and the user is signed in, refreshes the
 * token before checksAndStartsDownload starts, queues or drops the request. downloadComplete
 * clears the record and, when it is given a receiver, starts the head of the queue; init must run
 * before anything touches the queue.
 */
package com.telritec.mobile.news.manager.replica;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IDownloadManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Newspaper download manager
 */
public class NewspaperDownloadManager {

	private static final String TAG = "NewspaperDownloadManager";
	
    /**
     * A new request starts only while the count of recorded downloads is below this value, that
     * is, zero.
     */
    private static final int MAX_DOWNLOADING_NEWSPAPERS = 1;
    /**
     * This is the queue's capacity, and the size check before each add keeps add from meeting a
     * full queue.
     */
    private static final int MAX_PENDING_NEWSPAPERS = 5;

    /**
     * Set on every cancel call, whether or not the newspaper was downloading or queued.
     */
    private static REPNewspaper mLastNewspaperCancelled;

    private static ArrayBlockingQueue<REPNewspaper> mQueuePendingDownloads;

    public static void init() {

        mQueuePendingDownloads = new ArrayBlockingQueue<>(MAX_PENDING_NEWSPAPERS);
    }

    private static synchronized void start(Context context, DownloadBroadcastReceiver downloadBroadcastReceiver, REPNewspaper newspaper) {

        // The reference is stored on the newspaper before it is saved, so the record in
        // preferences carries it for cancel to find later.
        long downloadReference = downloadBroadcastReceiver.startDownload(newspaper);
        newspaper.setDownloadReference(downloadReference);

        PreferencesManager.addPrefReaderDownloadingNewspaper(context, newspaper.getId(), new Gson().toJson(newspaper));
    }

    public static synchronized void download(final Activity activity, final IDownloadManager iDownloadManager, final DownloadBroadcastReceiver downloadBroadcastReceiver, final REPNewspaper newspaper, boolean trackEvent) {

        // Returns with no listener callback when access is refused.
        if (!AccessManagerFactory.getInstance().canDownloadNewspaper(activity, newspaper)) {
            return;
        }

        // When SSO is enabled and the user is signed in, the start waits for ensureValidToken's
        // callback; otherwise it runs at once.
        if (AppConfigurator.isGeneralAccountSSOEnabled(activity) && SSOManager.isAuthenticated(activity)) {
            SSOManager.ensureValidToken(activity, (activity1, extras) ->
                checksAndStartsDownload(activity, iDownloadManager, downloadBroadcastReceiver, newspaper),
            null);
        }
        else {
            checksAndStartsDownload(activity, iDownloadManager, downloadBroadcastReceiver, newspaper);
        }
    }

    private static synchronized void checksAndStartsDownload(Activity activity, IDownloadManager iDownloadManager, DownloadBroadcastReceiver downloadBroadcastReceiver, REPNewspaper newspaper) {

        // Example: with one recorded download the count is 1, which is not below 1, so the
        // newspaper is queued if fewer than five are waiting. With five already waiting, it is
        // neither started nor queued and no listener callback fires.
        if (PreferencesManager.countPrefsReaderDownloadingNewspaper(activity) < MAX_DOWNLOADING_NEWSPAPERS) {
            BridgeKioskFactory.getInstance().trackNewspaperDownloadEvent(newspaper);
            start(activity, downloadBroadcastReceiver, newspaper);
            // The listener is called through runOnUiThread, so it runs on the UI thread whichever
            // thread this method runs on.
            activity.runOnUiThread(() -> iDownloadManager.onDownloadStarted(newspaper));
        } else if (mQueuePendingDownloads.size() < MAX_PENDING_NEWSPAPERS){
            mQueuePendingDownloads.add(newspaper);
            activity.runOnUiThread(() -> iDownloadManager.onDownloadPending(newspaper));
        }
    }

    public static synchronized void cancel(Context context, DownloadBroadcastReceiver downloadBroadcastReceiver, REPNewspaper newspaper) {
        mLastNewspaperCancelled = newspaper;
        try {
            // A recorded download is cancelled in the receiver and then closed through
            // downloadComplete. That call may start the next queued newspaper before this one's
            // files are deleted.
            if (isDownloading(context, newspaper)) { // Newspaper is downloading

                long downloadReference = getDownloadReference(context, newspaper);
                // getDownloadReference returns zero when no record is found, and in that case no
                // receiver cancel is attempted.
                if (downloadReference != 0) {
                    downloadBroadcastReceiver.cancelDownload(downloadReference);
                }

                downloadComplete(context, downloadBroadcastReceiver, newspaper);
                ReplicaFilesHelper.deleteAllFiles(context, newspaper);

            } else if (isPending(newspaper)) {
                // A queued newspaper is only taken out of the queue, since nothing was started for
                // it.
                mQueuePendingDownloads.remove(newspaper);
            }
        } catch (ExternalStorageUnmountedException externalEx) {
            ExceptionHelper.handleException(TAG, externalEx, true);
        }
    }

    public static void downloadComplete(Context context, DownloadBroadcastReceiver downloadBroadcastReceiver, REPNewspaper newspaper) {
        // The record is removed first, so the count of recorded downloads drops before the next
        // start.
        PreferencesManager.removePrefReaderDownloadingNewspaper(context, newspaper.getId());
        // With a null receiver, as handleDownloadsEnded passes, only the record is cleared and the
        // queue is left untouched.
        if (downloadBroadcastReceiver != null) {
            if (!mQueuePendingDownloads.isEmpty()) {
                REPNewspaper nextNewspaperInQueue = mQueuePendingDownloads.element();
                mQueuePendingDownloads.remove(nextNewspaperInQueue);
                // The promoted newspaper starts directly, without the access check, count check,
                // tracking or any listener callback.
                start(context, downloadBroadcastReceiver, nextNewspaperInQueue);
            }
        }
    }

    public static void handleDownloadsEnded(Context context) {
        for (final REPNewspaper newspaper : PreferencesManager.getAllPrefsReaderDownloadingNewspaper(context)) {
            // Any recorded newspaper the receiver no longer reports as downloading is treated as
            // finished: its temporary zip is renamed, its record is cleared and ReaderManager is
            // told.
            if (!DownloadBroadcastReceiver.isNewspaperDownloading(context, newspaper)) {
            	DownloadBroadcastReceiver.renameZipOnDownloadFinished(new File(DownloadBroadcastReceiver.getNewspaperTempZipPath(newspaper)).getAbsolutePath());
                downloadComplete(context, null, newspaper);
                ReaderManager.onDownloadFinished(context, newspaper);
            }
        }
    }

    public static boolean isDownloading(Context context, REPNewspaper newspaper) {
        return PreferencesManager.containsPrefReaderDownloadingNewspaper(context, newspaper.getId());
    }

    public static boolean isPending(REPNewspaper newspaper) {
        return mQueuePendingDownloads.contains(newspaper);
    }

    public static REPNewspaper getLastNewspaperCancelled() {
        return mLastNewspaperCancelled;
    }

    private static long getDownloadReference(Context context, REPNewspaper newspaper) {

        long return_ = 0;
        // Reads the stored record, because that record holds the reference saved by start.
        REPNewspaper newspaperFromPref = PreferencesManager.getPrefReaderDownloadingNewspaper(context, newspaper.getId());
        if (newspaperFromPref != null) {
            return_ = newspaperFromPref.getDownloadReference();
        }
        return return_;

    }

    /**
     * Goes straight to the count and queue checks, skipping the access check and the SSO token
     * step that download performs.
     */
    public static void restartDownload(final Activity activity, final IDownloadManager iDownloadManager, final DownloadBroadcastReceiver downloadBroadcastReceiver, final REPNewspaper newspaper) {
        checksAndStartsDownload(activity, iDownloadManager, downloadBroadcastReceiver, newspaper);
    }

    public static REPNewspaper checkForNextNewspaperInQueue() {
        // Takes the head out of the queue and returns it, or returns null when the queue is empty;
        // this method does not start it.
        if (mQueuePendingDownloads.size() > 0) {
            REPNewspaper nextNewspaperInQueue = mQueuePendingDownloads.element();
            mQueuePendingDownloads.remove(nextNewspaperInQueue);
            return nextNewspaperInQueue;
        }
        return null;
    }

}
