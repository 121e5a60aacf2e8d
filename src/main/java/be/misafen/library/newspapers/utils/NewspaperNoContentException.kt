package be.misafen.library.newspapers.utils

/**
 * Newspaper exception with a fixed message for null or empty XML content.
 */
class NewspaperNoContentException : NewspaperException("Newspaper xml content is null or empty.")
