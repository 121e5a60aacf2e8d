/*
 * Enumerates the consent vendors, each paired with the identifier string the consent layer uses
 * for it.
 */
package com.telritec.mobile.clones.logic.didomi

/**
 * Global [Vendor]
 */
enum class Vendor(val id: String) {
    AIRSHIP("c:airship"),
    /**
     * Shares its id string with PIANO below.
     */
    ATINTERNET("c:piano"),
    CXENSE("412"),
    FACEBOOK("facebook"),
    GEMIUS("328"),
    GOOGLE("google"),
    ACPM("onenext"),
    OUTBRAIN("164"),
    PIANO("c:piano"),
    SMARTAD("45"),
    TABOOLA("42"),
    TEADS("132"),
    TWITTER("twitter"),
    VIEWPAY("571"),
    WEBORAMA("weborama")
}
