/*
 * Exposes a process-wide flash-sale flag as read-only LiveData, which is set to true only when a
 * false launch state is followed by a true later state.
 */
package com.vallelia.ajio.flashsale.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object FlashSaleRemoteConfigForwarder {
    private val mutableFlashSaleEnabled = MutableLiveData<Boolean>()
    private val flashSaleEnabled: LiveData<Boolean> = mutableFlashSaleEnabled

    val observeFlashSaleFlagEnabled: LiveData<Boolean>
        get() = flashSaleEnabled

    fun updateFlashSaleEnabledFlag(
        flashSaleStateOnLaunch: Boolean,
        flashSaleStateOnSuccess: Boolean
    ) {
        if (!flashSaleStateOnLaunch && flashSaleStateOnSuccess) //update only if false earlier
        {
            // postValue may be called off the main thread, and observers receive the value later
            // on it.
            mutableFlashSaleEnabled.postValue(flashSaleStateOnSuccess)
        }
    }
}
