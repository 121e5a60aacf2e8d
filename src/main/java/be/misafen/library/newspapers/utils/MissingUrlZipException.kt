package be.misafen.library.newspapers.utils

/**
 * Newspaper exception with a fixed message for a missing urlZip.
 */
class MissingUrlZipException : NewspaperException("Newspaper urlZip is missing.")
