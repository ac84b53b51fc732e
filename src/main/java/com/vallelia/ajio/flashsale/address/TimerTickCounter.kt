/*
 * Serves as an Rx tick callback that posts the shared TimerTick counter, then advances it.
 */
package com.vallelia.ajio.flashsale.address

import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class TimerTickCounter(private val tick: AddressBaseFragment.TimerTick) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        this.tick.timeTick.postValue(
            FlashSaleResponse.ApiSuccess(this.tick.remainingTicks)
        )
        // Posting before incrementing means a counter at 5 posts 5 and then holds 6.
        this.tick.remainingTicks++
    }
}
