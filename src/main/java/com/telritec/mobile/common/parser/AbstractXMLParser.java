package com.telritec.mobile.common.parser;

import com.telritec.mobile.common.exception.ParseException;
import com.telritec.mobile.common.interfaces.IParser;
import com.telritec.mobile.common.util.ParsingUtils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A SAX parser that fills its model from start tags (with their attributes) and end tags (with
 * the text they hold).
 */
public abstract class AbstractXMLParser<T> extends DefaultHandler implements IParser<T> {

    protected T model;
    private final boolean mNamespaceAware;
    private final StringBuilder mText = new StringBuilder();

    public AbstractXMLParser(T model, boolean namespaceAware) {
        this.model = model;
        mNamespaceAware = namespaceAware;
    }

    public boolean isNamespaceAware() {
        return mNamespaceAware;
    }

    protected abstract void startElement(String tagName, Map<String, String> attributes);

    protected abstract void endElement(String tagName, String value);

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        mText.setLength(0);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < attributes.getLength(); i++) {
            map.put(name(attributes.getLocalName(i), attributes.getQName(i)), attributes.getValue(i));
        }
        startElement(name(localName, qName), map);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        mText.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        endElement(name(localName, qName), mText.toString().trim());
        mText.setLength(0);
    }

    private String name(String localName, String qName) {
        return mNamespaceAware && localName != null && !localName.isEmpty() ? localName : qName;
    }

    /**
     * Parses an XML stream or text; a malformed document raises an IllegalArgumentException.
     */
    @Override
    public void parse(Object input) {
        InputStream stream = input instanceof InputStream ? (InputStream) input
                : new ByteArrayInputStream(String.valueOf(input).getBytes(StandardCharsets.UTF_8));
        try {
            ParsingUtils.parse(stream, this);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public T getResult() {
        return model;
    }
}
