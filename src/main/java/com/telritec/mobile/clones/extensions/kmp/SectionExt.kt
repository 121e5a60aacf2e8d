/*
 * Section.EMPTY builds a new section with id EMPTY_SECTION on every access.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.editorial.entity.Section

val Section.Companion.EMPTY: Section
    get() = Section(
        id = "EMPTY_SECTION",
        name = "",
        url = ""
    )
