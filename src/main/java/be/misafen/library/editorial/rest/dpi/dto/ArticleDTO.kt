/*
 * Converts a decoded article payload into an `Article` entity, substituting defaults for every
 * absent field. `toEntity` first turns the taxonomy into tags. It then resolves object relations
 * against the object definitions into related articles, images, videos, link lists and live
 * updates, and finally assembles the `Article`. Related articles are converted recursively with
 * the same base URL, config and section context. Decoding failures inside relations are logged and
 * skipped, so a bad relation only shortens a list instead of failing the whole article.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Author
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Image
import be.misafen.library.editorial.entity.MediaEnrichment
import be.misafen.library.editorial.utils.DigitekaUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Every property has a default, so any key may be missing from the JSON; free access defaults to
 * true, while sensitivity and bottom box default to false.
 */
@Serializable
internal data class ArticleDTO(
    val nid: String? = null,
    @SerialName("id_dam") val damId: String? = null,
    val edition: String? = null,
    @SerialName("canonical_domain") val canonicalDomain: String? = null,
    val title: String? = null,
    val foretitle: String? = null,
    val pubDate: Double? = null,
    val updateDate: Double? = null,
    @SerialName("article_cible") val articleCible: String? = null,
    @SerialName("freeaccess") val freeAccess: Boolean = true,
    val isSensitive: Boolean = false,
    val url: String? = null,
    val context: String? = null,
    val type: String? = null,
    val layout: String? = null,
    val chapo: String? = null,
    val body: String? = null,
    val bodyRestricted: String? = null,
    val mainDestination: String? = null,
    val mainDestinationName: String? = null,
    val mainSection: String? = null,
    @SerialName("exturl") val extUrl: String? = null,
    @SerialName("package_type") val packageType: String? = null,
    val breadcrumb: String? = null,
    @SerialName("breadcrumb_details") val breadcrumbDetails: List<BreadcrumbDetailsDTO>? = null,
    @SerialName("package_layout") val packageLayouts: List<PackageLayoutDTO>? = null,
    @SerialName("package_pictogram") val packagePictogram: String? = null,
    @SerialName("media_enrichments") val mediaEnrichments: List<String>? = null,
    val destinations: List<DestinationDTO>? = null,
    @SerialName("object_definitions") val objectDefinitions: JsonElement? = null,
    @SerialName("object_relations") val objectRelations: JsonElement? = null,
    @SerialName("object_relations_event") val objectRelationsEvent: JsonElement? = null,
    val authors: List<AuthorDTO>? = null,
    val taxonomy: Map<String, List<List<TagDTO>>>? = null,
    @SerialName("bottom_box") val bottomBox: Boolean = false,
    val socialSharingBaseUrl: String? = null,
    @SerialName("reading_time") val readingTime: Int? = null,
    @SerialName("number_of_paragraphs") val numberOfParagraphs: Int? = null,
    val articleLen: Int? = null,
    val articleSignes: Int? = null,
    val chapters: List<ChapterDTO>? = null,
    val keywords: String? = null,
    val editor: String? = null,
    val byline: String? = null,
    @SerialName("medias_first_urls") val objectMediasUrls: JsonElement? = null,
    @SerialName("editeurs") val editors: List<List<EditorDTO>>? = null
) {

    // Returns null only when both nid and damId are absent; every other missing value falls back
    // to an empty string, "/", 0.0, null or an empty list.
    fun toEntity(baseUrl: String, config: ConfigWrapper, sectionContext: String? = null): Article? {
        // For each taxonomy key only the first inner list is read, and the key is passed to each
        // tag's conversion. A key whose value has no inner list adds nothing, and a null taxonomy
        // leaves tags null until `orEmpty` below.
        val tags = taxonomy?.entries?.flatMap { tagEntry ->
            tagEntry.value.firstOrNull()?.mapNotNull { tagDTO ->
                tagDTO.toEntity(tagEntry.key)
            } ?: emptyList()
        }

        // These accumulators are filled in place by `parseObjectRelations`.
        val relatedArticles = mutableListOf<ArticleDTO>()
        // Event relations get their own article list, but the image, video, links-list and
        // live-update lists are shared by both relation passes.
        val relatedArticlesEvent = mutableListOf<ArticleDTO>()
        val rawImages = mutableListOf<ImageDTO>()
        val rawVideos = mutableListOf<VideoDTO>()
        val rawLinksLists = mutableListOf<LinksListDTO>()
        val liveUpdates = mutableListOf<LiveUpdateDTO>()

        // Relations are resolved only when the definitions element is a JSON object, because each
        // relation looks up its definition by uri key; otherwise every accumulated list stays
        // empty.
        if (objectDefinitions is JsonObject) {
            objectRelations?.let {
                parseObjectRelations(
                    it,
                    objectDefinitions,
                    relatedArticles,
                    rawImages,
                    rawVideos,
                    rawLinksLists,
                    liveUpdates
                )
            }
            // This pass runs second, so media coming from event relations are appended after those
            // from the main relations.
            objectRelationsEvent?.let {
                parseObjectRelations(
                    it,
                    objectDefinitions,
                    relatedArticlesEvent,
                    rawImages,
                    rawVideos,
                    rawLinksLists,
                    liveUpdates
                )
            }
        }

        // A missing body is treated as an empty string before the zone replacement.
        val articleBody = DigitekaUtils.replaceZone(
            input = body ?: "",
            mdtkZone = config.digiteka.mdtkZoneArticles
        )

        // The first of layout, articleCible and packageType that `Article.Layout.from` accepts
        // wins, in that order.
        val layout = giveMeLayout(layout, articleCible, packageType)

        // Only a non-null, non-array element is decoded; an array value, such as an empty one,
        // yields null media and therefore null video and podcast sources.
        val medias = if (objectMediasUrls != null && objectMediasUrls !is JsonArray) {
            JsonSerializer.json.decodeFromJsonElement<MediasUrlsDTO?>(objectMediasUrls)
        } else {
            null
        }

        // Id takes nid first, then damId. For example, nid null and damId "a1" gives id "a1",
        // nodeId "" and damId "a1"; if both are null the elvis `return` leaves `toEntity` with
        // null before the `Article` is built.
        return Article(
            id = nid ?: damId ?: return null,
            nodeId = nid ?: "",
            damId = damId ?: "",
            articleCible = articleCible ?: "",
            articleContext = context ?: "/",
            body = articleBody,
            bodyRestricted = bodyRestricted ?: "",
            bottomBox = bottomBox,
            breadcrumb = breadcrumb ?: "/",
            chapo = chapo ?: "",
            edition = edition ?: "",
            canonicalDomain = canonicalDomain ?: "",
            extUrl = extUrl ?: "",
            foretitle = foretitle ?: "",
            freeAccess = freeAccess,
            isSensitive = isSensitive,
            mainDestination = mainDestination ?: "",
            mainDestinationName = mainDestinationName ?: "",
            mainSection = mainSection ?: "",
            packageLayout = packageLayouts?.firstOrNull()?.name,
            packageType = packageType ?: "",
            pubDate = pubDate ?: 0.0,
            sectionContext = sectionContext ?: "/",
            socialSharingBaseUrl = socialSharingBaseUrl ?: "",
            title = title ?: "",
            type = type ?: "",
            updateDate = updateDate ?: 0.0,
            url = URLUtils.with(canonicalDomain?.replace("-old", "") ?: "", url ?: "", baseUrl),
            layout = layout,
            pictogram = giveMePictogram(packagePictogram),
            readingTime = readingTime,
            numberOfParagraphs = numberOfParagraphs,
            articleLen = articleLen,
            articleSignes = articleSignes,
            keywords = keywords,
            editor = editor,
            byline = byline,
            videoSrc = medias?.video,
            podcastSrc = medias?.podcast,
            liveUpdate = liveUpdates.firstOrNull()?.toEntity(),
            articles = relatedArticles.mapNotNull { it.toEntity(baseUrl, config, sectionContext) },
            articlesEvents = relatedArticlesEvent.mapNotNull {
                // Related articles go through this same conversion, and any without nid or damId
                // are dropped by `mapNotNull`.
                it.toEntity(
                    baseUrl,
                    config,
                    sectionContext
                )
            },
            authors = getAuthors(authors, byline, baseUrl),
            breadcrumbDetails = breadcrumbDetails?.mapNotNull { it.toEntity() }.orEmpty(),
            destinations = destinations?.mapNotNull { it.toEntity() }.orEmpty(),
            images = rawImages.mapNotNull { it.toEntity(baseUrl) }.run {
                // When no image survives conversion, the configured placeholder is used as the
                // single image, built with true as its second argument.
                this.ifEmpty {
                    val placeholderImageUrl = config.editorial.imagePlaceholder
                    if (placeholderImageUrl != null) {
                        listOf(Image(placeholderImageUrl, true))
                    } else {
                        // Without a configured placeholder, the image list stays empty.
                        return@run emptyList()
                    }
                }
            },
            videos = rawVideos.mapNotNull { it.toEntity(config) },
            linksLists = rawLinksLists.mapNotNull { it.toEntity() },
            mediaEnrichments = mediaEnrichments?.mapNotNull { MediaEnrichment.from(it) }.orEmpty(),
            tags = tags.orEmpty(),
            chapters = chapters?.mapNotNull { it.toEntity() }.orEmpty(),
            editors = editors?.map { it.mapNotNull { editor -> editor.toEntity(baseUrl) } }.orEmpty(),
        )
    }

    // Each candidate string is tried only if the previous one does not map to a layout; NORMAL is
    // the fallback when none match or all are null.
    private fun giveMeLayout(layout: String?, articleCible: String?, packageType: String?): Article.Layout {
        return Article.Layout.from(layout) ?: Article.Layout.from(articleCible)
        ?: Article.Layout.from(packageType) ?: Article.Layout.NORMAL
    }

    private fun giveMePictogram(packagePictogram: String?): Pictogram? {
        // The comparison is case-insensitive through uppercasing, but the accent matters: "vidéo"
        // maps to VIDÉO while "video" maps to null.
        return when (packagePictogram?.uppercase()) {
            "INFOGRAPHIE" -> Pictogram.INFOGRAPHIE
            "AUDIO" -> Pictogram.AUDIO
            "IMAGE" -> Pictogram.IMAGE
            "VIDÉO" -> Pictogram.VIDÉO
            else -> null
        }
    }

    // A non-empty authors list takes precedence even if every entry fails conversion, which then
    // yields an empty list. Byline is used only when authors is null or empty: byline "Staff" with
    // no authors gives a single `Author("Staff")`.
    private fun getAuthors(authors: List<AuthorDTO>?, byline: String?, baseUrl: String): List<Author> {
        return when {
            !authors.isNullOrEmpty() -> authors.mapNotNull { it.toEntity(baseUrl) }
            byline != null -> listOf(Author(byline))
            else -> emptyList()
        }
    }

    // Decodes the relation list and routes each relation's matching definition into the list for
    // its type. Relations whose uri has no definition are skipped without logging, and unhandled
    // types are logged at debug level.
    private fun parseObjectRelations(
        objectRelations: JsonElement,
        objectDefinitions: JsonObject,
        articles: MutableList<ArticleDTO>,
        images: MutableList<ImageDTO>,
        videos: MutableList<VideoDTO>,
        linksLists: MutableList<LinksListDTO>,
        liveUpdates: MutableList<LiveUpdateDTO>,
    ) {
        try {
            val rels = JsonSerializer.json.decodeFromJsonElement<List<ObjectRelationDTO>?>(objectRelations)

            rels?.forEach { objectRelationDTO ->
                val objectDefinition = objectDefinitions[objectRelationDTO.uri]
                if (objectDefinition != null) {
                    when (objectRelationDTO.type) {
                        "atom_package" -> parseObjectDefinition(objectDefinition, articles)
                        "video", "videortl", "digiteka" -> parseObjectDefinition(objectDefinition, videos)
                        "image" -> parseObjectDefinition(objectDefinition, images)
                        "links_list" -> parseObjectDefinition(objectDefinition, linksLists)
                        "liveupdate" -> parseObjectDefinition(objectDefinition, liveUpdates)
                        else -> Logger.d("Object relation not handled: ${objectRelationDTO.type}.")
                    }
                }
            }
        } catch (e: SerializationException) {
            // Reached when the relation list itself fails to decode. Entries already added by
            // earlier relations stay in the lists, because each definition's own failure is caught
            // separately.
            Logger.e("Could not parse object relation.", e)
        }
    }

    // The reified type parameter selects the deserializer from the target list's element type at
    // each call site.
    private inline fun <reified T> parseObjectDefinition(
        jsonElement: JsonElement,
        list: MutableList<T>
    ) {
        try {
            // A definition that decodes to null is ignored, and a failing one is logged and
            // skipped, so one bad definition never stops the remaining relations.
            val objectDefinition = JsonSerializer.json.decodeFromJsonElement<T?>(jsonElement)
            if (objectDefinition != null) {
                list.add(objectDefinition)
            }
        } catch (e: SerializationException) {
            Logger.e("Could not parse object relation.", e)
        }
    }
}
