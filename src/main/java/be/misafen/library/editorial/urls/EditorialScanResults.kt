package be.misafen.library.editorial.urls

import be.misafen.library.core.urls.UrlScanResult

/** An article URL: [id] is its node id. */
data class ArticleScanResult(override val id: String) : UrlScanResult

/** An archive URL: [id] is the article's DAM id. */
data class ArticleDamScanResult(override val id: String) : UrlScanResult

/** A section URL: [id] is the section id. */
data class SectionScanResult(override val id: String) : UrlScanResult

/** An author or tag URL: [id] is the taxonomy term id. */
data class TaxonomyScanResult(override val id: String) : UrlScanResult

/** A video page: the video [id] and the Digiteka account ([mdtk]) and [zone] that play it. */
data class VideoScanResult(override val id: String, val mdtk: String, val zone: String) : UrlScanResult

/** A video list page: the list [id] and the Digiteka account ([mdtk]) and [zone] that serve it. */
data class VideoListScanResult(override val id: String, val mdtk: String, val zone: String) : UrlScanResult
