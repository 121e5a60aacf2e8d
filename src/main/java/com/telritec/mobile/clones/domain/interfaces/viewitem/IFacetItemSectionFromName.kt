/*
 * Declares a single operation that maps a Section to another Section, given a Context.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

import android.content.Context
import be.misafen.library.editorial.entity.Section

interface IFacetItemSectionFromName {
    fun giveMeSectionFromName(originalSection : Section, context : Context) : Section
}
