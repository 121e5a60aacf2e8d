/*
 * Sets the visibility of a mock-up article row's parts from an ArticleMockUp wrapper; any other
 * wrapper type leaves the views as they were. The live-section flag shows or hides the thread,
 * needle head and date together, and the divider follows hasDivider.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import android.view.View
import com.telritec.mobile.clones.databinding.MockupArticleItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class MockUpArticleItem(private val binding: MockupArticleItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {
        val mockUp = wrapper as? Wrapper.Content.ArticleMockUp
        mockUp?.let {
            val isLiveSection = it.isLiveSection
            binding.facetArticleItemThread.visibility = if (isLiveSection) View.VISIBLE else View.GONE
            binding.facetArticleItemNeedleHead.visibility = if (isLiveSection) View.VISIBLE else View.GONE
            prepareTimestamp(it.timestampVisible, isLiveSection)
            binding.facetArticleItemDate.visibility = if (isLiveSection) View.VISIBLE else View.GONE
            binding.facetArticleItemBottomDivider.visibility =
                if (it.hasDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * The timestamp shows when either flag is set, so a live section shows it even when
     * timestampVisible is false.
     */
    private fun prepareTimestamp(isTimeStampVisible: Boolean, isLive: Boolean) {
        binding.facetArticleItemTimestamp.visibility =
            if (isTimeStampVisible || isLive) View.VISIBLE else View.GONE
    }

}
