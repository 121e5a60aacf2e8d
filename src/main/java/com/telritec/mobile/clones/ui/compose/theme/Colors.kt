package com.telritec.mobile.clones.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * This [Color] corresponds to the hexadecimal color `FF182C4A`.
 */
val vdsColor: Color = Color(0xFF182C4A)

/**
 * This [Color] corresponds to the hexadecimal color `FF000000`.
 */
val magColor: Color = Color(0xFF000000)

/**
 * This [Color] corresponds to the hexadecimal color `FF0854E8`.
 */
val blueColor: Color = Color(0xFF0854E8)

/**
 * This [Color] corresponds to the hexadecimal color `FFDFDFDF`.
 */
val greyDF: Color = Color(0xFFDFDFDF)
