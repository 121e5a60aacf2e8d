/*
 * Checked exception that marks the downloads folder as unavailable because external storage is not
 * mounted.
 */
package com.telritec.mobile.common.exception;

/**
 * Thrown when the external storage that holds downloads is not mounted.
 */
public class ExternalStorageUnmountedException extends Exception {

    public ExternalStorageUnmountedException(String message) {
        super(message);
    }
}
