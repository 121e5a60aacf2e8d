package be.misafen.library.user.entity

/**
 * The social accounts a user may sign in with. The SSO receives the lowercase name.
 */
enum class Social { APPLE, FACEBOOK, GOOGLE }
