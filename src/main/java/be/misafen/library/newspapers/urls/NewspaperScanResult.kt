/*
 * Result of matching a newspaper URL: an item id and zero-based page.
 */
package be.misafen.library.newspapers.urls

import be.misafen.library.core.urls.UrlScanResult

data class NewspaperScanResult(
	override val id: String,
	val page: Int
) : UrlScanResult
