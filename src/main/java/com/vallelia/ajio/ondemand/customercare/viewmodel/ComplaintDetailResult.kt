/*
 * Stores a complaint detail callback in ccComplaintDetailMLD, replacing any value that
 * onComplaintDetailError or an earlier result left there.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintDetailInfo

internal suspend fun CCViewModel.onComplaintDetailResult(callback: DataCallback<CCComplaintDetailInfo>) {
    ccComplaintDetailMLD.value = callback
}
