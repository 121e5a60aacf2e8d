/*
 * Shows a debug row in the facet list: when bound to a Debug content wrapper with non-null data,
 * it builds a label from the entity's kind and its title, name or widget type, and renders it as a
 * Compose Text in the view returned by itemView.rootView. Other wrapper kinds, null data, or a
 * root view that is not a ComposeView leave the row unchanged.
 */
package com.telritec.mobile.clones.ui.facet.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Widget
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FacetDebugItemBinding
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter

class FacetDebugItem(
    private val binding: FacetDebugItemBinding
) : FacetItemAdapter.FacetItem(view = binding.root) {

    /**
     * The label depends on the data's runtime type, for example "Article - <title>" or "Section -
     * <name>"; a Widget with a secondary type gets a second line ("Widget - <type>\n<secondary>"),
     * and any other type shows only its class simple name.
     */
    override fun bind(wrapper: FacetItemAdapter.Wrapper) {
        (wrapper as? FacetItemAdapter.Wrapper.Content.Debug)?.let { item ->
            item.data?.let { data ->
                val text = when (data) {
                    is Article -> "Article - ${data.title}"
                    is Widget -> "Widget - ${data.options.type.name}${data.options.secondaryType?.let { "\n$it" } ?: ""}"
                    is Video -> "Video - ${data.title}"
                    is Section -> "Section - ${data.name}"
                    else -> data::class.java.simpleName
                }

                (itemView.rootView as? ComposeView)?.setContent {
                    // Each bind replaces the whole Compose content: full-width text with a fixed
                    // background colour, the app background colour as text colour, and vertical
                    // padding only.
                    Text(
                        text = text,
                        style = typ.debugText,
                        color = colorResource(id = R.color.colorBackground),
                        modifier = Modifier
                            .background(Color(0xFFFFFF99))
                            .fillMaxWidth()
                            .padding(vertical = dim.dimen_16, horizontal = 0.dp)
                            .wrapContentHeight(Alignment.CenterVertically))
                }
            }
        }
    }

}
