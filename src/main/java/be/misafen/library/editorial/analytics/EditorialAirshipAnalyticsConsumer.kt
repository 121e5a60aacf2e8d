/*
 * Fills the analytics parameter map for Airship events. The values come from an article or video
 * passed as the first input element, or from the stored count of read articles. The consumer adds
 * itself to the mediator as soon as it is constructed. handle claims every AirshipEventInterface
 * event, and parameters writes into the map it is given and returns that same map. Events that
 * match no case in the when come back with the map unchanged.
 */
package be.misafen.library.editorial.analytics

import be.misafen.library.core.analytics.AirshipEventInterface
import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Video

class EditorialAirshipAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val articlesStorageManager: ArticlesStorageManager
) :
    AnalyticsConsumer {
    /**
     * Registration happens inside the constructor, so creating an instance is enough to attach it
     * to the mediator.
     */
    init {
        analyticsMediator.add(this)
    }

    /**
     * Acceptance is by type alone, so an AirshipEventInterface event with no branch in parameters
     * is still claimed and gets its map back unchanged.
     */
    override fun handle(event: EventInterface): Boolean {
        return event is AirshipEventInterface
    }

    override fun parameters(
        event: EventInterface,
        parameters: MutableMap<String, Any>,
        input: List<Any>?
    ): Map<String, Any> {
        // Each branch reads the input by position through a safe cast, so a missing or wrong-typed
        // element writes nothing.
        when (event) {
            AirshipEvent.ARTICLE -> {
                (input?.getOrNull(0) as? Article)?.let {
                    parameters[TITLE] = it.title
                    parameters[URL] = it.url
                }
            }
            AirshipEvent.VIDEO -> {
                (input?.getOrNull(0) as? Video)?.let {
                    parameters[TITLE] = it.title
                    parameters[URL] = it.url
                }
            }
            // This event needs no input; the count is read from storage when the event is
            // processed.
            AirshipEvent.ATTRIBUTE_COUNT_READ_ARTICLE -> {
                parameters[COUNT_READ_ARTICLES] = articlesStorageManager.countReadArticles
            }
            AirshipEvent.ARTICLE_SAVE -> {
                (input?.getOrNull(0) as? Article)?.let {
                    parameters[ARTICLE_NAME] = it.title
                    parameters[ARTICLE_LINK] = it.url
                    parameters[ARTICLE_CATEGORY] = it.breadcrumb
                }
            }
            // Articles and videos write the same six keys, so the event keeps one shape. For an
            // article, freeAccess true gives paid false.
            AirshipEvent.CONTENT_READ -> {
                val content = input?.getOrNull(0)
                if (content is Article) {
                    parameters[ARTICLE_NAME] = content.title
                    parameters[ARTICLE_LINK] = content.url
                    parameters[ARTICLE_CATEGORY] = content.breadcrumb
                    parameters[TYPE] = ARTICLE
                    parameters[SAVED_FOR_LATER] = articlesStorageManager.contains(content)
                    parameters[PAID] = !content.freeAccess
                } else if (content is Video) {
                    // A video's category comes from the second input element; if it is missing it
                    // becomes an empty string, and any other non-null value is stored as is.
                    val category = input?.getOrNull(1)
                    parameters[ARTICLE_NAME] = content.title
                    parameters[ARTICLE_LINK] = content.url
                    parameters[ARTICLE_CATEGORY] = category ?: ""
                    parameters[TYPE] = VIDEO
                    // In this branch videos are reported as neither saved nor paid.
                    parameters[SAVED_FOR_LATER] = false
                    parameters[PAID] = false
                }
            }
        }

        return parameters
    }

    companion object {
        const val COUNT_READ_ARTICLES = "count_read_articles"

        const val ARTICLE_NAME = "article_name"
        const val ARTICLE_LINK = "article_link"
        const val ARTICLE_CATEGORY = "article_category"
        const val TYPE = "type"
        const val SAVED_FOR_LATER = "saved_for_later"
        const val PAID = "paid"

        const val URL = "url"
        const val TITLE = "title"
        const val USED_FEATURE = "used_feature"
        const val VIDEO = "video"
        const val ARTICLE = "article"
    }
}
