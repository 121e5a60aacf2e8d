/*
 * Binds a fixed banner message into a facet list row: MoreThan formats its title string with the
 * literal "100" and NoResult shows a plain string, and both ignore the wrapper passed to bind.
 */
package com.telritec.mobile.clones.ui.search.items

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.SearchBannerItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

sealed class SearchBannerItem(val binding: SearchBannerItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    class MoreThan(binding: SearchBannerItemBinding) : SearchBannerItem(binding) {
        override fun bind(wrapper: FacetItemAdapter.Wrapper) {
            // The count is a fixed string argument and is not read from the wrapper, so this
            // banner's text never changes with the search.
            binding.searchBannerItemTitle.text = binding.root.context.getString(R.string.searchActivity_banner_moreThanXArticle, "100")
        }
    }

    class NoResult(binding: SearchBannerItemBinding) : SearchBannerItem(binding) {
        override fun bind(wrapper: FacetItemAdapter.Wrapper) {
            binding.searchBannerItemTitle.text =
                binding.root.context.getString(R.string.searchActivity_noResult)
        }
    }
}
