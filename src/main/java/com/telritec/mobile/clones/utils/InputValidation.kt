/*
 * Pure validators for form input: email format, a combined password rule, and separate
 * character-class checks. The separate checks can be used to report each password criterion on its
 * own. Every nullable check treats null as failing.
 */
package com.telritec.mobile.clones.utils

import android.util.Patterns
import java.util.regex.Pattern

object InputValidation {

    /**
     * The whole string must match. Uppercase is not required here. For example, "abcdefg1" passes,
     * "abcdefgh" fails for lacking a digit, and "abc defg1" fails because of the space.
     */
    private val passwordPattern = Pattern.compile(
        "^" +
                "(?=.*[a-z])" +         // at least 1 lower case letter
                "(?=.*[0-9])" +         // at least 1 digit
                "(?!.*\\s)" +           // no white spaces
                ".{8,}" +               // at least 8 characters
                "$"
    )

    private val capitalPattern = Pattern.compile(
        "[A-Z]" // at least 1 upper case
    )
    private val numberPattern = Pattern.compile(
        "[0-9]" // at least 1 digit
    )
    private val lowerCasePattern = Pattern.compile(
        "[a-z]" // at least 1 lower case letter
    )
    /**
     * Matches any single whitespace character. hasNoSpace negates find, so one space anywhere
     * fails.
     */
    private val noSpacePattern = Pattern.compile(
        "(?=\\s)." // no white spaces
    )

    fun isEmailValid(emailAddress: String) = Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()

    fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty() && passwordPattern.matcher(password).matches()
    }

    fun isNotEmpty(input: String?): Boolean {
        return !input.isNullOrEmpty()
    }

    fun hasACapital(input: String?): Boolean {
        // find() succeeds on a match anywhere in the string, so "abC" has a capital. A null input
        // returns false.
        return input?.let { capitalPattern.matcher(input).find() } ?: false
    }

    fun hasALowercase(input: String?): Boolean {
        return input?.let { lowerCasePattern.matcher(input).find() } ?: false
    }

    fun hasANumber(input: String?): Boolean {
        return input?.let { numberPattern.matcher(input).find() } ?: false
    }

    fun hasNoSpace(input: String?): Boolean {
        // A null input returns false here too, even though it contains no space.
        return input?.let { !noSpacePattern.matcher(input).find() } ?: false
    }
}
