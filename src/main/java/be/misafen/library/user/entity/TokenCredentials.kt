package be.misafen.library.user.entity

/***
 * Credentials to renew a session with the long-term token of an earlier login
 */
data class TokenCredentials(val longTermToken: String) : Credentials(LoginType.TOKEN)
