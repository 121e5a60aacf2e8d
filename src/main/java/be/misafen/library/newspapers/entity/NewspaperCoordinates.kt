/*
 * Serializable holder of two x/y Double pairs; as a plain class, equality is by reference.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
class NewspaperCoordinates(

    val x1: Double,
    val y1: Double,
    val x2: Double,
    val y2: Double
)
