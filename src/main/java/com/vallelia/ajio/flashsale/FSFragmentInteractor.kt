/*
 * Declares the callbacks a host must provide so flash sale screens can set the toolbar title, show
 * a notification, and navigate to order confirmation, address, web view, product list, product
 * detail, home or a named back-stack entry.
 */
package com.vallelia.ajio.flashsale

import com.vallelia.ajio.flashsale.model.transform.FSPDPExtra
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm

interface FSFragmentInteractor {
    fun setToolbarTitle(title: String?, type: String)
    fun toOrderConfirmation(orderConfirm: OrderConfirm)
    fun toAddress(addToBackStack: Boolean)
    fun openWebView(position: Int, linkUrl: String)
    fun toAjioHome()
    fun navigateInBackStack(backStackTag: String?)
    fun toPDP(fsPDPExtras: FSPDPExtra, addToBackStack: Boolean)
    fun toPLP(position: Int, landingUrl: String)
    fun showNotification(message: String?, contentDescription: String?)
}
