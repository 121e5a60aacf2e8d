package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * ## Description
 *
 * Taxonomy representation of an author
 *
 * @property name Name of the author
 * @property id ID of the author
 * @property quality Quality of the author
 * @property redaction Redaction of the author
 * @property drawingUrl URL for the author's drawing
 * @property photoUrl URL for the author's photo
 * @property thumbnailUrl URL for the author's thumbnail image
 * @property isClickable Indicates if the author is clickable
 */
@Serializable
data class Author(
    override val name: String,
    override val id: String? = null,
    val quality: String? = null,
    val redaction: String? = null,
    val drawingUrl: String? = null,
    val photoUrl: String? = null,
    val thumbnailUrl: String? = null,
    val isClickable: Boolean = false,
) : TaxonomyTerm
