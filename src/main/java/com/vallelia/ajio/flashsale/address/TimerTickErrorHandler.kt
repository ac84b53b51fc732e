/*
 * Reports a failed tick stream by posting the transformed throwable as an ApiException to the same
 * timeTick LiveData that the counter feeds.
 */
package com.vallelia.ajio.flashsale.address

import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class TimerTickErrorHandler(private val tick: AddressBaseFragment.TimerTick) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        tick.timeTick.postValue(
            FlashSaleResponse.ApiException(TransformException.transform(throwable))
        )
    }
}
