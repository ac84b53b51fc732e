/*
 * Declares what a host exposes for cart work: a nullable cart fragment and callback, a mutable
 * price-drop flag, and cart actions.
 */
package com.vallelia.ajio.home.listener

import androidx.fragment.app.Fragment
import com.vallelia.ajio.services.data.Cart.Pancard
import com.vallelia.ajio.view.BaseActivity

interface CartClosetListener {
    val cartFragment: Fragment?
    var isPriceDropCart: Boolean
    val cartFragmentCallBack: BaseActivity.CartFragmentCallBack?
    fun updateCartWishCount()
    fun openClosetFromMenu()
    /**
     * The Pancard parameter is nullable, so implementers must accept null.
     */
    fun setPanCardData(pancard: Pancard?)
}
