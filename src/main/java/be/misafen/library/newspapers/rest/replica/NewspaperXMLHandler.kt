/*
 * Builds one newspaper's details from XML tag events. Start tags create page, article and
 * coordinate objects, and end tags attach each one to its current parent, up to the result. Only
 * the latest object of each kind is held, so tags must arrive in document order.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.core.xml.XMLHandler
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.rest.replica.dto.NewspaperArticleDTO
import be.misafen.library.newspapers.rest.replica.dto.NewspaperCoordinatesDTO
import be.misafen.library.newspapers.rest.replica.dto.NewspaperDetailsDTO
import be.misafen.library.newspapers.rest.replica.dto.NewspaperPageDTO

@Suppress("FunctionName")
internal class NewspaperXMLHandler(val newspaper: Newspaper) : XMLHandler<NewspaperDetailsDTO> {

    private var page: NewspaperPageDTO? = null
    private var article: NewspaperArticleDTO? = null
    private var coordinates: NewspaperCoordinatesDTO? = null

    override val result = NewspaperDetailsDTO(newspaper)

    /**
     * File names lose the embed:/ prefix, so embed:/p1.pdf is stored as p1.pdf; with no open page
     * the tag is ignored.
     */
    override fun startTag(name: String, attributes: Map<String, String>) {
        when (name) {
            "page" -> page = NewspaperPageDTO(attributes)
            "article" -> article = NewspaperArticleDTO(attributes)
            "coord" -> coordinates = NewspaperCoordinatesDTO(attributes)
            "pdf" -> page?.pdfFileName = attributes["url"]?.removePrefix("embed:/")
            "app" -> page?.imageFileName = attributes["url"]?.removePrefix("embed:/")
        }
    }

    /**
     * A closed element with no current parent, such as an article that closes before any page
     * opens, is dropped.
     */
    override fun endTag(name: String, text: String) {
        when (name) {
            "summary" -> article?.summary = text
            "coord" -> if (coordinates != null) article?.coordinates?.add(coordinates!!)
            "article" -> if (article != null) page?.articles?.add(article!!)
            "page" -> if (page != null) result.pages.add(page!!)
        }
    }

}
