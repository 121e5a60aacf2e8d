/*
 * Serializable data class pairing one Newspaper with its NewspaperPage list; generated equals
 * compares both properties.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
data class NewspaperDetails(

    val newspaper: Newspaper,
    val pages: List<NewspaperPage>
)
