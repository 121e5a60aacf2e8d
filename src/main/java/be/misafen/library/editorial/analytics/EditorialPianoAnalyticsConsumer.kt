/*
 * Builds the key/value parameters attached to page-view and click analytics events for editorial
 * screens and articles. Constructing the consumer registers it with the mediator. handle() accepts
 * only PianoEventInterface events, and parameters() then fills the caller's mutable map according
 * to which PianoEvent constant arrived and which objects it finds, by type, in the untyped input
 * list. Screen and article page views get path, page, titre, the user's access entries from
 * getAboType() and a page-view tag. Menu, swipe, share, cross-linking and end-of-article events
 * get event_level_1 to event_level_4 fields and a click or display tag. Article and section events
 * delegate to articleParameters and sectionParameters, which write into the same map.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.PianoEventInterface
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.LinksList
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.urls.EditorialUrlsConsumer
import be.misafen.library.user.UserManager

/**
 * Editorial Piano Analytics consumer.
 *
 * @param [analyticsMediator] Analytics mediator.
 * @property [regionsManager] Regions manager instance.
 * @property [articlesStorageManager] Articles storage manager.
 * @property [deviceUtils] Device utils.
 * @property [userManager] User manager instance.
 */
class EditorialPianoAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val regionsManager: RegionsManager,
    private val articlesStorageManager: ArticlesStorageManager,
    private val deviceUtils: DeviceUtilsInterface,
    private val userManager: UserManager? = null
) : AnalyticsConsumer {

    // Register the consumer in the Analytics Mediator
    init {
        // Registration happens in init, so creating an instance is all a caller needs to do to
        // subscribe it; there is no separate add step.
        analyticsMediator.add(this)
    }

    // Handle only Piano events
    override fun handle(event: EventInterface): Boolean {
        // Returns false for every event that does not implement PianoEventInterface, whatever its
        // content.
        return (event is PianoEventInterface)
    }

    // Prepare the consumer parameters for the Piano event
    @Suppress("DEPRECATION")
    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): MutableMap<String, Any> {
        // Add default parameters
        val region = regionsManager.getPreferredRegion()
        // Falls back to the default region's name when no preferred region is set. It is written
        // before the when, so even an event that matches no branch carries preferred_edition.
        parameters["preferred_edition"] = region?.name ?: regionsManager.defaultRegion.name

        // Branches are tried in order by equality with PianoEvent constants, and only the first
        // match runs. An event matching none leaves the map with just preferred_edition and
        // whatever the caller put in. Screen branches write path as a String literal and then copy
        // it into page through the safe cast, so page equals path for those screens.
        when {
            /* Favorites */
            (event == PianoEvent.FAVORITES) -> {
                // The cast on the next line always succeeds here because path was just set to a
                // String, so page also becomes "/favoris".
                parameters["path"] = "/favoris"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Articles Favoris"
                // Adds one typeaboN entry per user access; nothing is added when there is no user
                // manager or no accesses.
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Notifications */
            (event == PianoEvent.NOTIFICATIONS) -> {
                parameters["path"] = "/notifications"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Notifications"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Search */
            (event == PianoEvent.SEARCH) -> {
                parameters["path"] = "/archives/recherche"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Recherche"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Search query */
            (event == PianoEvent.SEARCH_QUERY) -> {
                // If the query is available, then add it to the page
                if (null != input) {
                    // Only the first String in input is used as the query. For example, input
                    // ["foot", 3] gives path and page "/archives/recherche?word=foot". With null
                    // input or no String, path and page are not set, but titre, the access entries
                    // and the tag still are.
                    if (null != (input.firstOrNull { it is String } as? String)) {
                        val query = (input.first { it is String } as String)
                        parameters["path"] = "/archives/recherche?word=" + query
                        (parameters["path"] as? String)?.let { parameters["page"] = it }
                    }
                }
                parameters["titre"] = "Recherche"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Commune */
            (event == PianoEvent.COMMUNE) -> {
                parameters["path"] = "/commune"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Ma Commune"
                // Add the section name
                if (null != input) {
                    // Takes the first Section in input; without one, the commune key is simply
                    // absent.
                    val section = input.firstOrNull { it is Section } as? Section
                    if (null != section) {
                        parameters["commune"] = section.name
                    }
                }
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Commune Picker */
            (event == PianoEvent.COMMUNE_PICKER) -> {
                parameters["path"] = "/commune/picker"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Choisir ma commune"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Club */
            (event == PianoEvent.CLUB) -> {
                parameters["path"] = "/club"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Mon Club de Foot"
                // Add the section name
                if (null != input) {
                    // Stores the first Section's name under the same "commune" key that the
                    // COMMUNE branch uses.
                    val section = input.firstOrNull { it is Section } as? Section
                    if (null != section) {
                        parameters["commune"] = section.name
                    }
                }
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Club Picker */
            (event == PianoEvent.CLUB_PICKER) -> {
                parameters["path"] = "/club/picker"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Choisir mon Club de Foot"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Stock */
            (event == PianoEvent.STOCK) -> {
                parameters["path"] = "/stock"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Bourse"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Agenda */
            (event == PianoEvent.AGENDA) -> {
                parameters["path"] = "/agenda"
                (parameters["path"] as? String)?.let { parameters["page"] = it }
                parameters["titre"] = "Agenda"
                parameters.putAll(getAboType())
                parameters["gtmtag"] = "ATPV - AT Internet"
            }
            /* Section */
            (event == PianoEvent.SECTION) -> {
                // Section page views need the Section and SectionDetails objects from input, so
                // the work is done in sectionParameters.
                sectionParameters(parameters, input)
            }
            /* Menus navigation */
            (event == PianoEvent.MENU_BURGER ||
                    event == PianoEvent.MENU_HEADER ||
                    event == PianoEvent.MENU_TABBAR) -> {
                // Get the selected menu entry and add the navigation event
                if (null != input) {
                    // A menu event needs a String, the selected entry, in input. Without one,
                    // nothing beyond preferred_edition is added, not even page or the tag. The
                    // three menus share levels 1 to 3 and differ only in page, titre and level 4.
                    if (null != (input.firstOrNull { it is String } as? String)) {
                        val section = (input.first { it is String } as String)
                        parameters["event_level_1"] = "Menus"
                        parameters["event_level_2"] = "navigation"
                        parameters["event_level_3"] = section
                        if (event == PianoEvent.MENU_BURGER) {
                            parameters["page"] = "/menu/burger"
                            parameters["titre"] = "Burger"
                            parameters["event_level_4"] = "menu burger"
                        } else if (event == PianoEvent.MENU_HEADER) {
                            parameters["page"] = "/menu/header"
                            parameters["titre"] = "Header"
                            parameters["event_level_4"] = "menu header"
                        } else if (event == PianoEvent.MENU_TABBAR) {
                            parameters["page"] = "/menu/tabbar"
                            parameters["titre"] = "Tab Bar"
                            parameters["event_level_4"] = "menu tab"
                        }
                        parameters["gtmtag"] = "ATEVT - click - menus"
                    }
                }
            }
            /* Swipe navigation */
            (event == PianoEvent.SWIPE_SECTION) -> {
                // Get section, and add section URL
                if (null != input) {
                    // A swipe needs a Section in input, and SectionDetails is optional, supplying
                    // only titre. Both page and event_level_3 get the section URL's relative path.
                    // No path key is written in this branch.
                    val section = (input.firstOrNull { it is Section } as? Section)
                    if (null != section) {
                        if (null != (input.firstOrNull { it is SectionDetails } as? SectionDetails)) {
                            parameters["titre"] = (input.first { it is SectionDetails } as SectionDetails).title
                        }
                        parameters["page"] = URLUtils.relativePath(section.url)
                        parameters["event_level_1"] = "Menus"
                        parameters["event_level_2"] = "navigation"
                        parameters["event_level_3"] = URLUtils.relativePath(section.url)
                        parameters["event_level_4"] = "swipe"
                        parameters["gtmtag"] = "ATEVT - click - menus"
                    }
                }
            }
            /* Article events */
            (event == PianoEvent.ARTICLE_CROSS_LINKING ||
                    event == PianoEvent.ARTICLE_CROSS_LINKING_ALSO_IN ||
                    event == PianoEvent.ARTICLE_CROSS_LINKING_HOME_PAGE ||
                    event == PianoEvent.ARTICLE_CROSS_LINKING_INLINE ||
                    event == PianoEvent.ARTICLE ||
                    event == PianoEvent.ARTICLE_SHARE_FACEBOOK ||
                    event == PianoEvent.ARTICLE_SHARE_TWITTER ||
                    event == PianoEvent.ARTICLE_SHARE_WHATSAPP ||
                    event == PianoEvent.ARTICLE_SHARE_NATIVE ||
                    event == PianoEvent.ARTICLE_END ||
                    event == PianoEvent.ARTICLE_CLICK
                    ) && null != input -> {
                // Get article and add its parameters
                val article = input.firstOrNull { it is Article } as? Article
                // The branch condition also requires a non-null input, so an article event with
                // null input matches no branch. If input holds no Article, nothing more is added.
                if (null != article) {
                    articleParameters(event, parameters, article, input)
                }
            }
        }

        // Returns the same map instance that was passed in, after mutating it in place.
        return parameters
    }

    // Prepare the consumer parameters from article
    @Suppress("DEPRECATION")
    private fun articleParameters(
            event: EventInterface,
            parameters: MutableMap<String, Any>,
            article: Article,
            input: List<Any>?
    ) {
        // Every article event first gets path, page and titre from the article, before its
        // event-specific block. ARTICLE_CLICK depends on this because it reads path back.
        parameters["path"] = URLUtils.relativePath(article.url)
        (parameters["path"] as? String)?.let { parameters["page"] = it }
        parameters["titre"] = article.title
        // Only ARTICLE, the article page view, gets the full article metadata, the access entries
        // and the page-view tag.
        if (event == PianoEvent.ARTICLE) {
            parameters["pagetype"] = "article_view"
            parameters["destination"] = article.mainDestinationName
            parameters["nodetype"] = "Article"
            parameters["nodeid"] = article.id
            parameters["url"] = article.url
            // formatTimestamp may return null, in which case the hour or date key is left out
            // rather than stored empty.
            deviceUtils.formatTimestamp("HH:mm", article.pubDate)?.let { parameters["publicationhour"] = it }
            deviceUtils.formatTimestamp("yyyyMMdd", article.pubDate)?.let { parameters["publicationdate"] = it }
            // Stored as the string "true" when the article is not free access, and "false"
            // otherwise.
            parameters["restrictedaccess"] = (!article.freeAccess).toString()
            parameters["maindestinationid"] = article.mainDestination
            // termid and maindestinationid both receive mainDestination.
            parameters["termid"] = article.mainDestination
            parameters["breadcrumb"] = article.breadcrumb
            // Destination names are joined with ", ", so destinations A and B give "A, B", and an
            // empty list gives an empty string.
            parameters["alldestinations"] =
                    article.destinations.joinToString(", ") { it.name }
            // Only the first image's defaultUrl is reported; articles without images get no
            // imagesrc.
            if (null != article.images.firstOrNull()) {
                parameters["imagesrc"] = article.images.first().defaultUrl
            }
            // The optional numeric fields are converted to strings and omitted when null.
            if (null != article.numberOfParagraphs) {
                parameters["numberparagraph"] = article.numberOfParagraphs.toString()
            }
            if (null != article.readingTime) {
                parameters["readingtime"] = article.readingTime.toString()
            }
            if (null != article.articleLen) {
                parameters["articlelength"] = article.articleLen.toString()
            }
            if (null != article.articleSignes) {
                parameters["articlesignes"] = article.articleSignes.toString()
            }

            var isTag = false
            if (null != input) {
                // The tag switch comes from the first Map in input that has an "isTag" key. Only a
                // value equal to true turns it on, so a string "true" does not. When it is on,
                // keywords are tag names joined by "," with no space; otherwise article.keywords
                // is used if it is non-null.
                if (null != (input.firstOrNull { it is Map<*, *> && (it).containsKey("isTag") } as? Map<*, *>)) {
                    val inputMap = input.first { it is Map<*, *> && (it).containsKey("isTag") } as Map<*, *>
                    isTag = inputMap["isTag"] == true
                }
            }
            if (isTag) {
                parameters["keywords"] = article.tags.joinToString(",") { it.name.toString() }
            } else if (null != article.keywords) {
                parameters["keywords"] = article.keywords
            }

            if (null != article.editor) {
                parameters["editor"] = article.editor
            }
            if (null != article.videoSrc) {
                parameters["videosrc"] = article.videoSrc
            }
            if (null != article.podcastSrc) {
                parameters["podcastsrc"] = article.podcastSrc
            }

            // sensitive is always present as "true" or "false", and authors are joined with ", ",
            // giving an empty string when there are none.
            parameters["sensitive"] = article.isSensitive.toString()
            parameters["auteur"] = article.authors.joinToString(", ") { it.name }
            parameters.putAll(getAboType())
            parameters["gtmtag"] = "ATPV - AT Internet"
        } else if (event == PianoEvent.ARTICLE_CROSS_LINKING ||
                event == PianoEvent.ARTICLE_CROSS_LINKING_ALSO_IN ||
                event == PianoEvent.ARTICLE_CROSS_LINKING_HOME_PAGE ||
                event == PianoEvent.ARTICLE_CROSS_LINKING_INLINE
                ) {
            // The four cross-linking events share levels 1 and 2, and level 3 names the block the
            // link came from.
            parameters["event_level_1"] = "article"
            parameters["event_level_2"] = "cross_linking"
            // For the generic event, the source is the first LinksList's title. The elvis operator
            // yields "" both when no LinksList is present and when its title is null.
            val crosslinkingSource = when (event) {
                PianoEvent.ARTICLE_CROSS_LINKING -> {
                    (input?.firstOrNull { it is LinksList } as? LinksList)?.title ?: ""
                }
                PianoEvent.ARTICLE_CROSS_LINKING_ALSO_IN -> {
                    "aussi en"
                }
                PianoEvent.ARTICLE_CROSS_LINKING_HOME_PAGE -> {
                    "à la Une"
                }
                PianoEvent.ARTICLE_CROSS_LINKING_INLINE -> {
                    "inline_body"
                }
                else -> {
                    "unknown"
                }
            }
            parameters["event_level_3"] = crosslinkingSource
            if (null != input) {
                // Level 4 is the relative path of the first String in input, and it is omitted
                // when input has none.
                if (null != (input.firstOrNull() { it is String } as? String)) {
                    parameters["event_level_4"] = URLUtils.relativePath((input.first() { it is String } as String))
                }
            }
            parameters["gtmtag"] = "ATEVT - click - article - cross_linking"
        } else if (event == PianoEvent.ARTICLE_SHARE_FACEBOOK ||
                event == PianoEvent.ARTICLE_SHARE_TWITTER ||
                event == PianoEvent.ARTICLE_SHARE_WHATSAPP ||
                event == PianoEvent.ARTICLE_SHARE_NATIVE) {
            parameters["event_level_1"] = "article"
            parameters["event_level_2"] = "share"
            // ARTICLE_SHARE_NATIVE reaches the else arm, which yields "native".
            val share = when (event) {
                PianoEvent.ARTICLE_SHARE_FACEBOOK -> {
                    "facebook"
                }
                PianoEvent.ARTICLE_SHARE_TWITTER -> {
                    "twitter"
                }
                PianoEvent.ARTICLE_SHARE_WHATSAPP -> {
                    "whatsapp"
                }
                else -> {
                    "native"
                }
            }
            parameters["event_level_3"] = share
            // Unlike cross-linking, share events report the full article URL rather than a
            // relative path.
            parameters["event_level_4"] = article.url
            parameters["gtmtag"] = "ATEVT - click - article - share"
        } else if (event == PianoEvent.ARTICLE_END) {
            parameters["event_level_1"] = "article"
            parameters["event_level_2"] = "end"
            // End-of-article display events are identified by article id only, with no page or
            // titre changes beyond those set above.
            parameters["event_level_3"] = article.id
            parameters["gtmtag"] = "ATEVT - display - article - end"
        } else if (event == PianoEvent.ARTICLE_CLICK) {
            parameters["event_level_1"] = "La Une + sections"
            parameters["event_level_2"] = "cross_linking"
            // Reads back the path written at the start of this method, so level 3 is the clicked
            // article's relative path and level 4 is its id.
            if (null != (parameters["path"] as? String)) {
                parameters["event_level_3"] = (parameters["path"] as String)
            }
            parameters["event_level_4"] = article.id
            parameters["gtmtag"] = "ATEVT - click - Une - article"
        }
    }

    // Prepare the consumer parameters for the Piano section events
    @Suppress("DEPRECATION")
    private fun sectionParameters(
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ) {
        // The access entries and the tag are added even when input carries neither a Section nor
        // SectionDetails.
        parameters.putAll(getAboType())
        parameters["gtmtag"] = "ATPV - AT Internet"

        // Get the section URL
        if (null != input) {
            if (null != (input.firstOrNull { it is Section } as? Section)) {
                // path and page come from the first Section's URL, reduced to a relative path.
                parameters["path"] = URLUtils.relativePath((input.first { it is Section } as Section).url)
                (parameters["path"] as? String)?.let { parameters["page"] = it }
            }
        }

        // Add info from section details
        if (null != input) {
            if (null != (input.firstOrNull { it is SectionDetails } as? SectionDetails)) {
                parameters["titre"] = (input.first { it is SectionDetails } as SectionDetails).title
                parameters["breadcrumb"] = (input.first { it is SectionDetails } as SectionDetails).breadcrumb
                parameters["url"] = (input.first { it is SectionDetails } as SectionDetails).link
                // The SectionId scanner parses the details link. nodeid is written only when the
                // scan returns a result whose id is non-null; otherwise the key is absent.
                val scanner = EditorialUrlsConsumer.SectionId()
                val result = scanner.scan((input.first { it is SectionDetails } as SectionDetails).link)
                if (null != result?.id) {
                    parameters["nodeid"] = result.id
                }
            }
        }
    }

    // Get the user's ABO types
    private fun getAboType(): MutableMap<String, String> {
        // This is null when no user manager was injected or when it has no accesses, and both
        // cases give an empty map.
        val accesses = userManager?.accesses?.accessList
        val typeAbo = mutableMapOf<String, String>()
        // Keys are numbered from 1 in list order, so two accesses give typeabo1 and typeabo2
        // holding their names. A new map is built on each call, so callers can merge it without
        // sharing state.
        accesses?.forEachIndexed { index, access ->
            typeAbo["typeabo${index + 1}"] = access.name
        }
        return typeAbo
    }
}
