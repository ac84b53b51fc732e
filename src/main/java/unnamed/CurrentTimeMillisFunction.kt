/*
 * Supplies wall-clock time in epoch milliseconds as a zero-argument function.
 */
package unnamed

object CurrentTimeMillisFunction : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
