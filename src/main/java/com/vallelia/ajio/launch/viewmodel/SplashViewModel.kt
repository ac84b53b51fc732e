package com.vallelia.ajio.launch.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.launch.UTMParams
import com.vallelia.ajio.search.repo.SearchDBRepository
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

/**
 * The launch screen's work: the flash sale times the app starts with, the search history kept
 * on the device, and the report of a failed install-referrer lookup.
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    val searchHistoryRepo = SearchDBRepository()

    val flashSaleInfoLiveData = MutableLiveData<FlashSaleResponse<*>>()

    /** A failed referrer lookup is reported as a service error of the referrer "service". */
    fun triggerServiceErrorEvent(utmParams: UTMParams) {
        ServiceErrorEventTracker.trackServiceErrorEvent(
            "install_referrer_" + (utmParams.requestType ?: "install"),
            utmParams.message,
            0,
            null,
            false,
            "splash screen",
            "launch"
        )
    }
}
