/*
 * Runs a ticker inside a producer, sending Unit on its channel. Fixed-period mode keeps a steady
 * schedule after the initial delay, while fixed-delay mode waits the period after each element is
 * received.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.fixedDelayTicker
import kotlinx.coroutines.channels.fixedPeriodTicker

class TickerCoroutine(
    private val mode: TickerMode,
    private val initialDelay: Long,
    private val period: Long
){
    suspend operator fun
            ProducerScope<Unit>.invoke(): Unit {
            when (mode) { TickerMode.FIXED_PERIOD -> fixedPeriodTicker(initialDelay, period, channel); TickerMode.FIXED_DELAY -> fixedDelayTicker( initialDelay, period, channel) }
    }
}
