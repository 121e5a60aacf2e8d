/*
 * Exception carrying the rejected email, which its message also includes.
 */
package com.telritec.mobile.clones.utils

data class InvalidMailException(val email: String) : Exception("Failed to send password reset email, invalid email: $email")
