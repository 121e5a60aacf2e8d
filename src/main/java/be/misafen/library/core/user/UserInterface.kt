package be.misafen.library.core.user

/**
 * Only hasAccess suspends; the other members are read synchronously.
 */
interface UserInterface {
    /**
     * @return true when login is done
     */
    fun isLogged(): Boolean

    /**
     * Check if the user has access to the given resource
     */
    suspend fun hasAccess(resource: String, accessName: String): Boolean

    /**
     * Must we ask email verification
     */
    val shouldVerifyEmail: Boolean
}
