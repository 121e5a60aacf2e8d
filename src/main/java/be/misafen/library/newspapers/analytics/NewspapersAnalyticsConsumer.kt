/*
 * Builds Firebase analytics parameters for the kiosk events of FirebaseEvent. The consumer
 * registers with the mediator when constructed and claims all eight events through handle. It then
 * fills the map the mediator passes in and returns that same map. Kiosk and purchases views get a
 * fixed path and title. Every other event goes to newspaperParameters when an input list exists,
 * which reads a Newspaper at index 0 and positional values after it. A private extension builds
 * the shared path prefix from the newspaper id and publication date.
 */
package be.misafen.library.newspapers.analytics

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.newspapers.utils.NewspapersUtils

class NewspapersAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val newspapersConfig: NewspapersConfig
) : AnalyticsConsumer {

    companion object {
        const val REPLICA_TITLE = "replica_title"
        const val REPLICA_EDITION = "replica_edition"
        const val REPLICA_DATE = "replica_date"
        const val REPLICA_KIOSK_PATH = "/journal"
    }

    /**
     * A getter, so each read reflects the current edition name in the config.
     */
    private val editionNameAnalytics: String
        get() = "Journal ${newspapersConfig.editionName}"

    init {
        analyticsMediator.add(this)
    }

    override fun handle(event: EventInterface): Boolean =
        listOf(
            FirebaseEvent.NEWSPAPERS,
            FirebaseEvent.NEWSPAPERS_PURCHASES,
            FirebaseEvent.NEWSPAPER_SUPPLEMENTS,
            FirebaseEvent.NEWSPAPER_DETAIL,
            FirebaseEvent.NEWSPAPER_DETAIL_ARTICLE,
            FirebaseEvent.NEWSPAPER_DOWNLOAD,
            FirebaseEvent.NEWSPAPER_BUY,
            FirebaseEvent.NEWSPAPER_DELETE
        ).contains(event)

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): Map<String, Any> {

        // Kiosque
        if (event == FirebaseEvent.NEWSPAPERS) {
            parameters["path"] = REPLICA_KIOSK_PATH + "/kiosque"
            parameters["title"] =
                "$editionNameAnalytics, " + "kiosque"
        }

        // Achat éditions
        else if (event == FirebaseEvent.NEWSPAPERS_PURCHASES) {
            parameters["path"] = REPLICA_KIOSK_PATH + "/achat_editions"
            parameters["title"] =
                "$editionNameAnalytics, achat éditions"
        }

        // Newspaper views
        else input?.let {
            return newspaperParameters(event, parameters, input)
        }
        return parameters
    }

    private fun newspaperParameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>
    ): Map<String, Any> {
        // Only index 0 is checked; if it is not a Newspaper the map is returned untouched.
        val newspaper = input.getOrNull(0) as? Newspaper

        // vue liste des suppléments / Supplements view
        newspaper?.let {
            if (event == FirebaseEvent.NEWSPAPER_SUPPLEMENTS) {
                parameters["path"] = newspaper.getAnalyticsPath()
                parameters["title"] =
                    "$editionNameAnalytics, kiosque, édition du ${newspaper.pubDate} - ${newspapersConfig.editionName} App"
            }

            // vue page détails / Page details view
            else if (event == FirebaseEvent.NEWSPAPER_DETAIL) {
                var path = newspaper.getAnalyticsPath()
                // A page number at index 1 is appended only if it is an Int; for id 42 and page 5
                // the path becomes /journal/42/edition_<pubDate>/5.
                input.getOrNull(1)?.let { page ->
                    (page as? Int)?.let {
                        path += "/$page"
                    }
                }
                parameters["path"] = path
                parameters["title"] =
                    "$editionNameAnalytics, achat éditions, édition numérique, édition ${newspaper.name} du ${newspaper.pubDate}"
            }

            // vue article / View Article
            else if (event == FirebaseEvent.NEWSPAPER_DETAIL_ARTICLE) {
                // Article data is read only when the list has exactly three elements. Index 1
                // becomes the article segment of the path and index 2 the title, and either is
                // skipped if it is not a String.
                if (input.size == 3) {
                    (input[1] as? String)?.let {
                        parameters["path"] = newspaper.getAnalyticsPath() + "/article/$it"
                    }
                    (input[2] as? String)?.let {
                        parameters["title"] = it
                    }
                }
            }

            // Common

            newspaper.lName?.let {
                // Title and edition are set only when extraction returns a pair; otherwise both
                // keys stay absent.
                val titleEdition = NewspapersUtils.extractTitleEdition(it)
                titleEdition?.let { (title, edition) ->
                    parameters[REPLICA_TITLE] = title
                    parameters[REPLICA_EDITION] = edition
                }
            }
            // Set for every event that reaches here with a Newspaper, including download, buy and
            // delete, which get no path or title.
            parameters[REPLICA_DATE] = newspaper.pubDate
        }
        return parameters
    }

}

private fun Newspaper.getAnalyticsPath(): String =
    NewspapersAnalyticsConsumer.REPLICA_KIOSK_PATH + "/$id/edition_$pubDate"
