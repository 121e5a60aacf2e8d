package be.misafen.library.user.entity

/**
 * The subscription products; each matches a key of [PurchaseConfig.products].
 */
enum class ProductType { START_MONTH, START_YEAR, PREMIUM_MONTH, PREMIUM_YEAR }
