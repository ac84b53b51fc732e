/*
 * Callbacks through which tabs update the host screen's buttons, size bottom bar and product tag
 * visibility.
 */
package com.vallelia.ajio.myaccount.order.returns

interface ExchangeReturnTabActivityListener {
    fun setBtnText(text: String)
    fun showTwoButtonHideSingleButton(state: Boolean)
    fun showSizeBottomBar(state: Boolean)
    fun setProductTagVisibility(productTagPair: Pair<Boolean, Boolean>)
}
