/*
 * Success callback for the asset path. It wraps bottom-tab data in DataCallback.onSuccess and sets
 * it on the LiveData; null data throws at !!.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.services.data.Home.BottomNavigationData

internal class BottomTabsSuccessObserver(
    private val observable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (BottomNavigationData?) -> Unit {

    override fun invoke(
        configData: BottomNavigationData?
    ) {
        observable.value = DataCallback.onSuccess(configData!!)
    }
}
