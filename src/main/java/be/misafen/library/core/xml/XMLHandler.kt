/*
 * Receives the tags from XMLParser in document order: startTag when a tag opens, endTag when it
 * closes.
 */
package be.misafen.library.core.xml

/** Builds a [result] from the tags of one XML document, as [XMLParser] reads them. */
interface XMLHandler<T> {
    val result: T

    fun startTag(name: String, attributes: Map<String, String>)

    /** [text] is the text that the tag holds, trimmed. */
    fun endTag(name: String, text: String)
}
