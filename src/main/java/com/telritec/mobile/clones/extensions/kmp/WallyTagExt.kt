/*
 * Builds a Smart AdServer placement from a WallyTag's smart ids and targets.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.editorial.ads.wallytag.WallyTag
import com.smartadserver.android.library.model.SASAdPlacement

fun WallyTag.toSASAdPlacement(): SASAdPlacement = with(smart) {
    SASAdPlacement(
        siteId,
        pageId,
        formatId,
        google.targets.takeUnless { it.isEmpty() }?.let {
            it.entries.map { (key, value) ->
                "$key;$value"
            }.joinToString(
                transform = { "$it;" }
            )
        }
    )
}
