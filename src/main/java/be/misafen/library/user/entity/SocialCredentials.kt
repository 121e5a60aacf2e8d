package be.misafen.library.user.entity

/***
 * Credentials to login with a social account
 * @param socialType Social account type
 * @param socialToken Token received from the social account
 * @param rememberMe If the user wants to keep the session
 */
data class SocialCredentials(
    val socialType: Social,
    val socialToken: String,
    val rememberMe: Boolean = true
) : Credentials(LoginType.SOCIAL)
