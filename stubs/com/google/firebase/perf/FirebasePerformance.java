// Stand-in for FirebasePerformance of com.google.firebase:firebase-perf, which the registry does not serve.
// Nothing is sent anywhere: it keeps the collection switch it is handed and hands out traces that keep
// their own metrics.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    private volatile boolean collectionEnabled = true;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new FirebasePerformance();
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }
}
