package com.telritec.mobile.clones.ui.compose.screens

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both flows start empty; setting an equal value emits nothing, because StateFlow drops
 * duplicates.
 */
internal class PictureViewModel : ViewModel() {
    val descriptionStateFlow = MutableStateFlow("")
    val titleStateFlow = MutableStateFlow("")

    /** The shown picture's description; setting it publishes it to [descriptionStateFlow]. */
    var description: String
        get() = descriptionStateFlow.value
        set(value) = updateDescription(value)

    /** The shown picture's title; setting it publishes it to [titleStateFlow]. */
    var title: String
        get() = titleStateFlow.value
        set(value) = updateTitle(value)

    fun updateDescription(newStr: String) {
        descriptionStateFlow.value = newStr
    }
    fun updateTitle(newStr: String) {
        titleStateFlow.value = newStr
    }
}
