/*
 * Pairs a newsletter name with its active flag; both must be present when decoding.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
data class Newsletter(
    val newsletter: String,
    val active: Boolean
)
