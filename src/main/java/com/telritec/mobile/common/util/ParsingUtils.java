/*
 * Runs a SAX parse over a stream with the given parser as its handler, turns any failure into a
 * ParseException, and closes the stream whether or not parsing succeeds.
 */
package com.telritec.mobile.common.util;

import com.telritec.mobile.common.exception.ParseException;
import com.telritec.mobile.common.parser.AbstractXMLParser;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Runs an XML parser over a stream.
 */
public class ParsingUtils {

    public static void parse(InputStream input, AbstractXMLParser<?> parser) throws ParseException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The setting must be made before newSAXParser, because the factory applies it only to
            // parsers it makes afterwards.
            factory.setNamespaceAware(parser.isNamespaceAware());
            factory.newSAXParser().parse(input, parser);
        } catch (Exception e) {
            // Catching Exception also turns parser configuration errors and exceptions thrown by
            // the handler into ParseException.
            throw new ParseException(e);
        } finally {
            try {
                input.close();
            } catch (Exception ignored) {
                // the stream is done with either way
            }
        }
    }
}
