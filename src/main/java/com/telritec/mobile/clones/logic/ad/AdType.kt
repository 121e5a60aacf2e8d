/*
 * Lists the ad formats, each with a fixed string key.
 */
package com.telritec.mobile.clones.logic.ad

enum class AdType(val key: String) {
    BANNER("banner"),
    IMU("imu"),
    NATIVE_AD("native")
}
