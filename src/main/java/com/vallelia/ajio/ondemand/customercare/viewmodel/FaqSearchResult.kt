/*
 * Stores an FAQ search callback in ccFaqSearchMLD, the same holder that onFaqSearchError fills on
 * failure.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCFaqSearch

internal suspend fun CCViewModel.onFaqSearchResult(callback: DataCallback<CCFaqSearch>) {
    ccFaqSearchMLD.value = callback
}
