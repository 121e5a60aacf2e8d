/*
 * Declares the Firebase analytics events for the kiosk. Screen views share one event name and
 * differ by screen class, while the download, buy and delete actions carry their own event name
 * and leave screen class null.
 */
package be.misafen.library.newspapers.analytics

import be.misafen.library.core.analytics.EventInterface

enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null
) : EventInterface {
    NEWSPAPERS(FIREBASE_EVENT_NAME_SCREEN, "kiosk_view"),
    NEWSPAPERS_PURCHASES(FIREBASE_EVENT_NAME_SCREEN, "purchases_view"),
    NEWSPAPER_SUPPLEMENTS(FIREBASE_EVENT_NAME_SCREEN, "supplements_view"),
    NEWSPAPER_DETAIL(FIREBASE_EVENT_NAME_SCREEN, "reader_view"),
    NEWSPAPER_DETAIL_ARTICLE(FIREBASE_EVENT_NAME_SCREEN, "replica_article_view"),
    NEWSPAPER_DOWNLOAD("kiosk_newspaper_download"),
    NEWSPAPER_BUY("kiosk_newspaper_buy"),
    NEWSPAPER_DELETE("kiosk_newspaper_delete"),
}
