/*
 * Answers device questions for the legacy screens from the current resources configuration. Tablet
 * checks use smallestScreenWidthDp, which does not change when the device rotates, so a device
 * keeps its size class in both orientations. The network check goes to ConnectivityHelper. The
 * downloads folder comes from the system, and a failure is turned into a checked exception.
 */
package com.telritec.mobile.common.helper

import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import com.telritec.mobile.common.exception.ExternalStorageUnmountedException
import com.telritec.mobile.common.helper.android.ConnectivityHelper
import com.telritec.mobile.utils.R
import java.io.File
import java.util.Locale

/**
 * Device facts for the legacy screens. A tablet is a screen at least 600 dp wide on its short side;
 * from 720 dp it is a large one.
 */
object AppHelper {

    /**
     * False without a context.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        context != null && context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * True only in the band 600 ≤ smallestScreenWidthDp < 720. For example, 650 dp is small, while
     * 720 dp is large and so is not small.
     */
    @JvmStatic
    fun isTabletSmall(context: Context): Boolean =
        isTablet(context) && !isTabletLarge(context)

    /**
     * No lower bound is checked here, but every value of 720 or more also passes the 600 test of
     * isTablet. Unlike isTablet, this does not accept a null context.
     */
    @JvmStatic
    fun isTabletLarge(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 720

    /**
     * A tablet of at least 720 dp on its short side.
     */
    @JvmStatic
    fun isTabletXLarge(context: Context): Boolean = isTabletLarge(context)

    @JvmStatic
    fun isSmartphone(context: Context): Boolean = !isTablet(context)

    /**
     * Anything that is not landscape counts as portrait, including a square or undefined
     * orientation.
     */
    @JvmStatic
    fun isPortrait(context: Context): Boolean = !isLandscape(context)

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Any active, connected network counts, however slow. Use ConnectivityHelper.isConnectedFast
     * to test speed.
     */
    @JvmStatic
    fun isNetworkConnection(context: Context): Boolean = ConnectivityHelper.isConnected(context)

    /**
     * The app language, from the string conf__general__language__locale (e.g. "fr_FR").
     */
    @JvmStatic
    fun getLocale(context: Context): Locale =
        Locale.forLanguageTag(context.getString(R.string.conf__general__language__locale).replace('_', '-'))

    /**
     * The app's folder for downloaded newspapers on the external storage, which the system gives
     * only while that storage is mounted.
     */
    @JvmStatic
    @Throws(ExternalStorageUnmountedException::class)
    fun getDownloadsDirectory(context: Context): File {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // getExternalFilesDir returns null when the storage cannot be reached. Callers get the
        // checked exception here rather than a null File later on.
        if (directory == null) {
            throw ExternalStorageUnmountedException("External storage is not mounted")
        }
        return directory
    }
}
