// Stand-in for the RadaeePDF SDK (not served by any registry here): a PDF document. There is no
// PDF renderer and no activated licence here, so Open always refuses the file.
package com.radaee.pdf;

public class Document {
    /** Radaee's "access denied or invalid file" result. */
    private static final int ERROR_ACCESS_DENIED = -10;

    public int Open(String path, String password) {
        return ERROR_ACCESS_DENIED;
    }

    public void Close() {
    }
}
