package com.telritec.mobile.clones.ui.article.detail

import androidx.fragment.app.Fragment

/**
 * A page of [ArticlesDetailActivity]'s pager, showing one article. The activity calls [reloadBody]
 * on the visible page when the reader comes back from the preferences, whose text size the body
 * follows.
 */
abstract class ArticleDetailFragment : Fragment() {

    /** Shows the article's body again, laid out with the current preferences. */
    abstract fun reloadBody()
}
