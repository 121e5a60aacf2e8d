/*
 * Registers nine URL scanners with the mediator when constructed; each scanner turns a URL string
 * into a typed scan result, or null when its regex does not match. The article, section, author
 * and free-tag scanners extend AbstractEditorialUrlsConsumer, which prefixes their regex with the
 * configured base URL patterns so the path must follow one of them. The video and short-article
 * scanners match anywhere in the string.
 */
package be.misafen.library.editorial.urls

import be.misafen.library.core.urls.UrlScanResult
import be.misafen.library.core.urls.UrlsConsumer
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.core.utils.extract
import be.misafen.library.editorial.entity.EditorialConfig

/**
 * Registers the editorial url consumers with the mediator
 *
 * @property urlsMediator The mediator
 */
class EditorialUrlsConsumer(private val urlsMediator: UrlsMediator, private val config: EditorialConfig) {

    /**
     * Registration happens once, in the constructor, and each scanner that takes the config keeps
     * it for building its regexes.
     */
    init {
        urlsMediator.add(VideoIds())
        urlsMediator.add(VideoId())
        urlsMediator.add(ArticleId(config))
        urlsMediator.add(ArticleId2(config))
        urlsMediator.add(ArticleIdShort())
        urlsMediator.add(ArticleDamId(config))
        urlsMediator.add(SectionId(config))
        urlsMediator.add(AuthorId(config))
        urlsMediator.add(FreeTagId(config))
    }

    class VideoIds : UrlsConsumer {
        override fun scan(urlString: String): UrlScanResult? {
            // The path has exactly one segment after /videos, which is how this differs from
            // VideoId. The first two groups are greedy. The last group is any character followed
            // by one digit: param03=12 gives 12.
            return Regex("/videos(?:/[\\w+-]+)\\?param01=(.*)&param02=(.*)&param03=(.[^\\D\\W])")
                .find(urlString)?.groupValues?.let {
                    VideoListScanResult(it[1], it[2], it[3])
                }
        }
    }

    class VideoId : UrlsConsumer {
        override fun scan(urlString: String): UrlScanResult? {
            return Regex("/videos(?:/[\\w+-]+)(?:/[\\w+-]+)\\?param01=(.*)&param02=(.*)&param03=(.[^\\D\\W])")
                .find(urlString)?.groupValues?.let {
                    VideoScanResult(it[1], it[2], it[3])
                }
        }
    }

    class ArticleId(config: EditorialConfig? = null) : AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): ArticleScanResult? {
            // The id is either prefixed by id or is the whole segment: both /id123/article/ and
            // /123/article/ match.
            return Regex(includeBaseUrls("(?:/id|/)(\\d+)/article/")).extract(urlString)
                ?.let { ArticleScanResult(it) }
        }
    }

    class ArticleId2(config: EditorialConfig? = null): AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): ArticleScanResult? {
            // The greedy .* picks the last article/ or video/ whose digits end at a slash, ?, or
            // the end of the string, so /news/article/42?x=1 yields 42.
            return Regex(includeBaseUrls("/.*(?:article|video)/(\\d+)(?:/|\\?|\$)")).extract(urlString)
                ?.let { ArticleScanResult(it) }
        }
    }

    class ArticleIdShort : UrlsConsumer {
        override fun scan(urlString: String): ArticleScanResult? {
            return Regex("://(?:node|article)/(\\d+)(?:/|\\?|\$)").extract(urlString)
                ?.let { ArticleScanResult(it) }
        }
    }

    class ArticleDamId(config: EditorialConfig? = null): AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): ArticleDamScanResult? {
            // The greedy group runs to the last ? or slash, so /archive/a/b?x captures a/b. A URL
            // with neither after the archive path does not match.
            return Regex(includeBaseUrls("/archive/(.*)[?/]")).extract(urlString)
                ?.let { ArticleDamScanResult(it) }
        }
    }

    class SectionId(config: EditorialConfig? = null) : AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): SectionScanResult? {
            // The patterns are tried in order. The third has no base URL prefix.
            val id = Regex(includeBaseUrls("/(\\d+)/sections/")).extract(urlString)
                ?: Regex(includeBaseUrls("/section/(\\d+)")).extract(urlString)
                ?: Regex("api/section/[^/]*/(\\d+)").extract(urlString)
            return id?.let { SectionScanResult(it) }
        }
    }

    class AuthorId(config: EditorialConfig? = null) : AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): TaxonomyScanResult? {
            return Regex(includeBaseUrls("/(\\d+)/dpi-authors/")).extract(urlString)
                ?.let { TaxonomyScanResult(it) }
        }
    }

    class FreeTagId(config: EditorialConfig? = null) : AbstractEditorialUrlsConsumer(config) {
        override fun scan(urlString: String): TaxonomyScanResult? {
            return Regex(includeBaseUrls("/(\\d+)/free-tags/")).extract(urlString)
                ?.let { TaxonomyScanResult(it) }
        }
    }

    abstract class AbstractEditorialUrlsConsumer(private val config: EditorialConfig?) : UrlsConsumer {
        fun includeBaseUrls(pattern: String): String {
            return config?.let {
                if (config.urlPatterns.isNotEmpty()) {
                    "(?:${config.urlPatterns.joinToString("|")})$pattern"
                } else {
                    pattern
                }
            } ?: pattern
        }
    }

}
