/*
 * A serializable record for one video entry in a section, passed to SectionItem as type VIDEO. It
 * holds the video's identifiers, title, URL, length, optional metadata and a layout.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization requires id, videoId, title, url and lengthVideo. Any other
 * field missing from the input takes its default: null, or NORMAL for layout. Layout is a var, so
 * it can be reassigned after construction.
 */
@Serializable
data class Video(
		val id: String,
		val videoId: String,
		val title: String,
		val url: String,
		val lengthVideo: Int,
		val embed: String? = null,
		val iframe: String? = null,
		val contentType: String? = null,
		val creationDate: String? = null,
		val creationTime: Double? = null,
		val updateDate: String? = null,
		val updateTime: Double? = null,
		val publicationDate: String? = null,
		val authors: String? = null,
		val tags: String? = null,
		val description: String? = null,
		val image: String? = null,
		val imageHigh: String? = null,
		val imageLarge: String? = null,
		val imageOriginal: String? = null,
		val facebook: String? = null,
		val externalId: String? = null,
		val label: String? = null,
		val labelId: String? = null,
		val geolocId: String? = null,
		var layout: Article.Layout = Article.Layout.NORMAL
) : SectionItem(SectionItem.Type.VIDEO)
