/*
 * Gives ImageView a single call that loads a url through the Coil image loader, with SVG decoding,
 * an optional placeholder and optional corner rounding.
 */
package com.telritec.mobile.clones.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.decode.SvgDecoder
import coil.load
import coil.transform.RoundedCornersTransformation

/**
 * Loads the image at [url] (bitmap or SVG) into this view, showing [placeholder] while it loads and
 * when it fails, with its corners rounded by [radius] pixels.
 */
fun ImageView.loadAndSetImageFromUrl(url: String, @DrawableRes placeholder: Int? = null, radius: Int = 0) {
    load(url) {
        // Set on every request; this factory handles only SVG data and leaves other formats to the
        // default decoders.
        decoderFactory(SvgDecoder.Factory())
        placeholder?.let {
            placeholder(it)
            error(it)
        }
        // A radius of 0 or less adds no transformation; a radius of 12 rounds every corner by 12
        // px.
        if (radius > 0) transformations(RoundedCornersTransformation(radius.toFloat()))
    }
}
