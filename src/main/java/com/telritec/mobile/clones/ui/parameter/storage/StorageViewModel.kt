/*
 * Tracks how many bytes the app's cache directory and its stored newspaper files use, and derives
 * their total as LiveData for the settings screen. computeSizes posts new counts, and the two
 * clear methods delete files and then call it. The analytics tracker comes from the Kodein
 * `instance()` delegate.
 */
package com.telritec.mobile.clones.ui.parameter.storage

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import be.misafen.library.analytics.PianoEvent
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.SystemUtils
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper
import org.kodein.di.instance

class StorageViewModel : BaseViewModel() {

    companion object {
        private const val NEWSPAPER_FOLDER = "newspaper"
    }

    private val analyticsTracker: Tracker by instance()

    /**
     * Starting at 0 gives totalSize a sum to work with before computeSizes has run.
     */
    val cacheSize = MutableLiveData(0L)
    val newspaperSize = MutableLiveData(0L)

    // Sum of the cache and newspaper sizes, refreshed whenever either changes
    val totalSize = MediatorLiveData<Long>()

    init {
        // Each handler adds the new value to the other source's current one, so a cache of 2000
        // arriving while newspapers hold 5000 gives 7000.
        totalSize.addSource(cacheSize) {
            totalSize.value = it + (newspaperSize.value ?: 0L)
        }
        totalSize.addSource(newspaperSize) {
            totalSize.value = it + (cacheSize.value ?: 0L)
        }
        // Without this, totalSize would stay null until a source emitted while it was observed.
        totalSize.value = 0L
    }

    fun computeSizes(context: Context) {
        // postValue lets this be called from any thread, and if several values are posted before
        // dispatch, only the last one is delivered.
        newspaperSize.postValue(ReplicaFilesHelper.getStorageConsumption(context))

        // listFiles() returns null when the directory can't be listed; cacheSize then keeps its
        // previous value. Files in subdirectories are included.
        context.cacheDir.listFiles()?.let { files ->
            var size = 0L
            files.forEach {
                // walkTopDown includes the entry itself, so a top-level file counts once and
                // directories add all the regular files below them.
                size += it.walkTopDown().filter { f -> f.isFile }.sumOf { f -> f.length() }
            }
            cacheSize.postValue(size)
        }
    }

    fun clearCache(context: Context): Boolean {
        val result = SystemUtils.deleteCache(context)
        // Recomputing even after a failure means that partial deletions still show up.
        computeSizes(context)
        return result
    }

    fun clearNewspaper(context: Context) {
        ReplicaFilesHelper.purgeAllNewspapers(context)
        computeSizes(context)
    }

    fun trackStorageView() {
        // This sends one event per call, and the fragment calls it once each time its view is
        // created.
        analyticsTracker.track(PianoEvent.SETTINGS_STORAGE)
    }

}
