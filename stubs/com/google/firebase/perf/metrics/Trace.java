// Stand-in for Firebase Performance Monitoring (not served by any registry here): a named trace
// with counters; stop() has no Firebase backend to send it to.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    /**
     * Records no start time, unlike Firebase, which times the trace from this call.
     */
    public void start() {
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public void stop() {
    }
}
