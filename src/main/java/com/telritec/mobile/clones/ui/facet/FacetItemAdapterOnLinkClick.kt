/*
 * Link callback object that takes a link and ignores it.
 */
package com.telritec.mobile.clones.ui.facet

import be.misafen.library.editorial.entity.Link

private object FacetItemAdapterOnLinkClick : (Link) -> Unit {
    override fun invoke(it: Link) {
        // No-op default
    }
}
