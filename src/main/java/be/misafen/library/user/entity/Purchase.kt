package be.misafen.library.user.entity

/**
 * A store purchase to record on the SSO: [id] is the store's order id.
 */
data class Purchase(
    val id: String,
    val product: PurchaseConfig.Product,
    val price: Double,
    val purchaseToken: String
) {
    /** What proves the purchase to the SSO: the store's purchase token. */
    val data: String
        get() = purchaseToken
}
