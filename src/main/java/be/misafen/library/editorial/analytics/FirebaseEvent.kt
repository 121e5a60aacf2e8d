/*
 * Names the editorial Firebase events. Screen views all share one event name and differ by
 * screenClass. Action events carry their own name and no screen class. Several entries map to the
 * same sent name, so only the entry itself tells them apart in code.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.EventInterface

/** The single event name of every screen view below. */
private const val FIREBASE_EVENT_NAME_SCREEN = "misafen_screen_view"

/**
 * The editorial Firebase events: screen views (told apart by their screen class) and actions on
 * articles, notifications and editions.
 */
enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null,
) : EventInterface {
    ARTICLE(FIREBASE_EVENT_NAME_SCREEN, "article_view"),
    SECTION(FIREBASE_EVENT_NAME_SCREEN, "section_view"),
    FAVORITES(FIREBASE_EVENT_NAME_SCREEN, "favorites_view"),
    NOTIFICATIONS(FIREBASE_EVENT_NAME_SCREEN, "notifications_view"),
    SEARCH(FIREBASE_EVENT_NAME_SCREEN, "search_view"),
    /**
     * Sends exactly what SEARCH sends: the same event name and the same screen class, search_view.
     */
    SEARCH_QUERY(FIREBASE_EVENT_NAME_SCREEN, "search_view"),
    COMMUNE(FIREBASE_EVENT_NAME_SCREEN, "commune_view"),
    COMMUNE_PICKER(FIREBASE_EVENT_NAME_SCREEN, "commune_picker_view"),
    CLUB(FIREBASE_EVENT_NAME_SCREEN, "club_view"),
    CLUB_PICKER(FIREBASE_EVENT_NAME_SCREEN, "club_picker_view"),
    /**
     * From here on screenClass keeps its default null, so these entries are plain action events.
     */
    ARTICLE_END("article_end"),
    ARTICLE_SAVE("article_save"),
    /**
     * All four share entries send article_share; the name does not say which share path was used.
     */
    ARTICLE_SHARE_FACEBOOK("article_share"),
    ARTICLE_SHARE_TWITTER("article_share"),
    ARTICLE_SHARE_WHATSAPP("article_share"),
    ARTICLE_SHARE_NATIVE("article_share"),
    /**
     * In the same way, the four link entries all send article_link.
     */
    ARTICLE_LINKS_LIST("article_link"),
    ARTICLE_LINKS_LINKED_ARTICLE("article_link"),
    ARTICLE_LINKS_TAG("article_link"),
    ARTICLE_LINKS_BODY("article_link"),
    NOTIFICATION_SETTINGS("notification_settings"),
    EDITION_CONTEXT_CHANGE("edition_context_change"),
    EDITION_PICK("edition_pick"),
}
