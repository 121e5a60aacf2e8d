/*
 * Declaration order fixes ordinal(), which runs from 0 for NO to 5 for DELETED; inserting or
 * reordering constants shifts those numbers.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * The last step that a downloaded newspaper went through, recorded so that the reader workflow
 * resumes from it: NO (nothing done), DOWNLOADED (zip on disk), UNZIP (files extracted),
 * SERIALIZED (stored in the database), OK (ready to read), DELETED (cleanup started).
 */
public enum NewspaperStatus {
    NO,
    DOWNLOADED,
    UNZIP,
    SERIALIZED,
    OK,
    DELETED
}
