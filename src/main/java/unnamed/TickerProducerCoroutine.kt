/*
 * Sends Unit after the initial delay, then after each further delay, until the producer is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<Unit>.`access$tickerProducerCoroutine`(
    `$initialDelayMonos`: Long,
    `$delayMonos`: Long
) {
    delay(`$initialDelayMonos`)
    while (true) {
        channel.send(Unit)
        delay(`$delayMonos`)
    }
}
