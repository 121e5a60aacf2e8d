/*
 * Converts contact data between the serializable SSO form and the Contact entity, and builds the
 * SSO form from a registration form. toEntity rebuilds the full name and turns single-letter
 * gender codes into Gender values, while the companion factories turn Gender back into those
 * codes.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.Contact
import be.misafen.library.user.entity.Gender
import be.misafen.library.user.entity.RegisterForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contact data in sso platform.
 */
@Serializable
data class ContactDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val birthDate: String? = null,
    val gender: String? = null,
    val greetings: String? = null,
    val phones: Map<String, String>? = null,
    val freeData: FreeDataDTO? = null,
    // TODO: This attribute should be remove when Gigya backend will be fixed.
    @SerialName("BirthDate")
    @Deprecated("This variable should be remove when Gigya backend is fixed.")
    val birthDateFallback: String? = null,
) {
    /**
     * The incoming fullName is ignored and rebuilt from the name parts; trim drops the extra space
     * when a part is missing, so firstName "Ann" with a null lastName gives "Ann". birthDate falls
     * back to the value read from the "BirthDate" key.
     */
    fun toEntity() = Contact(
        firstName = firstName,
        lastName = lastName,
        fullName = "${firstName ?: ""} ${lastName ?: ""}".trim(),
        birthDate = birthDate ?: birthDateFallback,
        gender = gender?.lowercase()?.let {
            // The code is lowercased first, so "M" maps to MALE; any other code, "u" included,
            // becomes null.
            when (it) {
                "m" -> Gender.MALE
                "f" -> Gender.FEMALE
                else -> null
            }
        },
        greetings = greetings,
        phones = phones,
        freeData = freeData?.toEntity()
    )

    companion object {
        // freeData is left null here.
        fun fromEntity(contact: Contact) = ContactDTO(
            firstName = contact.firstName,
            lastName = contact.lastName,
            fullName = contact.fullName,
            birthDate = contact.birthDate,
            gender = when (contact.gender) {
                // Any other gender, null included, is written as "u", which toEntity reads back as
                // null.
                Gender.MALE -> "m"
                Gender.FEMALE -> "f"
                else -> "u"
            },
            greetings = contact.greetings,
            phones = contact.phones
        )

        // Missing names become empty strings and fullName is not trimmed, so firstName "Ann" with
        // no lastName gives "Ann ".
        fun fromRegisterForm(registerForm: RegisterForm) = ContactDTO(
            lastName = registerForm.lastName ?: "",
            firstName = registerForm.firstName ?: "",
            fullName = "${registerForm.firstName ?: ""} ${registerForm.lastName ?: ""}",
            birthDate = registerForm.birthDate,
            gender = when (registerForm.gender) {
                Gender.MALE -> "m"
                Gender.FEMALE -> "f"
                else -> "u"
            },
            greetings = when (registerForm.gender) {
                // The greeting follows the gender; any other gender gets no greeting.
                Gender.MALE -> "M."
                Gender.FEMALE -> "Mme."
                else -> null
            },
            phones = registerForm.phoneNumber
        )
    }
}
