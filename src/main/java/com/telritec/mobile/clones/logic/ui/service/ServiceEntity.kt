package com.telritec.mobile.clones.logic.ui.service

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Static data class holding all necessary content data in order to display a service as a grid button
 *
 * [icon] the drawable of the service that will be displayed inside the rounded background [Int]
 * [iconTint] icon tint id [Int]
 * [backgroundColor] the button background color [Int]
 * [title] the service title [Int]
 * [baseline] the service baseline [Int]
 * [url] the service url (deeplink or weblink) [Int]
 * [occupyFullWidth] indicates if a service button should take full width or one column only [Boolean]
 */
data class ServiceEntity(
    @DrawableRes val icon: Int,
    @ColorRes val iconTint: Int,
    @ColorRes val backgroundColor: Int,
    @StringRes val title: Int,
    @StringRes val baseline: Int,
    @StringRes val url: Int,
    val occupyFullWidth: Boolean
)
