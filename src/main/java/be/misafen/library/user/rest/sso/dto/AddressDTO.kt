/*
 * Carries an address in the SSO wire format, where the id travels as "addressID", and converts it
 * to the Address entity or builds one from a registration form.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.Address
import be.misafen.library.user.entity.RegisterForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddressDTO(
    @SerialName("addressID") val id: String? = null,
    val type: String? = null,
    val number: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val active: Boolean? = null
) {

    companion object {
        fun fromRegisterForm(registerForm: RegisterForm): AddressDTO? {
            // No postal code means no address; otherwise only the postal code is kept, with id
            // "default" and active set to true.
            return if (registerForm.postalCode == null) {
                null
            } else {
                AddressDTO(
                    id = "default",
                    postalCode = registerForm.postalCode,
                    active = true
                )
            }
        }
    }

    /**
     * A blank or null id gives null; missing text fields become empty strings and a missing active
     * flag becomes false.
     */
    fun toEntity() : Address? =
        if (this.id.isNullOrBlank()) null
        else Address(
            this.id,
            this.type ?: "",
            this.number ?: "",
            this.city ?: "",
            this.postalCode ?: "",
            this.street ?: "",
            this.active ?: false
        )
}
