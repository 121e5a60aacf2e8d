/*
 * Bundles a purchase product with its type, price text and an optional source page.
 */
package be.misafen.library.user.entity

class ProductAnalytics(
    val product: PurchaseConfig.Product,
    val type: ProductType,
    val price: String,
    val fromPage: String?
)
