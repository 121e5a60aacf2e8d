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

    fun updateDescription(newStr: String) {
        descriptionStateFlow.value = newStr
    }
    fun updateTitle(newStr: String) {
        titleStateFlow.value = newStr
    }
}
