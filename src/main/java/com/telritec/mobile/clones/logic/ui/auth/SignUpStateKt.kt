/*
 * Decides whether a sign-up state can be submitted.
 */
package com.telritec.mobile.clones.logic.ui.auth

import com.telritec.mobile.clones.utils.InputValidation

fun SignUpState.isComplete(): Boolean {
    // Stops at the first failing check; gender and newsletters are never checked, and postcode and
    // date need only be non-blank.
    return InputValidation.isEmailValid(email) &&
        InputValidation.isPasswordValid(password) &&
        InputValidation.isNotEmpty(lastName) &&
        InputValidation.isNotEmpty(firstName) &&
        postCode.isNotBlank() &&
        generalConditions &&
        date.isNotBlank()
}
