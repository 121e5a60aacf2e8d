/*
 * Serializable value pairing a list of services with freemium counters and a freemium flag.
 */
package be.misafen.library.user.entity

import be.misafen.library.core.access.entity.Service
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields.
 */
@Serializable
data class Accesses(
    val accessList: List<Service> = emptyList(),
    val availableFreemium: Int = 0,
    val availableRWFreemium: Int = 0,
    val isFreemium: Boolean = false
)
