/*
 * Lists the analytics events with the Piano event kind each one reports as, exposed through
 * PianoEventInterface. Screen events pair PAGE_DISPLAY with a page type string, while interaction
 * events leave the page type at its null default.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.analytics.PianoEventName

enum class PianoEvent(
    override val pianoName: PianoEventName,
    override val pageType: String? = null
) : PianoEventInterface {
    SECTION(PianoEventName.PAGE_DISPLAY, "section_view"),
    ARTICLE(PianoEventName.PAGE_DISPLAY, "article_view"),
    FAVORITES(PianoEventName.PAGE_DISPLAY, "favorites_view"),
    COMMUNE(PianoEventName.PAGE_DISPLAY, "commune_view"),
    COMMUNE_PICKER(PianoEventName.PAGE_DISPLAY, "commune_picker_view"),
    CLUB(PianoEventName.PAGE_DISPLAY, "club_view"),
    CLUB_PICKER(PianoEventName.PAGE_DISPLAY, "club_picker_view"),
    SEARCH(PianoEventName.PAGE_DISPLAY, "search_view"),
    /**
     * Shares the "search_view" page type with SEARCH, so the two constants carry identical values
     * and differ only as enum constants.
     */
    SEARCH_QUERY(PianoEventName.PAGE_DISPLAY, "search_view"),
    NOTIFICATIONS(PianoEventName.PAGE_DISPLAY, "notifications_view"),
    STOCK(PianoEventName.PAGE_DISPLAY, "stock_view"),
    AGENDA(PianoEventName.PAGE_DISPLAY, "agenda_view"),
    /**
     * From here on no page type is passed, so pageType stays null for every remaining constant.
     */
    ARTICLE_SHARE_FACEBOOK(PianoEventName.ELEMENT_CLICK),
    ARTICLE_SHARE_TWITTER(PianoEventName.ELEMENT_CLICK),
    ARTICLE_SHARE_WHATSAPP(PianoEventName.ELEMENT_CLICK),
    ARTICLE_SHARE_NATIVE(PianoEventName.ELEMENT_CLICK),
    ARTICLE_CROSS_LINKING(PianoEventName.ELEMENT_CLICK),
    ARTICLE_CROSS_LINKING_ALSO_IN(PianoEventName.ELEMENT_CLICK),
    ARTICLE_CROSS_LINKING_HOME_PAGE(PianoEventName.ELEMENT_CLICK),
    ARTICLE_CROSS_LINKING_INLINE(PianoEventName.ELEMENT_CLICK),
    /**
     * The only constant using ELEMENT_DISPLAY; every other constant without a page type is an
     * ELEMENT_CLICK.
     */
    ARTICLE_END(PianoEventName.ELEMENT_DISPLAY),
    ARTICLE_CLICK(PianoEventName.ELEMENT_CLICK),
    MENU_BURGER(PianoEventName.ELEMENT_CLICK),
    MENU_HEADER(PianoEventName.ELEMENT_CLICK),
    MENU_TABBAR(PianoEventName.ELEMENT_CLICK),
    SWIPE_SECTION(PianoEventName.ELEMENT_CLICK);
}
