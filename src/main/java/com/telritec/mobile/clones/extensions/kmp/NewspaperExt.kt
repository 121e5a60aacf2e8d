/*
 * Provides Newspaper.empty, a single shared instance with empty strings, order zero, false flags
 * and an empty list, for code that needs a newspaper value.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.newspapers.entity.Newspaper

private val mockNewspaper = Newspaper(
    id = "",
    title = "",
    name = "",
    description = "",
    slug = "",
    color = "",
    newspaperCover = "",
    issueSetInfoUrl = "",
    bannerLogo = "",
    newspaperLogo = "",
    backgroundImage = "",
    url = "",
    order = 0,
    enableRating = false,
    useInternalAudioplayer = false,
    audioPlayerLight = "",
    audioPlayerDark = emptyList(),
)

/**
 * Returns the same object on every access.
 */
val Newspaper.Companion.empty get() = mockNewspaper
