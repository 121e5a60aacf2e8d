package com.telritec.mobile.clones.domain.interfaces.viewitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 *
 *  Contains an id, the Composable content of the link in the inline text,
 *  and the size it must occupy in the inline text
 *
 *  id : the id to identify the placeholder
 *  content: the Composable content of the link
 *  placeholder size: when we send an inline text to a link, we must replace the text by a placeholder that
 *                    will be used to position the link. This size must reflect the size of the text (in TextUnits)
 */
data class IdAndContent(
    val id: String,
    val content: @Composable () -> Unit,
    val placeHolderWidth: TextUnit,
    val placeholderHeight: TextUnit = dimensions.fs_15,
)
