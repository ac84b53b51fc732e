/*
 * Requests order history and delivers it through the caller-supplied MutableLiveData instead of
 * returning it.
 */
package com.vallelia.ajio.home.landingpage.listener.cms

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory

interface OLPHomeComponentCallback {
    fun getOrderList(orderHistoryMutableLiveData: MutableLiveData<OrderHistory>)
}
