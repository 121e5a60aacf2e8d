package be.misafen.library.user.entity

/**
 * What a user signs in with. The [type] is stored once the login succeeds.
 */
abstract class Credentials(val type: LoginType)
