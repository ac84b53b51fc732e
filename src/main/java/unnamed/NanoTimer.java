/*
 * Times one interval at a time and prints its label with the elapsed milliseconds to standard
 * output; start and stop must alternate or they throw.
 */
package unnamed;

public final class NanoTimer implements Timer2 {
    public String label = null;
    /**
     * -1 marks the timer as idle.
     */
    public long startNanos = -1;

    public NanoTimer(String label) {
    }

    @Override
    public final void start(String label) {
        if (startNanos != -1) {
            throw new IllegalStateException("Timer was already started");
        }
        startNanos = System.nanoTime();
        this.label = label;
    }

    @Override
    public final void stop() {
        if (startNanos == -1) {
            throw new IllegalStateException("Timer was not started");
        }
        long endNanos = System.nanoTime();
        // Nanoseconds divided by a million give milliseconds; for example, 2,500,000 ns prints
        // 2.500ms.
        float duration = (float) (endNanos - startNanos) / 1_000_000;
        String logMsg = label + ": %.3fms";
        System.out.println(String.format(logMsg, duration));
        startNanos = -1;
        label = null;
    }
}
