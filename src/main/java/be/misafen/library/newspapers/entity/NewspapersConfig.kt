/*
 * Serializable description of one edition: its name, a URL and its nested newspaper configs, which
 * default to an empty list.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
data class NewspapersConfig(
    val editionName: String,
    val url: String,
    val newspapers: List<NewspapersChildConfig> = emptyList(),
)
