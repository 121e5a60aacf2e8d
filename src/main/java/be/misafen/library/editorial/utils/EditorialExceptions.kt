/*
 * Declares the editorial library's exception types. Each is a plain Exception with a fixed
 * message, no cause and no extra fields, so callers tell failures apart only by type.
 */
package be.misafen.library.editorial.utils

/** The failures of the editorial library: each says what a load or a URL lacked. */
class CouldNotConvertArticleException : Exception("The article could not be converted.")

/**
 * This and MissingMainSectionException differ only in what the article lacks.
 */
class MissingMainDestinationException : Exception("The article has no main destination.")

class MissingMainSectionException : Exception("The article has no main section.")

class NoMoreArticleException : Exception("The section has no more articles.")

class NoStockException : Exception("No stock was found.")

class NoTopicsException : Exception("No region gives the topics of the section.")

class NoVideoException : Exception("No video was found.")

class NoWeatherException : Exception("No weather was found.")

class NoWidgetsException : Exception("No region gives the widgets of the section.")

class WrongArticleCountException : Exception("An article count must be above 0.")
