package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

/**
 * Transport object to disconnect all sessions
 */
@Serializable
data class DisconnectAllDTO(
    val unitId: String, // numéro d’unité
    val login: String? = null // optional
)
