/*
 * Pull-parses an XML string, hands each tag to an XMLHandler, and at the end returns the handler's
 * result.
 */
package be.misafen.library.core.xml

import android.util.Xml

import org.xmlpull.v1.XmlPullParser

import java.io.StringReader

interface XMLParserInterface {
    fun <T> parse(handler: XMLHandler<T>, content: String): T
}

/** Walks an XML document with Android's pull parser and hands each tag to the handler. */
class XMLParser : XMLParserInterface {

    override fun <T> parse(handler: XMLHandler<T>, content: String): T {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(content))
        // One text buffer per open tag, and text goes to the innermost one: for <a>x<b>y</b>z</a>,
        // b gets y and a gets xz, while text outside any tag is dropped.
        val texts = ArrayDeque<StringBuilder>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val attributes = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
                    texts.addLast(StringBuilder())
                    handler.startTag(parser.name, attributes)
                }
                XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF -> texts.lastOrNull()?.append(parser.text)
                XmlPullParser.END_TAG -> handler.endTag(parser.name, texts.removeLastOrNull()?.toString()?.trim().orEmpty())
            }
            // nextToken rather than next, so CDATA sections and entity references arrive as their
            // own events; comments and other tokens fall through the when and are skipped.
            event = parser.nextToken()
        }
        return handler.result
    }
}
