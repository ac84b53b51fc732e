/*
 * Suspending function object that ignores its argument and only suspends for delayMillis.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayCoroutine(
    private val delayMillis: Long,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        delay(delayMillis)
    }
}
