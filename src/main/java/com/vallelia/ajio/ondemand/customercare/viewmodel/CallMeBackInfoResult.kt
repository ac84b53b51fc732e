/*
 * Stores a successful call-me-back info callback in ccCallMeBackInfoMLD, the same holder that
 * onCallMeBackInfoError fills on failure.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackInfo

internal suspend fun CCViewModel.onCallMeBackInfoResult(callback: DataCallback<CallMeBackInfo>) {
    ccCallMeBackInfoMLD.value = callback
}
