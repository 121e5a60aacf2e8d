/*
 * Publishes a next-page load result by emitting it into sectionState.
 */
package com.telritec.mobile.clones.logic.ui.navigation

internal suspend fun SectionStateDelegate.emitLoadNextItems(result: Result<SectionState>) {
    sectionState.emit(result)
}
