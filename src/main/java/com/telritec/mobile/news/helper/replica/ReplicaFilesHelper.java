/*
 * Manages the files one replica newspaper leaves on disk: the zip, its unzipped folder, a full
 * PDF, a temporary download zip and numbered zips from failed attempts. isOnDisk gates the zip and
 * the unzipped folder, so while a download is running or pending, or for the newspaper last
 * cancelled, those two are neither deleted nor counted. deleteAllFiles and getNewspaperFilesSize
 * walk the same set of files, so the size reported for a newspaper matches what its deletion
 * removes. Deletion then also drops the database record, marks the newspaper DELETED, refreshes
 * the info cache and posts an update event.
 */
package com.telritec.mobile.news.helper.replica;

import android.content.Context;

import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.common.util.FileUtils;
import com.telritec.mobile.common.util.ZipUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.NewspapersUpdatedMessageEvent;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ReplicaFilesHelper {

    private static final String TAG = "ReplicaFilesHelper";

    public static boolean isOnDisk(Context context, REPNewspaper newspaper) {
        // A newspaper still downloading or queued is reported as absent even if a partial zip
        // exists.
        if (NewspaperDownloadManager.isDownloading(context, newspaper) || NewspaperDownloadManager.isPending(newspaper)) {
            return false;
        }
        final REPNewspaper lastNewspaperCancelled = NewspaperDownloadManager.getLastNewspaperCancelled();
        // The last cancelled newspaper, matched by id, also counts as absent; otherwise either the
        // unzipped folder or the zip is enough.
        return !(lastNewspaperCancelled != null && lastNewspaperCancelled.getId().equals(newspaper.getId())) && (existsUnzipDirectory(newspaper) || existsZip(newspaper));
    }

    private static File getNewspaperZipFailed(Context context, REPNewspaper newspaper, int numAttempts) {
        String zipAbsolutePath = newspaper.getZipAbsolutePath();
        File fileZip = new File(zipAbsolutePath);
        String fileName = fileZip.getName();
        // The zip name must contain a '.', because the extension is cut at its last dot; "abc.zip"
        // with 3 attempts becomes abc-3.zip in the app's internal files directory, whatever folder
        // the zip itself is in.
        fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        fileZip = new File(context.getFilesDir(), String.format(AppConfigurator.getLocale(), "%s-%d.zip", fileName, numAttempts));
        return fileZip;
    }

    public static boolean unzipNewspaper(REPNewspaper newspaper) {
        try {
            ZipUtils.unzip(newspaper.getZipAbsolutePath(), newspaper.getUnzippedFilesFolderAbsolutePath(), false, true);
            return true;
        } catch (IOException e) {
            ExceptionHelper.handleException(TAG, e, true, "Exception: cannot unzip newspaper.");
            return false;
        }
    }

    public static boolean existsZip(REPNewspaper newspaper) {
        return newspaper.getZipAbsolutePath() != null && new File(newspaper.getZipAbsolutePath()).exists();
    }

    private static boolean existsFullPdf(REPNewspaper newspaper) {
        return newspaper.getFullPdfAbsolutePath() != null && new File(newspaper.getFullPdfAbsolutePath()).exists();
    }

    public static boolean existsUnzipDirectory(REPNewspaper newspaper) {
        // A null unzip path counts as not existing.
        return newspaper.getUnzippedFilesFolderAbsolutePath() != null && new File(newspaper.getUnzippedFilesFolderAbsolutePath()).exists();
    }

    private static long getDirectorySize(File dir) {
        long size = 0;
        // listFiles() returns null for a non-directory or on an I/O error, which adds 0; a folder
        // with a 100-byte file and a subfolder holding 50 bytes sums to 150.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getDirectorySize(f) : f.length();
            }
        }
        return size;
    }

    public static void deleteZip(Context context, REPNewspaper newspaper) {
        // Deletes only when isOnDisk is true, so an in-progress, pending or last-cancelled
        // newspaper keeps its zip.
        if (ReplicaFilesHelper.isOnDisk(context, newspaper)) {
            File file = new File(newspaper.getZipAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
        }
    }
    private static void deleteFullPdf(REPNewspaper newspaper) {
        if (ReplicaFilesHelper.existsFullPdf(newspaper)) {
            File file = new File(newspaper.getFullPdfAbsolutePath());
            file.delete();
        }
    }
    public static void deleteAllFiles(Context context, REPNewspaper newspaper) throws ExternalStorageUnmountedException {
        // Attempt numbers 1 through 9 are tried; a failed zip numbered 10 or higher is left in
        // place.
        for (int i = 1; i < 10; ++i) {
            File file = getNewspaperZipFailed(context, newspaper, i);
            if (file.exists()) {
                file.delete();
            }
        }
        File fileTmp = new File(DownloadBroadcastReceiver.getNewspaperTempZipPath(newspaper));
        if (fileTmp.exists()) {
            fileTmp.delete();
        }
        if (isOnDisk(context, newspaper)) {
            File file = new File(newspaper.getZipAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            if (existsUnzipDirectory(newspaper)) {
                FileUtils.deleteDirectory(new File(newspaper.getUnzippedFilesFolderAbsolutePath()));
            }
        }
        // The full PDF is removed whether or not isOnDisk holds.
        deleteFullPdf(newspaper);
        // After the files are gone, the database record is removed, the status is recorded as
        // DELETED, the daily info cache is refreshed and NewspapersUpdatedMessageEvent is posted
        // to subscribers.
        DBNewspapersManager.remove(context, newspaper);

        PreferencesManager.addPrefWorkflowNewspaperStatus(context, newspaper, NewspaperStatus.DELETED);
        ReplicaManager.updateDailyNewspaperInfoCache(context);
        EventBus.getDefault().post(new NewspapersUpdatedMessageEvent());
    }

    public static Long getNewspaperFilesSize(Context context, REPNewspaper newspaper) throws ExternalStorageUnmountedException {
        Long total = 0L;
        for (int i = 1; i < 10; ++i) {
            File file = getNewspaperZipFailed(context, newspaper, i);
            if (file.exists()) {
                total += file.length();
            }
        }
        File fileTmp = new File(DownloadBroadcastReceiver.getNewspaperTempZipPath(newspaper));
        if (fileTmp.exists()) {
            total += fileTmp.length();
        }
        if (isOnDisk(context, newspaper)) {
            File file = new File(newspaper.getZipAbsolutePath());
            if (file.exists()) {
                total += file.length();
            }
            if (existsUnzipDirectory(newspaper)) {
                total += getDirectorySize(new File(newspaper.getUnzippedFilesFolderAbsolutePath()));
            }
        }
        if (existsFullPdf(newspaper)) {
            File pdf = new File(newspaper.getFullPdfAbsolutePath());
            total += pdf.length();
        }
        return total;
    }

    public static Long getStorageConsumption(Context context) {
        Long total = 0L;
        try {
            // An ExternalStorageUnmountedException stops the loop, so the total covers only the
            // newspapers sized before it.
            for (REPNewspaper newspaper : DBNewspapersManager.listAll()) {
                total += getNewspaperFilesSize(context, newspaper);
            }
        } catch (ExternalStorageUnmountedException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
        return total;
    }

    public static void purgeAllNewspapers(Context context) {
        try {
            // A failure stops the purge at that newspaper; those listed after it keep their files.
            for (REPNewspaper newspaper : DBNewspapersManager.listAll()) {
                deleteAllFiles(context, newspaper);
            }
        } catch (ExternalStorageUnmountedException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }
}
