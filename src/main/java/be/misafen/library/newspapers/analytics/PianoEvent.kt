/*
 * Declares the Piano events for the kiosk and reader. Six are page displays tagged with a page
 * type, and the download and kiosk CTA are element clicks whose page type defaults to null.
 */
package be.misafen.library.newspapers.analytics

import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.analytics.PianoEventName

enum class PianoEvent(
    override val pianoName: PianoEventName,
    override val pageType: String? = null
) : PianoEventInterface {
    NEWSPAPERS(PianoEventName.PAGE_DISPLAY, "kiosk_view"),
    NEWSPAPERS_PURCHASES(PianoEventName.PAGE_DISPLAY, "purchases_view"),
    NEWSPAPER_DETAIL(PianoEventName.PAGE_DISPLAY, "reader_view"),
    NEWSPAPER_READ(PianoEventName.PAGE_DISPLAY, "reader_swipe_view"),
    NEWSPAPER_ARTICLE(PianoEventName.PAGE_DISPLAY, "reader_article_view"),
    NEWSPAPER_ARTICLE_READ(PianoEventName.PAGE_DISPLAY, "reader_article_swipe_view"),
    NEWSPAPER_DOWNLOAD(PianoEventName.ELEMENT_CLICK),
    NEWSPAPER_CTA_KIOSK(PianoEventName.ELEMENT_CLICK),
}
