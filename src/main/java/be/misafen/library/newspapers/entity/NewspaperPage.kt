package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

/*********************************************
 * NEWSPAPER / KIOSK
 *********************************************/

@Serializable
class NewspaperPage(
    val id: String,
    val page: Int,
    val pageAbsolute: Int,
    val theme: String,
    val editionCode: String,
    val editionName: String,
    val pdfFileName: String,
    val imageFileName: String,
    val article: List<NewspaperArticle>
)
