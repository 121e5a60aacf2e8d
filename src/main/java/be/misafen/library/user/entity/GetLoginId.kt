package be.misafen.library.user.entity

/**
 * The SSO's answer on a session: when [updateLoginToken] is set, [loginToken] opens a new one.
 */
data class GetLoginId(
    val loginId: String,
    val loginToken: String,
    val status: String,
    val validity: String,
    val code: String,
    val updateLoginToken: Boolean
)
