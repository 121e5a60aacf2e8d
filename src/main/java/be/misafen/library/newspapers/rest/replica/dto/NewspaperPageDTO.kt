/*
 * Collects one page's attributes from a string map, with PDF and image file names and article DTOs
 * set later. It converts them into a NewspaperPage entity that nests the converted articles.
 */
package be.misafen.library.newspapers.rest.replica.dto

import be.misafen.library.newspapers.entity.NewspaperPage

internal class NewspaperPageDTO(
    val id: String?,
    val page: Int?,
    val pageAbsolute: Int?,
    val theme: String?,
    val editionCode: String?,
    val editionName: String?,
    var pdfFileName: String? = null,
    var imageFileName: String? = null,
    var articles: MutableList<NewspaperArticleDTO> = ArrayList()
) {

    /**
     * page and page_absolute_index go through toInt, which throws NumberFormatException on
     * non-numeric text. pdfFileName, imageFileName and articles keep their defaults until set.
     */
    constructor(attributes: Map<String, String>) : this(
        attributes["id"],
        attributes["page"]?.toInt(),
        attributes["page_absolute_index"]?.toInt(),
        attributes["theme"],
        attributes["edition_code"],
        attributes["edition_name"]
    )

    /**
     * Every field, including the file names set later, must be non-null or the whole page becomes
     * null. Articles that fail their own checks are removed without failing the page.
     */
    fun toEntity(): NewspaperPage? {
        id ?: return null
        page ?: return null
        pageAbsolute ?: return null
        theme ?: return null
        editionCode ?: return null
        editionName ?: return null
        // Mutable properties are copied to locals so they can be smart-cast
        val pdfFileName = pdfFileName ?: return null
        val imageFileName = imageFileName ?: return null
        return NewspaperPage(
            id, page, pageAbsolute, theme, editionCode, editionName, pdfFileName, imageFileName,
            articles.mapNotNull { it.toEntity() }
        )
    }
}
