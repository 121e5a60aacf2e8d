/*
 * Recognises newspaper links and extracts the item they point to. The consumer registers itself
 * with the mediator when constructed. A scan first rejects any URL whose base URL differs from
 * that of the configured newspaper URL. It then reads an id and page from pipe-delimited segments.
 */
package be.misafen.library.newspapers.urls

import be.misafen.library.core.network.URLUtils
import be.misafen.library.core.urls.UrlsConsumer
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.newspapers.entity.NewspapersConfig

class NewspapersUrlsConsumer(
	private val urlsMediator: UrlsMediator,
	private val config: NewspapersConfig
) : UrlsConsumer {

	init {
		urlsMediator.add(this)
	}

	override fun scan(urlString: String): NewspaperScanResult? {
		val baseUrl = URLUtils.baseUrl(urlString)
		val newspaperBaseUrl = URLUtils.baseUrl(config.url)
		if (baseUrl != newspaperBaseUrl) {
			return null
		}
		var res: NewspaperScanResult? = null
		// Pipes may arrive percent-encoded, so they are decoded before the regex runs.
		val toSearch = urlString.replace("%7C", "|")
		val r = Regex("\\|(.*)\\|(\\d*)")
		val matchResult = r.find(toSearch)
		if (matchResult != null) {
			val id = matchResult.groups[1]?.value
			val page = matchResult.groups[2]?.value?.toIntOrNull() ?: 1
			if (id != null) {
				// The page is stored zero-based: "|abc|3" yields page 2, while an empty page
				// yields 1 - 1 = 0.
				res = NewspaperScanResult(id, page - 1)
			}
		}
		return res
	}
}
