package be.misafen.library.newspapers.utils

/**
 * Base type for newspaper errors; open so the specific exceptions subclass it.
 */
open class NewspaperException(message: String) : Exception(message)
