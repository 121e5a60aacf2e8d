package be.misafen.library.user.entity

/**
 * How a session was opened: one per kind of [Credentials].
 */
enum class LoginType { EMAIL, TOKEN, SOCIAL }
