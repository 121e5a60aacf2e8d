/*
 * Holds one purchase record as a kotlinx-serializable data class, nesting two serializable
 * parameter types.
 */
package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

@Serializable
data class InsertPurchaseDTO(
    val id: String,
    val applicationID: String,
    val loginID: String?,
    val anonymousID: String,
    val paymentMode: String,
    val paymentID: String,
    val type: String,
    val offerID: String,
    val renewable: Boolean,
    val price: Double,
    val campaign: String?,
    val purchaseParameters: PurchaseParameters,
    val accessParameters: AccessParameters
) {
    /**
     * Every field defaults to null, so input that leaves any of them out still decodes.
     */
    @Serializable
    data class PurchaseParameters(
        val sku: String? = null,
        val token: String? = null,
        val receiptData: String? = null
    )

    /**
     * The lg field has no default, so decoding fails when input lacks it.
     */
    @Serializable
    data class AccessParameters(
        val lg: String
    )
}
