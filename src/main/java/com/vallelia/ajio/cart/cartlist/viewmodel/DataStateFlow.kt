package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.Flow

/**
 * Posts a call's states to [liveData]: loading first, then each result the flow emits, then
 * loading completed.
 */
suspend fun <T> Flow<DataCallback<T>>.collectDataState(liveData: MutableLiveData<DataCallback<T>>) {
    liveData.value = DataCallback.onLoading()
    collect { liveData.value = it }
    liveData.value = DataCallback.onLoadingCompleted()
}
