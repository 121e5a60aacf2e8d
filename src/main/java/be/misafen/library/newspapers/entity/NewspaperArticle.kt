/*
 * Serializable article record whose coordinates list holds NewspaperCoordinates values; as a plain
 * class, equality is by reference.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
class NewspaperArticle(

    val id: String,
    val title: String,
    val urlJson: String,
    val summary: String,
    val coordinates: List<NewspaperCoordinates>
)
