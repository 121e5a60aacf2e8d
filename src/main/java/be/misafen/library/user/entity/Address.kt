/*
 * Serializable postal address record for a user.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every field.
 */
@Serializable
data class Address(
    val id: String,
    val type: String,
    val number: String,
    val city: String,
    val postalCode: String,
    val street: String,
    val active: Boolean
)
