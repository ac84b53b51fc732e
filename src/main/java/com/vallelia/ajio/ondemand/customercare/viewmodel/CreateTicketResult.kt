/*
 * Stores a created ticket callback in createCCTicketMLD, the same holder that onCreateTicketError
 * fills on failure.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated

internal suspend fun CCViewModel.onCreateTicketResult(callback: DataCallback<CCTicketCreated>) {
    createCCTicketMLD.value = callback
}
