package be.misafen.library.user.entity

/***
 * Credentials to login with an email address and a password
 * @param rememberMe If the user wants to keep the session
 */
data class EmailCredentials(
    val email: String,
    val password: String,
    val rememberMe: Boolean
) : Credentials(LoginType.EMAIL)
