package be.misafen.library.user.utils

import be.misafen.library.user.entity.LoginError

/** Registration refused: the SSO already holds an account for this email (409). */
class AccountAlreadyInsertedException : Exception()

/** The purchase was already recorded on the SSO (409). */
class PurchaseAlreadyInsertedException : Exception()

/** The SSO ended this device's session from elsewhere (code "020"). */
class DeviceDisconnectedRemotelyException : Exception()

/** The account has reached its number of devices (429); [loginError] tells how to free one. */
class MaxConnectionLimitException(val loginError: LoginError) : Exception()

/** No disconnect-all address: no connection limit was reached before. */
class DisconnectAllMissingUrlException : Exception()

/** The token is not three dot-separated parts. */
class InvalidJWTTokenCountException : Exception()

/** The token's header is not a JSON object. */
class InvalidJWTTokenHeaderJsonException : Exception()

/** The token's payload is not a JSON object. */
class InvalidJWTTokenPayloadJsonException : Exception()

/** The SSO refused the long-term token: the user is signed out. */
class InvalidLongTermTokenException : Exception()

/** The SSO refused the session token. */
class InvalidTokenException(message: String?) : Exception(message)

/** The SSO's answer held no JWT. */
class MissingJwtTokenException : Exception()

/** No signed-in user. */
class MissingLoginException : Exception()

/** No login id: the user is not signed in, or the SSO's answer lacks it. */
class MissingLoginIdException : Exception()

/** Credentials of a kind that the rest manager can't sign in with. */
class UnknownCredentialsException : Exception()

/** The rest manager's server does not offer this call. */
class UnsupportedMethodException : Exception()
