/*
 * Stores a complaint list callback in ccComplaintListMLD, which onComplaintListError also writes,
 * so the latest call decides the held value.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper

internal suspend fun CCViewModel.onComplaintListResult(callback: DataCallback<CCComplaintInfoHelper>) {
    ccComplaintListMLD.value = callback
}
