package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * Editor taxonomy term.
 */
@Serializable
data class Editor(
    override val name: String,
    override val id: String? = null,
    val uri: String? = null,
    val feed: String? = null,
) : TaxonomyTerm
