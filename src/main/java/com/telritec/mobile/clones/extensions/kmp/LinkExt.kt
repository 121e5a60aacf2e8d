/*
 * Makes a link absolute with https and the host from a string resource, adding no slash between
 * host and url.
 */
package com.telritec.mobile.clones.extensions.kmp

import android.content.Context
import be.misafen.library.editorial.entity.Link
import com.telritec.mobile.clones.R

fun Link.buildNonRelativeUrl(context: Context) =
    "https://${context.getString(R.string.conf_deeplinking_host_site)}$url"
