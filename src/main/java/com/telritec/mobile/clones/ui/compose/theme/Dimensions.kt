/*
 * Holds fixed spacing and text-size values as plain read-only properties, built once into the
 * top-level `dimensions` instance. Nothing is computed or changed at run time, so every reader
 * sees the same values whether it comes through composition or not.
 */
package com.telritec.mobile.clones.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's spacing and text sizes: `dimen_N` and `dimenN` are N dp, `fs_N` is N sp (`_05` is 0.5).
 * [AppTheme] provides one instance; `dim` reads it inside composition, `dimensions` outside.
 */
@Suppress("PropertyName")
class Dimensions {
    /**
     * Zero spacing, for parameters that take a Dp but need no gap.
     */
    val dimen_0: Dp = 0.dp
    /**
     * Half a dp; at a density of 2 px per dp this draws exactly 1 px.
     */
    val dimen_05: Dp = 0.5.dp
    val dimen_1: Dp = 1.dp
    val dimen_2: Dp = 2.dp
    val dimen_3: Dp = 3.dp
    val dimen_4: Dp = 4.dp
    val dimen_5: Dp = 5.dp
    val dimen_6: Dp = 6.dp
    val dimen_7: Dp = 7.dp
    val dimen_8: Dp = 8.dp
    val dimen_10: Dp = 10.dp
    val dimen_11: Dp = 11.dp
    val dimen_12: Dp = 12.dp
    val dimen_14: Dp = 14.dp
    val dimen_15: Dp = 15.dp
    val dimen_16: Dp = 16.dp
    val dimen_17: Dp = 17.dp
    val dimen_20: Dp = 20.dp
    val dimen_21: Dp = 21.dp
    val dimen_22: Dp = 22.dp
    val dimen_23: Dp = 23.dp
    val dimen_24: Dp = 24.dp
    val dimen_25: Dp = 25.dp
    val dimen_28: Dp = 28.dp
    val dimen_30: Dp = 30.dp
    val dimen_32: Dp = 32.dp
    val dimen_35: Dp = 35.dp
    val dimen_40: Dp = 40.dp
    val dimen_45: Dp = 45.dp
    val dimen_47: Dp = 47.dp
    val dimen_48: Dp = 48.dp
    val dimen_50: Dp = 50.dp
    val dimen_52: Dp = 52.dp
    val dimen_55: Dp = 55.dp
    val dimen_60: Dp = 60.dp
    val dimen_68: Dp = 68.dp
    val dimen_80: Dp = 80.dp
    val dimen_96: Dp = 96.dp
    val dimen_100: Dp = 100.dp
    val dimen_230: Dp = 230.dp
    val dimen_240: Dp = 240.dp
    val dimen_256: Dp = 256.dp
    val dimen_500: Dp = 500.dp
    /**
     * The unprefixed `dimenN` values repeat `dimen_N` values (1, 6, 8, 12, 16, 20, 24, 32, 40, 52)
     * under a second naming and hold the same Dp, so either can be used; dimen70 alone has no
     * underscored twin.
     */
    val dimen1: Dp = 1.dp
    val dimen6: Dp = 6.dp
    val dimen8: Dp = 8.dp
    val dimen12: Dp = 12.dp
    val dimen16: Dp = 16.dp
    val dimen20: Dp = 20.dp
    val dimen24: Dp = 24.dp
    val dimen32: Dp = 32.dp
    val dimen40: Dp = 40.dp
    val dimen52: Dp = 52.dp
    val dimen70: Dp = 70.dp
    /**
     * Text sizes are in sp, so they follow the user's font-scale setting, unlike the dp values
     * above: at a scale of 1.3, fs_20 renders like 26 dp.
     */
    val fs_05: TextUnit = 0.5.sp
    val fs_10: TextUnit = 10.sp
    val fs_12: TextUnit = 12.sp
    val fs_13: TextUnit = 13.sp
    val fs_14: TextUnit = 14.sp
    val fs_15: TextUnit = 15.sp
    val fs_16: TextUnit = 16.sp
    val fs_18: TextUnit = 18.sp
    val fs_19: TextUnit = 19.sp
    val fs_20: TextUnit = 20.sp
    val fs_22: TextUnit = 22.sp
    val fs_23: TextUnit = 23.sp
    val fs_24: TextUnit = 24.sp
    val fs_28: TextUnit = 28.sp
    val fs_30: TextUnit = 30.sp
    /**
     * letter_spacing and letter_spacing_M hold the same 1 sp, and letter_spacing_S is half of it,
     * equal to fs_05.
     */
    val letter_spacing: TextUnit = 1.sp
    val letter_spacing_S: TextUnit = 0.5.sp
    val letter_spacing_M: TextUnit = 1.sp
    /**
     * Widget-specific sizes: loaderSize equals dimen_48 and subscribe_btn_height equals dimen_40,
     * but they are separate values, so changing one of a pair leaves the other as it was.
     */
    val loaderSize: Dp = 48.dp
    val radio_button_height: Dp = 20.dp
    val subscribe_btn_height: Dp = 40.dp
}

/**
 * The single shared instance; the LocalDimens default in AppTheme returns it, so code outside
 * composition and composition without a provider read the same object.
 */
val dimensions = Dimensions()
