/*
 * Runnable that, when run, passes the stored collector and timer to one of two static methods of
 * the CPU gauge collector, chosen by the mode fixed at construction, and returns nothing.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeTask implements Runnable {
    public final int mode;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector collector, Timer timer, int mode) {
        this.mode = mode;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        CpuGaugeCollector collector = this.collector;
        Timer timer = this.timer;
        // Only mode 0 calls b; every other value, not just 1, calls a.
        switch (this.mode) {
            case 0:
                CpuGaugeCollector.b(collector, timer);
                break;
            default:
                CpuGaugeCollector.a(collector, timer);
        }
    }
}
