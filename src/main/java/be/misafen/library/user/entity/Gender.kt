/*
 * Two-value gender enum that kotlinx.serialization encodes by its constant names, MALE or FEMALE.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable enum class Gender { MALE, FEMALE }
