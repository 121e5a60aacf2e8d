/*
 * Asks each registered consumer, in the order added, to scan a URL string, and returns the first
 * non-null result, or null when none match.
 */
package be.misafen.library.core.urls

class UrlsMediator {
    private val consumers: MutableList<UrlsConsumer> = ArrayList()

    fun add(consumer: UrlsConsumer): UrlsMediator {
        consumers.add(consumer)
        return this
    }

    fun scan(urlString: String): UrlScanResult? {
        for (consumer in consumers) {
            val result: UrlScanResult? = consumer.scan(urlString)
            if (result != null) return result
        }
        return null
    }
}
