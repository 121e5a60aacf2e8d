/*
 * Pairs a region and optional section with a flag naming which of the two was updated.
 */
package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section

data class EditionState(
    val edition: Region,
    val town: Section?,
    val updated: Update
) {
    enum class Update {
        BOTH,
        EDITION,
        TOWN
    }
}
