/*
 * Reads available RAM from the system activity service and free space on the app's external files
 * volume, returning each as a human-readable string, and can wipe the application cache directory.
 */
package com.telritec.mobile.clones.utils

import android.app.ActivityManager
import android.content.Context
import android.os.StatFs
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object SystemUtils {

    fun getMemorySizeHumanized(context: Context): String {
        val mi: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)

        val df = DecimalFormat("#.##")
        val ko: Double = mi.availMem / 1024.0
        val mo: Double = mi.availMem / 1048576.0
        val go: Double = mi.availMem / 1073741824.0
        val to: Double = mi.availMem / 1099511627776.0

        // Units are tried largest first with a strict greater-than, so exactly 1 GiB (go = 1.0)
        // falls through to "1024 MB".
        return if (to > 1) {
            "${df.format(to)} TB"
        } else if (go > 1) {
            "${df.format(go)} GB"
        } else if (mo > 1) {
            "${df.format(mo)} MB"
        } else if (ko > 1) {
            "${df.format(ko)} KB"
        } else {
            "${df.format(mi.availMem)} Bytes"
        }
    }

    fun getAvailableMemory(context: Context): String {
        val path = context.getExternalFilesDir(null)
        val stats = StatFs(path?.path)
        val megAvailable = stats.blockSizeLong * stats.availableBlocksLong
        // Zero or negative space returns a bare "0" with no unit, which also keeps log10 away from
        // zero.
        return if (megAvailable <= 0) {
            "0"
        } else {
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // Floor of log base 1024; 5,000,000 bytes gives 2, so 5000000 / 1048576 ≈ 4.77 formats
            // as "4.8 MB".
            val digitGroups = (log10(megAvailable.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(
                megAvailable / 1024.0.pow(digitGroups.toDouble()),
            ) + " " + units[digitGroups]
        }
    }

    fun deleteCache(context: Context): Boolean {
        // Returns false if any file under the cache directory could not be deleted.
        return context.applicationContext.cacheDir.deleteRecursively()
    }
}
