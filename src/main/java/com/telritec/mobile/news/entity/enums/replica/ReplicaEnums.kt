/*
 * Names the three replica variants that KioskConfProxy returns and accepts.
 */
package com.telritec.mobile.news.entity.enums.replica

enum class ReplicaEnums {
    STANDARD,
    VDN,
    VDS
}
