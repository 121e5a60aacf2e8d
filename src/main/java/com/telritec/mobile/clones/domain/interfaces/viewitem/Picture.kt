package com.telritec.mobile.clones.domain.interfaces.viewitem

/** One picture of a slideshow: its title, its image url and the text shown under it. */
data class Picture(
    val title: String,
    val url: String,
    val description: String = "",
)
