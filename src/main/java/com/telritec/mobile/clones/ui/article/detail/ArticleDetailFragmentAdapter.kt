/*
 * Feeds a ViewPager2 with one compose detail fragment per article, with the page count taken from
 * the articles list.
 */
package com.telritec.mobile.clones.ui.article.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.ui.article.detail.compose.ArticleDetailComposeFragment

/**
 * Pager adapter creating an ArticleDetailComposeFragment for each article.
 */
class ArticleDetailFragmentAdapter(
    val activity: ArticlesDetailActivity,
    val articles: List<Article>,
    val section: Section?
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = articles.size
    override fun createFragment(position: Int): Fragment {
        // The fragment receives only the page index, the false flag and the section, not the
        // Article at that index.
        return ArticleDetailComposeFragment.prepare(position, false, section)
    }

}
