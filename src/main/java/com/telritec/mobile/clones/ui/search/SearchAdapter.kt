/*
 * Turns SearchState values into list rows for the search screen: replaceAll rebuilds the whole
 * list from a result, and appendAll adds the articles of a further page. Each row is a
 * FacetItemAdapter.Wrapper whose viewType selects either an article holder or a banner holder.
 * Article holders receive the click callback given to the constructor, so a tap passes its Article
 * back to the screen.
 */
package com.telritec.mobile.clones.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.components.recyclerview.BaseRecyclerAdapter
import com.telritec.mobile.clones.databinding.FacetArticleItemBinding
import com.telritec.mobile.clones.databinding.SearchBannerItemBinding
import com.telritec.mobile.clones.domain.interfaces.viewitem.CellTypesEnum
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.item.article.ArticleItem
import com.telritec.mobile.clones.ui.search.SearchViewModel.SearchState
import com.telritec.mobile.clones.ui.search.items.SearchBannerItem
import com.telritec.mobile.clones.utils.UnknownViewTypeException

class SearchAdapter(
    context: Context,
    private val onArticleClick: (Article) -> Unit
) : BaseRecyclerAdapter<FacetItemAdapter.Wrapper, FacetItemAdapter.FacetItem>(context) {

    /**
     * An unknown view type throws; this includes the -1 that getItemViewType returns when there is
     * no item at a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetItemAdapter.FacetItem {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CellTypesEnum.VIEW_TYPE_ARTICLE.giveValue() -> {
                ArticleItem(
                    FacetArticleItemBinding.inflate(
                        inflater, parent, false
                    ),
                    onArticleClick
                )
            }
            CellTypesEnum.VIEW_TYPE_MORE_THAN_SEARCH_RESULT.giveValue() -> {
                SearchBannerItem.MoreThan(
                    SearchBannerItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            CellTypesEnum.VIEW_TYPE_NO_SEARCH_RESULT.giveValue() -> {
                SearchBannerItem.NoResult(
                    SearchBannerItemBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            else -> throw UnknownViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: FacetItemAdapter.FacetItem, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * A missing item maps to -1, a value that onCreateViewHolder does not accept.
     */
    override fun getItemViewType(position: Int) =
        getItem(position)?.viewType ?: -1

    /**
     * States other than SearchResult and NoResult produce an empty list, which is still passed to
     * the base replaceAll.
     */
    fun replaceAll(searchState: SearchState) {
        val localList = ArrayList<FacetItemAdapter.Wrapper>()
        when (searchState) {
            is SearchState.SearchResult -> {
                // A count of 150 puts the banner before the articles; a count of exactly 100 gives
                // no banner.
                if (searchState.articleCount > 100) {
                    localList.add(
                        FacetItemAdapter.Wrapper.Content.MoreThanSearchResult
                    )
                }
                // Articles for which Content.from returns null are dropped; index is the article's
                // position in this page, not its adapter position, so the banner does not shift
                // it.
                localList.addAll(
                    searchState.articles.mapIndexedNotNull { index, article ->
                        FacetItemAdapter.Wrapper.Content.from(
                            article to emptyList(),
                            section = null, facet = null, defCon = null,
                            index = index,
                            isLiveSection = false, ignoreDefcon = true, isOnDarkColor = false, isVideoSection = false
                        )
                    }
                )
            }
            is SearchState.NoResult -> {
                localList.add(
                    FacetItemAdapter.Wrapper.Content.NoSearchResult
                )
            }
            else -> {}
        }
        replaceAll(localList)
    }

    /**
     * Each page's index starts again at 0, because the indices come only from that page's own
     * article list.
     */
    fun appendAll(searchState: SearchState.NextPage) {
        addAll(
            searchState.articles.mapIndexedNotNull { index, article ->
                FacetItemAdapter.Wrapper.Content.from(
                    article to emptyList(),
                    section = null, facet = null, defCon = null,
                    index = index,
                    isLiveSection = false, ignoreDefcon = true, isOnDarkColor = false, isVideoSection = false
                )
            }
        )
    }
}
