/*
 * Builds Piano analytics parameters for the kiosk and reader events of PianoEvent. The consumer
 * registers with the mediator when constructed, claims all eight events through handle, and writes
 * into the supplied map before returning it. A first if/else chain covers the kiosk CTA, kiosk and
 * purchases views. A second, independent block then runs whenever the input list holds a
 * Newspaper, so it can overwrite the path, page and titre set by the first. Subscription types
 * come from the optional user manager's access list.
 */
package be.misafen.library.newspapers.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.user.UserManager

class NewspapersPianoAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val newspapersConfig: NewspapersConfig,
    private val userManager: UserManager? = null
) : AnalyticsConsumer {

    companion object {
        const val REPLICA_KIOSK_PATH = "/journal"
    }

    /**
     * Tag values written under gtmtag for reader page views and the PDF download click.
     */
    private val ATPV_KIOSK_READING = "ATPV - liseuse - feuilletage"
    private val ATEVT_CLICK_DOWNLOAD_PDF = "ATEVT - click - téléchargement PDF"
    private val ATPV_READING_ARTICLE = "ATPV - liseuse - article"

    private val editionNameAnalytics: String
        get() = "Journal ${newspapersConfig.editionName}"

    init {
        analyticsMediator.add(this)
    }

    override fun handle(event: EventInterface): Boolean =
        listOf(
            PianoEvent.NEWSPAPERS,
            PianoEvent.NEWSPAPERS_PURCHASES,
            PianoEvent.NEWSPAPER_DETAIL,
            PianoEvent.NEWSPAPER_READ,
            PianoEvent.NEWSPAPER_ARTICLE,
            PianoEvent.NEWSPAPER_ARTICLE_READ,
            PianoEvent.NEWSPAPER_DOWNLOAD,
            PianoEvent.NEWSPAPER_CTA_KIOSK
        ).contains(event)

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): Map<String, Any> {

        // Kiosk CTA

        if (event == PianoEvent.NEWSPAPER_CTA_KIOSK) {
            parameters["event_level_1"] = "liseuse"
            // The first input element is interpolated as is; a null input list puts the word null
            // into both strings.
            parameters["event_level_2"] = "click CTA ${input?.get(0)}"
            parameters["page"] = "intermediary_view"
            parameters["gtmtag"] = "ATEVT - click - CTA kiosque ${input?.get(0)}"
        }

        // Kiosque
        else if (event == PianoEvent.NEWSPAPERS) {
            parameters["path"] = REPLICA_KIOSK_PATH + "/kiosque"
            // page mirrors path as a string, and the same pairing repeats wherever path is set.
            parameters["path"]?.let {
                parameters["page"] = it.toString()
            }
            parameters["titre"] = "${editionNameAnalytics}, kiosque"
            parameters.putAll(getAboType())
            parameters["gtmtag"] = "ATPV - AT Internet"
        }

        // Achat éditions
        else if (event == PianoEvent.NEWSPAPERS_PURCHASES) {
            parameters["path"] = REPLICA_KIOSK_PATH + "/achat_editions"
            parameters["path"]?.let {
                parameters["page"] = it.toString()
            }
            parameters["titre"] = "${editionNameAnalytics}, achat éditions"
            parameters.putAll(getAboType())
            parameters["gtmtag"] = "ATPV - AT Internet"
        }

        // Newspaper views
        input?.let {
            // Unlike the Firebase consumer, the newspaper and the page number are each taken as
            // the first element of their type anywhere in the list, not by position.
            val newspaper = it.filterIsInstance<Newspaper>().firstOrNull()
            newspaper?.let {
                var path = newspaper.getAnalyticsPath()
                // Empty unless the newspaper is a supplement with a non-empty supplement name.
                val supplementPath =
                    if (newspaper.isSupplement && !newspaper.supplement.isNullOrEmpty()) newspaper.supplement.orEmpty() else ""
                input.filterIsInstance<Int>().firstOrNull()?.let { page ->
                    path += "/$page"
                }
                parameters["path"] = path
                parameters["path"]?.let {
                    parameters["page"] = it.toString()
                }
                parameters["titre"] =
                    "${editionNameAnalytics}, achat éditions, édition numérique, édition ${newspaper.name} du ${newspaper.pubDate}"

                // vue page détails / Page details view
                if (event == PianoEvent.NEWSPAPER_DETAIL) {
                    // Only the detail view adds subscription types among the newspaper events.
                    parameters.putAll(getAboType())
                    parameters["gtmtag"] = "ATPV - AT Internet"
                }

                // vue liseuse / view reader
                else if (event == PianoEvent.NEWSPAPER_READ) {
                    parameters["breadcrumb"] = "liseuse"
                    parameters[KEY_TYPE_REPLICA] = supplementPath
                    parameters["gtmtag"] = ATPV_KIOSK_READING
                }

                // vue liseuse, article / view reader, article
                else if (event == PianoEvent.NEWSPAPER_ARTICLE || event == PianoEvent.NEWSPAPER_ARTICLE_READ) {
                    // Only an exact three-element list is read. Index 1 replaces path and page
                    // with the article path, dropping any page number, and index 2 replaces titre.
                    if (input.size == 3) {
                        (input[1] as? String)?.let {
                            parameters["path"] = newspaper.getAnalyticsPath() + "/article/$it"
                            parameters["path"]?.let {
                                parameters["page"] = it.toString()
                            }
                        }

                        (input[2] as? String)?.let {
                            parameters["titre"] = it
                        }
                    }
                    parameters["breadcrumb"] = "liseuse"
                    parameters["gtmtag"] = ATPV_READING_ARTICLE
                }

                // download
                else if (event == PianoEvent.NEWSPAPER_DOWNLOAD) {
                    parameters[KEY_TYPE_REPLICA] = supplementPath
                    parameters["event_level_1"] = "liseuse"
                    parameters["event_level_2"] = "téléchargement PDF"
                    parameters["event_level_3"] = newspaper.name
                    parameters["gtmtag"] = ATEVT_CLICK_DOWNLOAD_PDF
                }
                // These fields are written for every event once a Newspaper is found, including
                // the kiosk and CTA events from the first chain.
                parameters["date_edition"] = newspaper.pubDate
                parameters["edition"] = newspaper.name
                parameters[KEY_TYPE_REPLICA] = supplementPath
            }
        }
        return parameters
    }

    private fun getAboType(): Map<String, String> {
        // A null user manager or access list gives an empty map.
        val services = userManager?.accesses?.accessList
        return mutableMapOf<String, String>().apply {
            // Keys are numbered from one, so services a and b give typeabo1=a and typeabo2=b.
            services?.forEachIndexed { index, service ->
                put("typeabo${index + 1}", service.name)
            }
        }.toMap()
    }
}

/**
 * Same prefix as the Firebase path, built from this class's own constant; being file-private keeps
 * it apart from the extension of the same name in the Firebase consumer.
 */
private fun Newspaper.getAnalyticsPath(): String =
    NewspapersPianoAnalyticsConsumer.REPLICA_KIOSK_PATH + "/$id/edition_$pubDate"
