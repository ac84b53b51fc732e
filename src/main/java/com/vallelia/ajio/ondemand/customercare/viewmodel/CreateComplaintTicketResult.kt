/*
 * Stores a created complaint ticket callback in ccComplaintAttachInfoMLD, which it shares with
 * onCreateComplaintTicketError rather than with createCCTicketMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated

internal suspend fun CCViewModel.onCreateComplaintTicketResult(callback: DataCallback<CCTicketCreated>) {
    ccComplaintAttachInfoMLD.value = callback
}
