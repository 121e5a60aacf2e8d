/*
 * Makes a new Ad that keeps page and positions and replaces only the context.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.editorial.ads.Ad

fun Ad.copyWithContext(context: String): Ad = Ad(page, position, positionIndex, context)
