// Stand-in for Firebase Performance Monitoring (not served by any registry here): makes traces;
// nothing is sent to Firebase.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
