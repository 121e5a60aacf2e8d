/*
 * Holds one parsed feed item and turns it into an Article entity carrying a single Video built
 * from the same fields.
 */
package be.misafen.library.editorial.rest.rss.dto

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Image
import be.misafen.library.editorial.entity.Video

import kotlinx.serialization.Serializable

@Serializable
data class ArticleRSSDTO(
    var id: String? = null,
    var title: String? = null,
    var link: String? = null,
    var playerLink: String? = null,
    var duration: Int? = null,
    var timestamp: Double? = null,
    var imageUrl: String? = null
) {
    fun toEntity(): Article? {
        // All four of id, title, link and playerLink must be non-null and non-blank; a blank guid,
        // for example, makes this return null instead of an Article.
        return if ((id ?: "").isNotBlank() && (title ?: "").isNotBlank() && (link ?: "").isNotBlank() && (playerLink ?: "").isNotBlank()) {
            val images = mutableListOf<Image>()

            // The image list holds at most one entry and stays empty when the item had no
            // enclosure URL.
            imageUrl?.let { images.add(Image(it)) }

            val videos = mutableListOf<Video>()

            // A missing duration becomes a video length of 0.
            videos.add(
                Video(
                    videoId = id!!,
                    id = id!!,
                    title = title!!,
                    url = link!!,
                    lengthVideo = duration ?: 0,
                    iframe = playerLink
                )
            )

            // A missing timestamp becomes pubDate 0.0, and the article shares its id and link with
            // its video.
            Article(
                id = id!!,
                title = title!!,
                type = "package_video",
                url = link!!,
                images = images.toList(),
                videos = videos.toList(),
                pubDate = timestamp ?: 0.0
            )
        } else {
            null
        }
    }
}
