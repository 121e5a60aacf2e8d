package be.misafen.library.user.entity

/**
 * Where the subscription offer was opened from.
 */
enum class OfferContext { ARTICLE, MENU, NEWSPAPER, OTHER, UPGRADE }
