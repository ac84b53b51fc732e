/*
 * Stores an FAQ callback in ccFaqsMLD, replacing any value that onFaqsError or an earlier result
 * left there.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCFaq

internal suspend fun CCViewModel.onFaqsResult(callback: DataCallback<CCFaq>) {
    ccFaqsMLD.value = callback
}
