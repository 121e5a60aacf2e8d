/*
 * Wraps a single service name as a serializable value with data-class equality.
 */
package be.misafen.library.core.access.entity

import kotlinx.serialization.Serializable

@Serializable
data class Service(val name: String)
{ companion object }
