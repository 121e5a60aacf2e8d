/*
 * Checked exception that wraps the failure that stopped a parse.
 */
package com.telritec.mobile.common.exception;

/**
 * Thrown when a document cannot be parsed.
 */
public class ParseException extends Exception {

    public ParseException(Throwable cause) {
        super(cause);
    }
}
