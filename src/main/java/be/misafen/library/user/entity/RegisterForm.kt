package be.misafen.library.user.entity

/**
 * Form to fill to register a user
 */
class RegisterForm(

    /**
     * Last name of the user
     */
    val lastName: String? = null,

    /**
     * First name of the user
     */
    val firstName: String? = null,

    /**
     * Birthdate of the user
     */
    val birthDate: String? = null,

    /**
     * Gender of the user
     */
    val gender: Gender? = null,
    /**
     * Postal code of the user
     */
    val postalCode: String? = null,

    /**
     * Phone number of the user mapped by phone number types
     */
    val phoneNumber: Map<String, String>? = null,

    /**
     * Edition preference of the user
     */
    val editionPref: Pair<String, String>? = null,

    /**
     * Newsletter chosen by the user
     */
    val newsletters: List<Newsletter>? = null
)
