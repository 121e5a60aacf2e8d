/*
 * The four combinations of signed in or not and subscribed or not.
 */
package be.misafen.library.core.access.entity

/** Who the user is, for access: signed in or not, subscribed or not. */
enum class AccessStatus {
    ANONYMOUS,
    ANONYMOUS_SUBSCRIBED,
    LOGGED,
    LOGGED_SUBSCRIBED,
}
