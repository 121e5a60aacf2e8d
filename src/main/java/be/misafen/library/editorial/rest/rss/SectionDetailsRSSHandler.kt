/*
 * Builds a section feed object from streamed XML tag events. startTag opens a fresh article on
 * "item" and copies the enclosure URL and the numeric unixtimestamp attribute onto it. endTag
 * fills the text fields and, when "item" closes, appends the finished article to result. The
 * nullable article field is the shared state that tells whether parsing is currently inside an
 * item.
 */
package be.misafen.library.editorial.rest.rss

import be.misafen.library.core.xml.XMLHandler
import be.misafen.library.editorial.rest.rss.dto.ArticleRSSDTO
import be.misafen.library.editorial.rest.rss.dto.SectionDetailsRSSDTO

class SectionDetailsRSSHandler : XMLHandler<SectionDetailsRSSDTO> {

    private var article: ArticleRSSDTO? = null
    override val result = SectionDetailsRSSDTO()

    override fun startTag(name: String, attributes: Map<String, String>) {
        when (name) {
            "item" -> article = ArticleRSSDTO()
            "enclosure" -> article?.imageUrl = attributes["url"]
            "pubDate" -> article?.timestamp = attributes["unixtimestamp"]?.toDoubleOrNull()
        }
    }

    override fun endTag(name: String, text: String) {
        when (name) {
            // Outside an item, title and link belong to the section itself
            "title" -> article?.let { it.title = text } ?: run { result.title = text }
            "link" -> article?.let { it.link = text } ?: run { result.link = text }
            "guid" -> article?.id = text
            "playerlink" -> article?.playerLink = text
            "duration" -> article?.duration = text.toIntOrNull()
            "item" -> {
                article?.let { result.articles.add(it) }
                // Clearing the article sends any later title and link tags back to the section
                // itself.
                article = null
            }
        }
    }
}
