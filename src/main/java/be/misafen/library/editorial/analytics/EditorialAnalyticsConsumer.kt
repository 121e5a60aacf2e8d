/*
 * Builds Firebase analytics parameters for editorial screens and actions: articles, sections,
 * search, notifications, commune and club pages, edition changes and user properties. handle
 * claims a fixed set of 24 events. parameters fills the given map in two passes. The first pass is
 * an if-chain that reads the input list by position for each event and hands article and section
 * events to articleParameters and sectionParameters. The second pass adds shared_via or link_type
 * for share and link events. The consumer adds itself to the mediator during construction and
 * returns the same map it receives.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.FirebaseEvent as BaseFirebaseEvent
import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.urls.EditorialUrlsConsumer

class EditorialAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val regionsManager: RegionsManager,
    private val articlesStorageManager: ArticlesStorageManager
) : AnalyticsConsumer {
    init {
        analyticsMediator.add(this)
    }

    /**
     * The list is rebuilt on every call and matched with contains, which compares by equals, while
     * parameters matches the same events by identity.
     */
    override fun handle(event: EventInterface): Boolean {
        return listOf(
            FirebaseEvent.ARTICLE,
            FirebaseEvent.ARTICLE_END,
            FirebaseEvent.ARTICLE_SAVE,
            FirebaseEvent.ARTICLE_SHARE_FACEBOOK,
            FirebaseEvent.ARTICLE_SHARE_TWITTER,
            FirebaseEvent.ARTICLE_SHARE_WHATSAPP,
            FirebaseEvent.ARTICLE_SHARE_NATIVE,
            FirebaseEvent.ARTICLE_LINKS_LIST,
            FirebaseEvent.ARTICLE_LINKS_LINKED_ARTICLE,
            FirebaseEvent.ARTICLE_LINKS_TAG,
            FirebaseEvent.ARTICLE_LINKS_BODY,
            FirebaseEvent.SECTION,
            FirebaseEvent.FAVORITES,
            FirebaseEvent.NOTIFICATIONS,
            FirebaseEvent.NOTIFICATION_SETTINGS,
            FirebaseEvent.SEARCH,
            FirebaseEvent.SEARCH_QUERY,
            FirebaseEvent.COMMUNE,
            FirebaseEvent.COMMUNE_PICKER,
            FirebaseEvent.CLUB,
            FirebaseEvent.CLUB_PICKER,
            FirebaseEvent.EDITION_CONTEXT_CHANGE,
            FirebaseEvent.EDITION_PICK,
            BaseFirebaseEvent.USER_PROPERTIES
        ).contains(event)
    }

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): Map<String, Any> {
        // USER_PROPERTIES is the core FirebaseEvent, imported as BaseFirebaseEvent, and the other
        // events belong to this package's FirebaseEvent. If there is no preferred region or it has
        // no name, nothing is written.
        if (event === BaseFirebaseEvent.USER_PROPERTIES) {
            regionsManager.getPreferredRegion()?.name?.let {
                parameters[PREFERRED_EDITION] = it
            }
        } else if (event === FirebaseEvent.FAVORITES) {
            parameters["path"] = "/favoris"
            parameters["title"] = "Articles Favoris"
        } else if (event === FirebaseEvent.NOTIFICATIONS) {
            parameters["path"] = "/notifications"
            parameters["title"] = "Notifications"
        } else if (event === FirebaseEvent.SEARCH) {
            parameters["path"] = "/archives/recherche"
            parameters["title"] = "Recherche"
        } else if (event === FirebaseEvent.SEARCH_QUERY) {
            (input?.getOrNull(0) as? String)?.let {
                parameters["path"] = "/archives/recherche?word=$it"
            }
            parameters["title"] = "Recherche"
        } else if (event === FirebaseEvent.NOTIFICATION_SETTINGS) {
            (input?.getOrNull(0) as? PushList)?.let {
                parameters[NOTIFICATION_NAME] = it.analyticsId
                // The subscription state is stored through toString, like the other flags this
                // class writes.
                parameters[NOTIFICATION_ACTIVE] = it.subscribed.toString()
            }
        } else if (event === FirebaseEvent.COMMUNE) {
            parameters["title"] = "Ma Commune"
            (input?.getOrNull(0) as? Section)?.let {
                parameters[COMMUNE_NAME] = it.name
            }
        } else if (event === FirebaseEvent.COMMUNE_PICKER) {
            parameters["title"] = "Choisir ma commune"
        } else if (event === FirebaseEvent.CLUB) {
            parameters["title"] = "Mon Club de Foot"
            (input?.getOrNull(0) as? Section)?.let {
                // The club name is written under the same commune key that the commune page uses.
                parameters[COMMUNE_NAME] = it.name
            }
        } else if (event === FirebaseEvent.CLUB_PICKER) {
            parameters["title"] = "Choisir mon Club de Foot"
        } else if (event === FirebaseEvent.ARTICLE_LINKS_LIST ||
            event === FirebaseEvent.ARTICLE_LINKS_BODY) {
            // For list and body links, the URL is scanned for an article id. If one is found, only
            // node_id is written; if the scan or its id yields null, the raw URL goes under url
            // instead.
            val url = input?.getOrNull(0) as? String
            url?.let {
                EditorialUrlsConsumer.ArticleId().scan(it)?.id?.let { nodeId ->
                    parameters[NODE_ID] = nodeId
                } ?: kotlin.run {
                    parameters[URL] = it
                }
            }
        } else if (event === FirebaseEvent.ARTICLE_LINKS_TAG) {
            (input?.getOrNull(0) as? String)?.let {
                parameters[TAXONOMY_ID] = it
            }
        } else if (event === FirebaseEvent.ARTICLE_SHARE_FACEBOOK ||
            event === FirebaseEvent.ARTICLE_SHARE_TWITTER ||
            event === FirebaseEvent.ARTICLE_SHARE_WHATSAPP ||
            event === FirebaseEvent.ARTICLE_SHARE_NATIVE ||
            event === FirebaseEvent.ARTICLE_LINKS_LINKED_ARTICLE ||
            event === FirebaseEvent.ARTICLE_SAVE ||
            event === FirebaseEvent.ARTICLE_END ||
            event === FirebaseEvent.ARTICLE) {
            (input?.getOrNull(0) as? Article)?.let {
                // All eight article events share articleParameters. If the first input is not an
                // Article, no article fields are written, but the second pass below still adds
                // shared_via or link_type.
                articleParameters(event, parameters, it)
            }
        } else if (event === FirebaseEvent.SECTION) {
            input?.let {
                // The whole list is passed because sectionParameters reads up to three positions.
                sectionParameters(parameters, input)
            }
        } else if (event === FirebaseEvent.EDITION_CONTEXT_CHANGE ||
            event === FirebaseEvent.EDITION_PICK) {
            input?.let {
                // Only Region elements are kept, and exactly two are required. For example,
                // [Region A, "x", Region B] yields from A to B, while one or three regions write
                // nothing.
                val region: List<Region> = it.mapNotNull { it as? Region }
                if (region.size == 2) {
                    parameters[EDITION_FROM] = region.first().name
                    parameters[EDITION_TO] = region.last().name
                }
            }
        }

        // This pass runs whatever the first pass wrote, adding the share channel or the link kind
        // for that event.
        if (event === FirebaseEvent.ARTICLE_SHARE_FACEBOOK) {
            parameters[SHARED_VIA] = "facebook"
        } else if (event === FirebaseEvent.ARTICLE_SHARE_TWITTER) {
            parameters[SHARED_VIA] = "twitter"
        } else if (event === FirebaseEvent.ARTICLE_SHARE_WHATSAPP) {
            parameters[SHARED_VIA] = "whatsapp"
        } else if (event === FirebaseEvent.ARTICLE_SHARE_NATIVE) {
            parameters[SHARED_VIA] = "native"
        } else if (event === FirebaseEvent.ARTICLE_LINKS_LIST) {
            parameters[LINK_TYPE] = "link_list"
        } else if (event === FirebaseEvent.ARTICLE_LINKS_LINKED_ARTICLE) {
            parameters[LINK_TYPE] = "linked_article"
        } else if (event === FirebaseEvent.ARTICLE_LINKS_TAG) {
            parameters[LINK_TYPE] = "tag"
        } else if (event === FirebaseEvent.ARTICLE_LINKS_BODY) {
            parameters[LINK_TYPE] = "body"
        }

        return parameters
    }

    /**
     * ARTICLE_SAVE records only the node id and whether storage contains the article at that
     * moment. Every other article event gets the descriptive fields, with text trimmed to 100
     * characters.
     */
    private fun articleParameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        article: Article
    ) {
        parameters[NODE_ID] = article.id
        if (event === FirebaseEvent.ARTICLE_SAVE) {
            parameters[ARTICLE_SAVE_STATE] = articlesStorageManager.contains(article).toString()
        } else {
            // take(100) only cuts longer strings; shorter ones pass unchanged.
            parameters["path"] = URLUtils.relativePath(article.url).take(100)
            parameters["title"] = article.title.take(100)
            parameters[FORTITLE] = article.foretitle.take(100)
            parameters[CONTENT_GROUPING_1] = article.mainDestination
            parameters[BREADCRUMB] = article.breadcrumb.take(100)
            // Flags are written as strings, so freeAccess false gives restricted_access "true".
            parameters[RESTRICTED_ACCESS] = (!article.freeAccess).toString()
            parameters[SENSITIVE] = article.isSensitive.toString()
            parameters[PACKAGE_TYPE] = article.packageType
            parameters[MAINDESTID] = article.mainDestination
            // joinToString uses its default ", " separator, so the types video and gallery give
            // "video, gallery". With no enrichments, the key is left out rather than set to empty.
            if (article.mediaEnrichments.isNotEmpty()) {
                parameters[MEDIA_ENRICHMENT] = article.mediaEnrichments
                    .joinToString { it.type }
            }
            // These nullable values are written only when present and keep their own type, unlike
            // the string flags above.
            article.readingTime?.let {
                parameters[READING_TIME] = it
            }
            article.numberOfParagraphs?.let {
                parameters[NUMBER_OF_PARAGRAPHS] = it
            }
        }
    }

    /**
     * Reads three optional positions on their own: 0 is a Section for the path, 1 is
     * SectionDetails for title, grouping and breadcrumb, and 2 is an Int page. Any slot that is
     * missing or of the wrong type just skips its keys.
     */
    private fun sectionParameters(
        parameters: MutableMap<String, Any>,
        input: List<Any>
    ) {
        val section = input.getOrNull(0) as? Section
        section?.let {
            parameters["path"] = URLUtils.relativePath(it.url).take(100)
        }
        val details = input.getOrNull(1) as? SectionDetails
        details?.let {
            parameters["title"] = it.title.take(100)
            // For sections the grouping key takes the details id, whereas for articles it takes
            // mainDestination.
            parameters[CONTENT_GROUPING_1] = it.id
            parameters[BREADCRUMB] = it.breadcrumb.take(100)
        }
        val page = input.getOrNull(2) as? Int
        page?.let {
            // The page number is stored as a string, so 2 becomes "2".
            parameters[PAGE] = page.toString()
        }
    }

    /**
     * These are the keys used in the parameter map; path and title are written as literals in the
     * code above.
     */
    companion object {
        const val PREFERRED_EDITION = "preferred_edition"
        const val COMMUNE_NAME = "commune"
        const val SHARED_VIA = "shared_via"
        const val LINK_TYPE = "link_type"
        const val NOTIFICATION_NAME = "notification_name"
        const val NOTIFICATION_ACTIVE = "notification_active"
        const val FORTITLE = "fortitle"
        const val CONTENT_GROUPING_1 = "contentGroupingLevel1"
        const val EDITION_FROM = "edition_from"
        const val EDITION_TO = "edition_to"
        const val TAXONOMY_ID = "taxonomy_id"
        const val MAINDESTID = "maindestid"
        const val BREADCRUMB = "breadcrumb"
        const val RESTRICTED_ACCESS = "restricted_access"
        const val SENSITIVE = "sensitive"
        const val PACKAGE_TYPE = "package_type"
        const val MEDIA_ENRICHMENT = "media_enrichment"
        const val NODE_ID = "node_id"
        const val ARTICLE_SAVE_STATE = "article_save_state"
        const val READING_TIME = "reading_time"
        const val NUMBER_OF_PARAGRAPHS = "number_of_paragraphs"
        const val PAGE = "page"
        const val URL = "url"
    }
}
