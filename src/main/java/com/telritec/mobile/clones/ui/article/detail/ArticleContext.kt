package com.telritec.mobile.clones.ui.article.detail

/**
 * Context in which an article is displayed.
 */
enum class ArticleContext {
    /**
     * Any exhaustive `when` over this enum must handle every constant listed.
     */
    LINKED_ARTICLES,
    SECTION,
    SINGLE_ARTICLE
}
