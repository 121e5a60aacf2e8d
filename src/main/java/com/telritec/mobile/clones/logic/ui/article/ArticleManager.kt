/*
 * Keeps the five most recently held articles, each with an optional section, for later lookup by
 * id.
 */
package com.telritec.mobile.clones.logic.ui.article

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class ArticleManager {

    private var buffer: List<Pair<Article, Section?>> = listOf()

    fun hold(article: Article, section: Section? = null) {
        // Prepending and then trimming keeps the list newest first, so holding a sixth article
        // drops the first one held; holding the same article twice keeps both entries.
        buffer = (listOf(article to section) + buffer).take(BUFFER_SIZE)
    }

    /**
     * Returns the newest entry with that id, or null if it was never held or has been pushed out.
     */
    fun get(articleId: String): Pair<Article, Section?>? = buffer.firstOrNull { it.first.id == articleId }

    fun releaseAll() {
        buffer = listOf()
    }

    companion object {
        private const val BASE_NAME: String = "articleHolder"

        private const val BUFFER_SIZE = 5

        val articleModule = DI.Module(name = BASE_NAME) {
            bind<ArticleManager>() with singleton { ArticleManager() }
        }
    }
}
