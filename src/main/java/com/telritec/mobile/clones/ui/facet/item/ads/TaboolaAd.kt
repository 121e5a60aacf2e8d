/*
 * Shows a Taboola classic ad unit as one row of the facet list. bind accepts only a ThirdSDKAd
 * wrapper and puts a Compose tree into the binding root, and that tree hosts a plain View through
 * AndroidView. The view is a FrameLayout holding a unit built from the classic page for the
 * wrapper data's url. The unit starts fetching content as soon as the factory creates it.
 */
package com.telritec.mobile.clones.ui.facet.item.ads

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import be.misafen.library.editorial.entity.SectionItem
import com.telritec.mobile.clones.databinding.AdThirdSdkItemBinding
import com.telritec.mobile.clones.ui.facet.FacetItemAdapter
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener

class TaboolaAd(
    private val binding: AdThirdSdkItemBinding,
    currentSectionItem: SectionItem
    ) : FacetItemAdapter.FacetItem(binding.root) {


    override fun bind(wrapper: FacetItemAdapter.Wrapper) {

        // Any other wrapper type, or null data, reaches the return before setContent, so the row
        // keeps whatever content it already had.
        val data = ((wrapper as? FacetItemAdapter.Wrapper.Content.ThirdSDKAd)?.data
            ?: return)


        binding.root.setContent {
            Column(
                modifier = Modifier
                    .padding(start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 0.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The factory runs only when the AndroidView node is first created, and later
                // recompositions reuse the returned container, so recomposition alone does not
                // repeat the page lookup, build and fetch. The container fills the width and wraps
                // its height, so the row takes the unit's height. The unit is added to the
                // container before fetchContent is called. AndroidView shows the container, not
                // the unit.
                AndroidView(factory = {
                    val viewContainer = FrameLayout(binding.root.context)
                    viewContainer.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    val page =
                        Taboola.getClassicPage(data.url, "home")
                    val unit = page.build(binding.root.context, "Below HP Thumbnails",
                        "thumbnails-a-mob-1x4", 2,
                        object: TBLClassicListener() {
                            // Each override only calls its TBLClassicListener base method, so this
                            // listener adds no behaviour of its own. onItemClick returns the base
                            // result unchanged.
                            override fun onAdReceiveSuccess() {
                                super.onAdReceiveSuccess()
                            }

                            override fun onAdReceiveFail(errorDescription: String?) {
                                super.onAdReceiveFail(errorDescription)
                            }

                            override fun onResize(height: Int) {
                                super.onResize(height)
                            }

                            override fun onItemClick(
                                placementName: String?,
                                itemId: String?,
                                clickUrl: String?,
                                isOrganic: Boolean,
                                customData: String?
                            ): Boolean {
                                return super.onItemClick(
                                    placementName,
                                    itemId,
                                    clickUrl,
                                    isOrganic,
                                    customData
                                )
                            }
                        })


                    viewContainer.addView(unit)
                    unit.fetchContent()

                    viewContainer

                  })
                }
            }

    }
}
