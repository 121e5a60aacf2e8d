package com.telritec.mobile.clones.logic.ui.auth

import be.misafen.library.user.entity.Gender
import com.telritec.mobile.clones.utils.InputValidation

/**
 * Holds the data entered in the sign in form
 */
data class SignInState(
    val email: String = "",
    val password: String = "",
    val gender: Gender? = null,
    val firstName: String = "",
    val lastName: String = "",
    val postCode: String = "",
    val generalConditions: Boolean = false,
    val newsletters: Boolean = false,
    val date: String = "",
) {

    /**
     * *returns* if all required fields are filled in and valid
     */
    fun isComplete(): Boolean =
        InputValidation.isEmailValid(email) &&
                InputValidation.isPasswordValid(password) &&
                gender != null &&
                InputValidation.isNotEmpty(lastName) &&
                InputValidation.isNotEmpty(firstName) &&
                !postCode.isBlank() && generalConditions &&
                !date.isBlank()
}
