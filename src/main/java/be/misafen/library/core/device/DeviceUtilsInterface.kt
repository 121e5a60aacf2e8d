/*
 * Declares the device and app facts the library needs, plus time and date helpers; the device type
 * and user agent are derived from the other members by default.
 */
package be.misafen.library.core.device

import java.io.IOException

interface DeviceUtilsInterface {
    fun getOsName(): String
    fun getOsVersion(): String
    fun getAppIdentifier(): String
    fun getAppVersion(): String
    fun getDeviceName(): String
    fun isTablet(): Boolean
    fun getAnonymousUUID(): String

    @Throws(IOException::class)
    fun contentOfFile(name: String, extension: String): ByteArray
    /**
     * The label depends only on isTablet(), so any non-tablet reports Smartphone.
     */
    fun getDeviceType(): String = if (isTablet()) "Tablet" else "Smartphone"
    fun getDeviceId(): String
    /**
     * Cache compares this value against maxAge and disk modification times.
     */
    fun getCurrentTime(): Long
    /**
     * For example "MisafenApp-<package>/1.0 (Android 14/34; Maker/Model)".
     */
    fun getUserAgent(): String = "MisafenApp-${getAppIdentifier()}/${getAppVersion()} (${getOsName()} ${getOsVersion()}; ${getDeviceName()})"
    fun parseDate(format: String, dateString: String): Double?
    fun formatTimestamp(format: String, timestamp: Double): String?

    fun resetAnonymousUUID()
}
