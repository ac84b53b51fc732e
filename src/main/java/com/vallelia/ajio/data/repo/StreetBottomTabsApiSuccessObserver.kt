/*
 * Success callback for the street preference-read path. It wraps non-null data in
 * DataCallback.onSuccess and sets it on the LiveData; null throws at !!.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.services.data.Home.BottomNavigationData

internal class StreetBottomTabsApiSuccessObserver(
    private val observable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (BottomNavigationData?) -> Unit {

    override fun invoke(
        result: BottomNavigationData?
    ) {
        observable.value = DataCallback.onSuccess(result!!)
    }
}
