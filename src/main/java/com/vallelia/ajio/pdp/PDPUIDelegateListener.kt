/*
 * Declares the callbacks a product page UI delegate calls on its host: cart adds, size guide and
 * chart, pincode delivery checks, header and footer changes, half-page web views and scroll flags,
 * plus inherited timer-finish events.
 */
package com.vallelia.ajio.pdp

import android.view.View
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.DodTimerFinishListener

interface PDPUIDelegateListener: DodTimerFinishListener {
    fun addToCartFromUIDelegate()
    fun sizeGuideClick()
    fun shouldSizeChartShown(): Boolean
    fun scrollToStyle()
    fun goToSizeGuideFromUIDelegate(parentView: View)
    fun setHeaderSizeVisibility(visibilityType: Int)
    fun checkEDDAvailability(pincode: String?)
    fun setPinCheckUIFromUiDelegate(eddResult: EddResult?)
    fun changeHeaderFooter()
    fun loadHalfPDPWebView(url: String?, source: Int)
    fun openSizeChartInWebView(url: String?)
    fun clearScrollFlags()
    fun prCTAClicked(state: Int, view: View?)
}
