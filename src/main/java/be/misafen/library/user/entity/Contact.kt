/*
 * Serializable value holding a person's contact details, including a map of phone numbers.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null when its key is absent from the input.
 */
@Serializable
data class Contact(
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val birthDate: String? = null,
    val gender: Gender? = null,
    val greetings: String? = null,
    val phones: Map<String, String>? = null,
    val freeData: FreeData? = null,
)
