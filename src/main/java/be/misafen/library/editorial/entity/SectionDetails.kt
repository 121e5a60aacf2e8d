/*
 * Serializable section with display text, a link and its articles; omitted imageUrl or
 * totalResults decode as null.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class SectionDetails(
	val id: String,
	val breadcrumb: String,
	val context: String,
	val description: String,
	val title: String,
	val link: String,
	val imageUrl: String? = null,
	val totalResults: Int? = null,
	val articles: List<Article>
)
