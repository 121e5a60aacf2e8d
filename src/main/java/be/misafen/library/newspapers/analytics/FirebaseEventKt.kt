/*
 * Shared event name for every screen-view entry of FirebaseEvent.
 */
package be.misafen.library.newspapers.analytics

internal const val FIREBASE_EVENT_NAME_SCREEN = "misafen_screen_view"
