/*
 * Builds Gemius parameters. Every call adds the configured lan and key. For section and article
 * events, subs and free come from the first SectionDetails or Article in the input; other events
 * use the event name as subs. sectionID is then resolved from the config using subs. Paths and
 * titles are cleaned in two passes, whole strings first and then single characters.
 */
package be.misafen.library.editorial.analytics.gemius

import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.SectionDetails

class EditorialGemiusAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val config: GemiusConfig,
) : AnalyticsConsumer {

    companion object {
        const val SUBS = "subs"
        const val LAN = "lan"
        const val KEY = "key"
        const val FREE = "free"
        const val SECTION_ID = "sectionID"

        private val REMOVE_CHAR = listOf('"', '\'', ':', ',', '.', '?', '!', '%', '(', ')', '«', '»', '’')
        private val REPLACE_CHAR = mapOf(
            'é' to 'e',
            'è' to 'e',
            'ê' to 'e',
            'ï' to 'i',
            'à' to 'a',
            'â' to 'a',
            'ù' to 'u',
            'û' to 'u',
            'ô' to 'o',
            'ò' to 'o',
            'ë' to 'e',
            'ç' to 'c',
            '-' to ' ',
            '–' to ' '
        )
        /**
         * Applied before the character pass, so " - " collapses to one space. For example, "A - B"
         * becomes "A B" instead of keeping three characters once '-' later maps to ' '.
         */
        private val REPLACE_STRING = mapOf(
            "Å“" to "oe",
            "œ" to "oe",
            "å“" to "oe",
            " - " to " ",
        )
    }

    init {
        // Constructing the consumer is enough to register it with the mediator.
        analyticsMediator.add(this)
    }

    override fun handle(event: EventInterface): Boolean {
        return event is GemiusEvent
    }

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): Map<String, Any> {
        // Set on every call, overwriting any values already in the caller's map, which is mutated
        // and returned as the result.
        parameters[LAN] = config.lan
        parameters[KEY] = config.key
        when (event) {
            GemiusEvent.SECTION -> {
                // Only the first SectionDetails is used. With null input or none present, SUBS and
                // FREE keep whatever the map already held.
                input?.filterIsInstance<SectionDetails>()?.firstOrNull()?.let {
                    parameters[SUBS] = getSubs(it)
                    // Unlike the article title, the section id is stored without cleanup.
                    parameters[FREE] = it.id
                }
            }

            GemiusEvent.ARTICLE -> {
                input?.filterIsInstance<Article>()?.firstOrNull()?.let {
                    parameters[SUBS] = getSubs(it)
                    parameters[FREE] = clearSpecialCharacters(it.title)
                }
            }

            else -> {
                parameters[SUBS] = event.eventName
            }
        }


        // SUBS is normally set by now: SECTION or ARTICLE with no matching input item, and no SUBS
        // already in the map, leaves SECTION_ID unset.
        (parameters[SUBS] as? String)?.let { parameters[SECTION_ID] = config.sectionId(it) }

        return parameters
    }

    private fun getSubs(sectionDetails: SectionDetails) =
        clearSpecialCharacters(getSubs(sectionDetails.breadcrumb))

    /**
     * Example: breadcrumb "Sport/Foot" and id "123" give "Sport/Foot/123"; breadcrumb "Sport"
     * gives "Sport/homepage/123".
     */
    private fun getSubs(article: Article) =
        clearSpecialCharacters(getSubs(article.breadcrumb) + "/" + article.id)

    private fun getSubs(breadcrumb: String) =
        if (breadcrumb.contains("/")) breadcrumb else "$breadcrumb/homepage"

    /**
     * Example: "L'été - «Liège»" becomes "L'été «Liège»" after the string pass, then "Lete Liege"
     * once the apostrophe and guillemets are dropped and the accents are mapped.
     */
    private fun clearSpecialCharacters(str: String): String {
        var string = str
        REPLACE_STRING.forEach { (key, value) ->
            string = string.replace(key, value)
        }
        val builder = StringBuilder()
        string.forEach { char ->
            when {
                REPLACE_CHAR.containsKey(char) -> builder.append(REPLACE_CHAR[char])
                REMOVE_CHAR.contains(char) -> Unit
                else -> builder.append(char)
            }
        }
        return builder.toString()
    }


}
