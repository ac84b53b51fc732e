/*
 * Callbacks for a check change, a drop-at-store link click and choosing self-ship.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

interface OnCheckListener {
    fun onCheckListener()
    fun onDropAtStoreKnowMoreClicked(url: String?)
    fun onClickSelfShip()
}
