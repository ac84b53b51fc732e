// Stand-in for CpuGaugeCollector of com.google.firebase:firebase-perf, which the registry does not serve.
// Nothing reads the CPU here: each collection keeps the Timer it is handed, as a reading taken at that time.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CpuGaugeCollector {
    public final ConcurrentLinkedQueue<Timer> cpuMetricReadings = new ConcurrentLinkedQueue<>();

    /** A collection on the collector's schedule. */
    public static void a(CpuGaugeCollector collector, Timer timer) {
        collector.cpuMetricReadings.add(timer);
    }

    /** A one-off collection. */
    public static void b(CpuGaugeCollector collector, Timer timer) {
        collector.cpuMetricReadings.add(timer);
    }
}
