/*
 * Wraps the push list entries decoded from the JSON key main.
 */
package be.misafen.library.editorial.rest.dpi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PushListMenuDTO constructor(@SerialName("main") val pushLists: List<PushListDTO>)
