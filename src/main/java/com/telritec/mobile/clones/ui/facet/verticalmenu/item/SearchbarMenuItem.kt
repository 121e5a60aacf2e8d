/*
 * Renders the search bar row of the vertical menu in a Compose view and passes each submitted
 * query string to onSearchLaunched.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.telritec.mobile.clones.databinding.VerticalMenuSearchbarItemBinding
import com.telritec.mobile.clones.ui.compose.navigation.verticalMenu.SearchBarItem
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.facet.verticalmenu.VerticalMenuAdapter

/**
 * Vertical Menu Item for searchbar
 */
class SearchbarMenuItem(
    private val binding: VerticalMenuSearchbarItemBinding,
    private val onSearchLaunched: (String) -> Unit
) :
    VerticalMenuAdapter.VerticalMenuItem(binding.root) {

    init {
        // Marking the holder non-recyclable keeps RecyclerView from putting it in the recycled
        // pool and rebinding it to another position, so the composed search bar stays attached to
        // this row.
        setIsRecyclable(false)
    }

    /**
     * The wrapper is ignored; the content depends only on the callback supplied at construction.
     */
    override fun bind(wrapper: VerticalMenuAdapter.Wrapper) {
        binding.composeView.setContent {
            SearchBarItem(
                modifier = Modifier
                    .padding(horizontal = dim.dimen_16)
                    .fillMaxWidth(),
                onSearch = onSearchLaunched
            )
        }
    }

}
