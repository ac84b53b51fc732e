// Stand-in for Trace of com.google.firebase:firebase-perf (not served by the registry): a named trace that
// keeps its start and stop times and the metrics put into it, and answers from them.
package com.google.firebase.perf.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new ConcurrentHashMap<>();
    private volatile long startMillis = -1L;
    private volatile long stopMillis = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startMillis < 0) startMillis = System.currentTimeMillis();
    }

    public void stop() {
        if (startMillis >= 0 && stopMillis < 0) stopMillis = System.currentTimeMillis();
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public long getLongMetric(String metricName) {
        Long v = metrics.get(metricName);
        return v != null ? v : 0L;
    }
}
