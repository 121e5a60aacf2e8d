// Stand-in for the RadaeePDF SDK (not served by any registry here): the licence activation.
// There is no licence here, so activation is always refused (false).
package com.radaee.pdf;

import android.app.Activity;

public class Global {
    private Global() {
    }

    public static boolean Init(Activity activity, int licenceType, String company, String email, String key) {
        return false;
    }
}
