/*
 * Exposes one helper that counts return entries carrying a drop-at-store value.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel

import android.app.Application
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExchangeReturnControllerViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Returns 0 when the details or selectedList are null, and a null key is never counted; keys
     * {a with store, b without, null} give 1.
     */
    fun prepareForDropAtStore(returnOrderItemDetails: ReturnOrderItemDetails?): Int =
        returnOrderItemDetails?.selectedList?.keys?.count { cartEntry ->
            cartEntry?.dropAtStore != null
        } ?: 0
}
