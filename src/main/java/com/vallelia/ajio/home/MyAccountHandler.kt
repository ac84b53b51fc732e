/*
 * Handler bound to the creating thread's Looper. Any message it receives opens My Account through
 * HomeNavigationListener, with a bundle holding the deep-link id, a My Account flag and the order
 * number.
 */
package com.vallelia.ajio.home

import android.os.Bundle
import android.os.Handler
import android.os.Message

class MyAccountHandler(
    private val orderNo: String?,
    private val id: Int,
    private val homeNavigationListener: HomeNavigationListener
) : Handler() {

    override fun handleMessage(msg: Message) {
        val bundle = Bundle()
        bundle.putInt("DEEP_LINK_ID", id)
        bundle.putBoolean("DEEP_LINK_MY_ACCOUNT", true)
        bundle.putString("ORDER_NO", orderNo)
        homeNavigationListener.openMyAccount(bundle)
        super.handleMessage(msg)
    }
}
