/*
 * Serializable destination record whose four string fields may each be omitted when decoding.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
class Destination(
    val url: String = "",
    val code: String = "",
    val name: String = "",
    val layout: String = ""
)
