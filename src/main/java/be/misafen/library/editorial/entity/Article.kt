/*
 * Holds one editorial article as a serializable data model that also acts as a SectionItem of type
 * ARTICLE. It can nest child articles, authors, images, videos, tags and other related records.
 * The Layout enum turns free-form strings into a display layout. Equality, hashing and the text
 * form depend on only a few fields, not on the whole content.
 */
package be.misafen.library.editorial.entity

import be.misafen.library.editorial.rest.dpi.dto.Pictogram
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so kotlinx.serialization can decode input that lacks
 * any of these keys. Only layout, pictogram and sectionColor are var, so they alone can be
 * reassigned after decoding.
 */
@Serializable
data class Article(
        val id: String = "",
        val nodeId: String = "",
        val damId: String = "",
        val articleCible: String = "",
        val articleContext: String = "/",
        val body: String = "",
        val bodyRestricted: String = "",
        val bottomBox: Boolean = false,
        val breadcrumb: String = "",
        val chapo: String = "",
        val edition: String = "",
        val canonicalDomain: String = "",
        val extUrl: String = "",
        val foretitle: String = "",
        val freeAccess: Boolean = true,
        val isSensitive: Boolean = false,
        val mainDestination: String = "",
        val mainDestinationName: String = "",
        val mainDestinationLogo: String = "",
        val mainSection: String = "",
        val packageLayout: String? = null,
        val packageType: String = "",
        val pubDate: Double = .0,
        val sectionContext: String = "/",
        val socialSharingBaseUrl: String = "",
        val title: String = "",
        val type: String = "",
        val updateDate: Double = .0,
        val endDate: Double = .0,
        val url: String = "",
        var layout: Layout = Layout.NORMAL,
        var pictogram: Pictogram? = null,
        val readingTime: Int? = null,
        val numberOfParagraphs: Int? = null,
        val articleLen: Int? = null,
        val articleSignes: Int? = null,
        val keywords: String? = null,
        val editor: String? = null,
        val byline: String? = null,
        val videoSrc: String? = null,
        val podcastSrc: String? = null,
        var sectionColor: String? = null,
        val liveUpdate: LiveUpdate? = null,
        val htmlTitle: Boolean = false,
        val articles: List<Article> = emptyList(),
        val articlesEvents: List<Article> = emptyList(),
        val authors: List<Author> = emptyList(),
        val breadcrumbDetails: List<BreadcrumbDetails> = emptyList(),
        val destinations: List<Destination> = emptyList(),
        val images: List<Image> = emptyList(),
        val videos: List<Video> = emptyList(),
        val linksLists: List<LinksList> = emptyList(),
        val mediaEnrichments: List<MediaEnrichment> = emptyList(),
        val tags: List<Tag> = emptyList(),
        val chapters: List<Chapter> = emptyList(),
        val editors: List<List<Editor>> = emptyList()
) : SectionItem(SectionItem.Type.ARTICLE) {

    // True only when type equals "package_video" exactly, with case counting, and false for any
    // other value.
    val isVideo get() = type == "package_video"

    // The prefix test is case-sensitive, so "hors-texte…" does not count as an embed.
    val isEmbed get() = packageType.startsWith("Hors-texte")

    // customName holds a second spelling that from accepts, while entries without one match only
    // by their constant name.
    enum class Layout(val customName: String? = null) {
        CIBLE_TOP("EVENEMENT"),
        BREAKING_NEWS("BANDEAU"),
        LARGE,
        LARGE_FIRST,
        SMALL,

        TEASER_AUDIO,
        TEASER_VIDEO,
        TEASER_IMAGE,
        TEASER_INFOGRAPHICS("TEASER_INFOGRAPHIE"),

        TEASER_FOLDER("TEASER_DOSSIER"),
        TEASER_FOLDER_AUDIO("TEASER_DOSSIER_AUDIO"),
        TEASER_FOLDER_VIDEO("TEASER_DOSSIER_VIDEO"),
        TEASER_FOLDER_IMAGE("TEASER_DOSSIER_IMAGE"),
        TEASER_FOLDER_INFOGRAPHICS("TEASER_DOSSIER_INFOGRAPHIE"),

        BIG_FORMAT("FORMAT LONG"),

        // default
        NORMAL;

        companion object {
            /**
             * Returns null for null, blank or unmatched input, so callers must choose their own
             * fallback such as NORMAL. For example, "format long" becomes "FORMAT LONG" and
             * matches BIG_FORMAT by customName, and "large" matches LARGE by name.
             */
            fun from(string: String?): Layout? {
                if (string.isNullOrBlank()) {
                    return null
                }

                // Upper-casing makes the match case-insensitive against the upper-case names, but
                // surrounding whitespace is not trimmed, so " large" returns null.
                val value = string.uppercase()

                // Entries are checked in declaration order, and the first entry whose name or
                // customName matches is returned.
                for (layout in values()) {
                    if (layout.name == value || layout.customName == value) {
                        return layout
                    }
                }

                return null
            }
        }
    }

    // Replaces the generated data-class equality so that only id counts. Two Articles with the
    // same id but different titles or bodies are equal, which affects set membership and list
    // lookups.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Article

        if (id != other.id) return false

        return true
    }

    // Hashes id alone to stay consistent with equals, so equal articles always have equal hash
    // codes.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Shows only id, labelled nid, and title, and leaves out every other field, including the
    // nested article lists.
    override fun toString(): String {
        return "Article(nid='$id', title='$title')"
    }
}
