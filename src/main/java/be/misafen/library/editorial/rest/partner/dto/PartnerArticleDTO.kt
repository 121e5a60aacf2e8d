package be.misafen.library.editorial.rest.partner.dto

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When "freeaccess" is absent from the payload, the article counts as free.
 */
@Serializable
internal data class PartnerArticleDTO(
    val id: String,
    val date: Double? = null,
    val foretitle: String? = null,

    val image: String? = null,
    val intro: String? = null,
    val description: String? = null,

    val chapo: String? = null,
    @SerialName("recruter_name")
    val recruterName: String? = null,

    val title: String? = null,

    val url: String? = null,

    @SerialName("freeaccess")
    val freeAccess : Boolean = true,

    val endDate: Double? = null,

    val synopsis: String? = null,

    val channel: String? = null,

    val channelLogo: String? = null
) {
    /**
     * Each fallback picks the first non-null value, so an empty but present intro still wins over
     * description. A missing date sets both pubDate and updateDate to 0.0, and url fills
     * both url and extUrl.
     */
    fun toEntity(): Article =
        Article(
            id = id,
            body = intro ?: description ?: synopsis  ?: "",
            url = url ?: "",
            foretitle = foretitle ?: recruterName ?: "",
            freeAccess = freeAccess,
            chapo = chapo?:"",
            pubDate = date ?: 0.0,
            title = title ?: "",
            updateDate = date ?: 0.0,
            endDate = endDate ?: 0.0,
            extUrl = url ?: "",
            mainDestinationName = channel ?: "",
            mainDestinationLogo = channelLogo ?: "",
            images = mutableListOf<Image>().apply {
                // A null or blank image gives an empty list rather than an Image with an empty
                // url.
                image?.let { if (it.isNotBlank()) add(Image(defaultUrl = it)) }
            }
        )
}
