/*
 * Implements the device interface on Android, reading OS, app and hardware details from Build and
 * the global application. It keeps an anonymous device id in the prefs_sso preferences. The id is
 * created on first request and reused until resetAnonymousUUID removes it, after which the next
 * call makes a fresh one; getDeviceId returns that same value.
 */
package be.misafen.library.core.device

import android.os.Build

import be.misafen.library.core.prefs.Preferences
import be.misafen.library.core.utils.application

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class DeviceUtils : DeviceUtilsInterface {

    private val preferences = Preferences("prefs_sso")

    companion object {
        private const val PREF_UUID = "prefs_sso_deviceId"
        // Shared by every instance, so isTablet() reports false until something sets this flag.
        var isTablet = false
    }

    override fun getOsName(): String = "Android"

    override fun getOsVersion(): String = Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT

    override fun getAppIdentifier(): String = application.packageName

    override fun getAppVersion(): String {
        val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        return pInfo.versionName!!
    }

    override fun getDeviceName(): String = "${Build.MANUFACTURER}/${Build.MODEL}"

    override fun isTablet(): Boolean = isTablet

    override fun getAnonymousUUID(): String {
        // A stored id is returned as is; otherwise a random UUID is saved so that later calls
        // agree.
        val uuid = preferences.getString(PREF_UUID)
        if (uuid != null) return uuid
        val newUuid = UUID.randomUUID().toString()
        preferences.setString(PREF_UUID, newUuid)
        return newUuid
    }

    @Throws(IOException::class)
    override fun contentOfFile(name: String, extension: String): ByteArray = application.assets.open("$name.$extension").use { it.readBytes() }

    override fun getDeviceId(): String = getAnonymousUUID()

    // Seconds since the epoch
    override fun getCurrentTime(): Long = System.currentTimeMillis() / 1000

    /**
     * Returns milliseconds since the epoch as a Double, not the seconds of getCurrentTime, or null
     * when parsing fails.
     */
    override fun parseDate(format: String, dateString: String): Double? =
        try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            val date = formatter.parse(dateString)
            date?.time?.toDouble()
        } catch (e: Exception) {
            null
        }

    /**
     * Expects milliseconds, matching parseDate; any formatting error returns null.
     */
    override fun formatTimestamp(format: String, timestamp: Double): String? =
        try {
            val date = Date(timestamp.toLong())
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            null
        }

    override fun resetAnonymousUUID() {
        preferences.remove(PREF_UUID)
    }
}
