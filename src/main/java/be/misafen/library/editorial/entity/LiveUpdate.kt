/*
 * Serializable live update whose title and content may both be absent and then default to null.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class LiveUpdate (
   val title : String? = null,
   val content : String? = null
)
