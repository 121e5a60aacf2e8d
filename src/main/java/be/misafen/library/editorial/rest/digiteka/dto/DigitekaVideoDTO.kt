/*
 * Holds one video record decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties, and turns it into a Video entity. toEntity rejects records that lack any
 * of four required fields, then passes embed and iframe through DigitekaUtils.replaceZone with the
 * configured video zone. It reads mdtk and zone values back from that rewritten iframe to build
 * the playback URL, and copies the rest of the record as is.
 */
package be.misafen.library.editorial.rest.digiteka.dto

import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.utils.DigitekaUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON key that is absent decodes to null instead of failing
 * the whole record.
 */
@Serializable
data class DigitekaVideoDTO(
    val id: String? = null,

    @SerialName("video_id")
    val videoId: String? = null,

    @SerialName("content_type")
    val contentType: String? = null,

    @SerialName("creation_date")
    val creationDate: String? = null,

    @SerialName("creation_time")
    val creationTime: Double? = null,

    @SerialName("update_date")
    val updateDate: String? = null,

    @SerialName("update_time")
    val updateTime: Double? = null,

    @SerialName("publication_date")
    val publicationDate: String? = null,

    val title: String? = null,

    val authors: String? = null,

    val tags: String? = null,

    val description: String? = null,

    val image: String? = null,

    @SerialName("image_high")
    val imageHigh: String? = null,

    @SerialName("image_large")
    val imageLarge: String? = null,

    @SerialName("image_original")
    val imageOriginal: String? = null,

    val facebook: String? = null,

    @SerialName("lengthvideo")
    val lengthVideo: Int? = null,

    @SerialName("external_id")
    val externalId: String? = null,

    val label: String? = null,

    @SerialName("id_label")
    val labelId: String? = null,

    val embed: String? = null,

    val iframe: String? = null
) {
    /**
     * Convert this digiteka's video DTO to a cea video Entity
     *
     * @param config Wrapper with the digiteka config [be.misafen.library.editorial.entity.ConfigWrapper]
     * @return [be.misafen.library.editorial.entity.Video] or {null} if one mandatory field is null or empty
     */
    fun toEntity(config : ConfigWrapper): Video? {
        // isNullOrBlank also rejects whitespace-only values, so a title of "  " yields null.
        // Passing this check smart-casts the four fields to non-null for the calls below.
        if (this.videoId.isNullOrBlank() || this.title.isNullOrBlank() || this.embed.isNullOrBlank() || this.iframe.isNullOrBlank()) {
            return null;
        }

        // These locals shadow the properties; the rewritten values, not the raw ones, are stored
        // in the Video.
        val embed = DigitekaUtils.replaceZone(this.embed, config.digiteka.mdtkZoneVideos);
        val iframe = DigitekaUtils.replaceZone(this.iframe, config.digiteka.mdtkZoneVideos);

        // This must run after the iframe rewrite, because mdtk and zone are read from the
        // rewritten iframe. With base "B", mdtk "M", zone "Z" and videoId "v1", this gives
        // "B/deliver/generic/iframe/mdtk/M/zone/Z/src/v1".
        val src = config.digiteka.baseUrl + "/deliver/generic/iframe/mdtk/" + DigitekaUtils.getMdkt(iframe) + "/zone/" + DigitekaUtils.getZone(iframe) + "/src/" + this.videoId;

        // id falls back to videoId only when id is null, so an empty id is kept. A missing
        // lengthVideo becomes 0.
        return Video(
            id = this.id ?: this.videoId,
            videoId = this.videoId,
            title = this.title,
            url = src,
            lengthVideo = this.lengthVideo ?: 0,
            embed = embed,
            iframe = iframe,
            contentType = this.contentType,
            creationDate = this.creationDate,
            creationTime = this.creationTime,
            updateDate = this.updateDate,
            updateTime = this.updateTime,
            publicationDate = this.publicationDate,
            authors = this.authors,
            tags = this.tags,
            description = this.description,
            image = this.image,
            imageHigh = this.imageHigh,
            imageLarge = this.imageLarge,
            imageOriginal = this.imageOriginal,
            facebook = this.facebook,
            externalId = this.externalId,
            label = this.label,
            labelId = this.labelId,
            null
        );
    }
}
