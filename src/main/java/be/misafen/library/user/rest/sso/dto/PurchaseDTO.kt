/*
 * Holds one purchase record for kotlinx.serialization; every field has a default, so decoding
 * input that lacks a key still succeeds.
 */
package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

/**
 * offerIDs is a single String, so a JSON array in that field fails to decode.
 */
@Serializable
data class PurchaseDTO(
    val id: String = "",
    val federationID: String = "",
    val applicationID: String = "",
    val loginID: String = "",
    val anonymousID: String = "",
    val offerID: String = "",
    val offerIDs: String = "",
    val paymentID: String = "",
    val price: Double = 0.0,
    val purchaseDate: String = "",
    val modified: String = "",
    val renewable: Boolean = false,
    val start: String = ""
)
