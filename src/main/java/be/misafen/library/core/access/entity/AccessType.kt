package be.misafen.library.core.access.entity

/** What a user may do with a piece of content. */
enum class AccessType {
    /** Readable by everyone. */
    OPEN,

    /** Readable by subscribers only. */
    PAY_WALL,

    /** Readable once signed in. */
    REGISTER_WALL,

    /** The user's session is not valid. */
    USER_INVALID,
}
