package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.network.URLUtils

/** [url] made absolute against [baseUrl] and put on https; null when it is blank or no URL. */
fun absoluteUrlHttps(url: String, baseUrl: String): String? =
    URLUtils.with(baseUrl, url).takeIf { url.isNotBlank() && it.isNotEmpty() }?.let { URLUtils.withHttps(it) }
