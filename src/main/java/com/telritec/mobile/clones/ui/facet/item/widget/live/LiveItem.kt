/*
 * Binds a live facet entry to a tabbed, paged list of live articles, or to a placeholder list
 * while no articles are present. LiveItem reads the widget and its articles from the wrapper,
 * builds one tab per subwidget section, and feeds the nested LiveItemArticleAdapter one
 * three-article page at a time as tabs are selected. The adapter turns each page into rows that
 * carry the article, the section of the selected tab and whether a date header is shown. Row
 * clicks and the see-more button both leave through DeeplinkUtils.
 */
package com.telritec.mobile.clones.ui.facet.item.widget.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.databinding.FacetLiveItemArticleBinding
import com.telritec.mobile.clones.databinding.FacetLiveItemBinding
import com.telritec.mobile.clones.databinding.MockUpLiveArticleItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.components.mockup.MockUpAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.utils.ArticleUtils
import com.telritec.mobile.clones.utils.TimeUtils
import com.google.android.material.tabs.TabLayout

class LiveItem(
    private val binding: FacetLiveItemBinding
) : FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        // Binding stops quietly unless the wrapper is a Live content entry whose first value is a
        // Widget; non-Article entries in the second value are dropped by filterIsInstance.
        val data = (wrapper as? FacetItemAdapter.Wrapper.Content.Live)?.data ?: return
        val widget = (data.first as? Widget) ?: return
        val articles = (data.second as Iterable<*>).filterIsInstance<Article>()

        binding.facetLiveItemSeeMoreButton.setOnClickListener {
            DeeplinkUtils.displayFacetHomeOnLive(it.context)
        }

        // With no articles left after filtering, three mock rows stand in for the real list.
        if (articles.isNotEmpty()) {
            setupAdapter(articles, widget)
        } else {
            setupMockUpAdapter()
        }
    }

    private fun setupAdapter(articles: List<Article>, widget: Widget) {
        // A fresh adapter is created on every bind, so no page from a previously bound widget
        // survives.
        val adapter = LiveItemArticleAdapter()
        binding.facetLiveItemList.adapter = adapter

        with(binding.facetLiveItemTabLayout) {
            // The view holder is reused across binds, so old tabs and their listener are cleared
            // before this widget's tabs are added.
            removeAllTabs()
            clearOnTabSelectedListeners()
            widget.subwidgets.forEach {
                addTab(newTab().setText(it.asSection().name))
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // Each tab shows its own page of three articles
                    widget.subwidgets.getOrNull(tab.position)?.asSection()?.let {
                        adapter.setItems(
                            articles.subList(
                                minOf(tab.position * 3, articles.size),
                                minOf((tab.position + 1) * 3, articles.size)
                            ),
                            it
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        // No tab-selected callback loads the initial page, so the first three articles are set
        // here with the first subwidget's section, or with null when the widget has none.
        adapter.setItems(articles.take(3), widget.subwidgets.firstOrNull()?.asSection())
    }

    private fun setupMockUpAdapter() {
        binding.facetLiveItemList.adapter =
            MockUpAdapter.of(3) { inflater, parent -> MockUpLiveArticleItemBinding.inflate(inflater, parent, false) }
    }

    private class LiveItemArticleAdapter : RecyclerView.Adapter<LiveItemArticleAdapter.LiveArticleItem>() {

        private val items = mutableListOf<LiveArticleMeta>()

        /**
         * Replaces the whole row list with one page, deciding for each article whether its date
         * header is shown.
         */
        fun setItems(articles: List<Article>, section: Section?) {
            items.clear()
            if (articles.isNotEmpty()) {
                // lastDate moves forward only on a day change, so each article is compared with
                // the date that last opened a header.
                var lastDate = articles.first().updateDate
                items.addAll(articles.map {
                    // The date header is shown only when the day changes
                    val showDate = !with(TimeUtils) { it.updateDate.isSameDay(lastDate) }

                    if (showDate) {
                        lastDate = it.updateDate
                    }

                    LiveArticleMeta(
                        article = it,
                        section = section,
                        showDate = showDate
                    )
                })
            }
            // Every row may change on a new page, so the whole list is refreshed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveArticleItem {
            return LiveArticleItem(
                FacetLiveItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: LiveArticleItem, position: Int) {
            // The position passed on is the row's index within the current page, not within all
            // articles.
            holder.bind(items[position], position)
        }

        override fun getItemCount() = items.size

        private class LiveArticleItem(
            private val binding: FacetLiveItemArticleBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(meta: LiveArticleMeta, position: Int) {
                binding.facetLiveItemArticleTime.text = with(TimeUtils) { meta.article.updateDate.formatHour() }
                binding.facetLiveItemArticleDate.text = with(TimeUtils) { meta.article.updateDate.formatAsLiveDate() }
                binding.facetLiveItemArticleDate.isGone = !meta.showDate
                binding.facetLiveItemArticleTitle.text = ArticleUtils.buildTitle(binding.root.context, meta.article, false)
                // The category is the name of the last breadcrumb entry, and stays empty when the
                // article has no breadcrumbs.
                binding.facetLiveItemArticleCategory.text = meta.article.breadcrumbDetails.lastOrNull()?.name

                binding.root.setOnClickListener {
                    // The section of the tab that was selected when the page was loaded travels
                    // with the article into the detail deeplink.
                    DeeplinkUtils.displayArticleDetail(it.context, meta.article, meta.section, position)
                }
            }

        }

        private data class LiveArticleMeta(val article: Article, val section: Section?, val showDate: Boolean)

    }

}
