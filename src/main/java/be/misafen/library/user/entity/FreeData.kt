/*
 * Serializable holder for one optional thematique string, null when absent.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
data class FreeData(
    val thematique: String? = null
)
