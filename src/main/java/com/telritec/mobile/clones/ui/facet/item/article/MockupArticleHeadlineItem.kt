/*
 * Holds a mock-up article headline row whose bind ignores the wrapper, so the row shows its
 * inflated layout unchanged.
 */
package com.telritec.mobile.clones.ui.facet.item.article

import com.telritec.mobile.clones.databinding.MockupArticleHeadlineItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter.Wrapper

class MockupArticleHeadlineItem(binding: MockupArticleHeadlineItemBinding) :
    FacetItemAdapter.FacetItem(binding.root) {

    override fun bind(wrapper: Wrapper) {

    }

}
