/*
 * Checked exception that wraps the cause when an answer could not become a result.
 */
package com.telritec.mobile.common.exception;

/**
 * Thrown when a webservice answer (or its local copy) cannot be turned into a result.
 */
public class WebserviceException extends Exception {

    public WebserviceException(Throwable cause) {
        super(cause);
    }
}
