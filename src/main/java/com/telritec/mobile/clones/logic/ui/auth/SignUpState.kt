/*
 * Holds the sign-up form's values as one immutable snapshot.
 */
package com.telritec.mobile.clones.logic.ui.auth

import be.misafen.library.user.entity.Gender

import com.telritec.mobile.clones.utils.TimeUtils

/**
 * Defaults start an empty form with female gender, newsletters on, conditions unchecked and a date
 * formatted from 2000, 1, 1.
 */
data class SignUpState(
    val email: String = "",
    val password: String = "",
    val gender: Gender = Gender.FEMALE,
    val firstName: String = "",
    val lastName: String = "",
    val postCode: String = "",
    val generalConditions: Boolean = false,
    val newsletters: Boolean = true,
    val date: String = TimeUtils.toFriendlyDateString(2000, 1, 1)
)
