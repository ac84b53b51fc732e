/*
 * Holds one nullable return request for as long as this ViewModel lives.
 */
package com.vallelia.ajio.myaccount.order.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.services.data.Order.ReturnRequest

class RefundDetailSVM : ViewModel() {
    var returnRequest: ReturnRequest? = null
}
