/*
 * Base fragment that builds the shared options menu and shows the stored cart count on the cart
 * item's badge. onCreateOptionsMenu fills the menu through MenuUtil and gives the cart item a
 * custom layout. It also routes taps on that view back to onOptionsItemSelected. updateOptionsMenu
 * invalidates the menu so it is rebuilt with a fresh count.
 */
package com.vallelia.ajio

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.vallelia.ajio.customviews.widgets.AjioCircularTextView
import com.vallelia.ajio.utility.MenuUtil
import com.vallelia.ajio.utility.preferences.AppPreferences

abstract class ThemeBaseFragment : ThemeFragment() {

    /**
     * Resolved from AppManager on first use, not when the fragment is constructed.
     */
    val appPreferences: AppPreferences by lazy { AppManager.getInstance().appPreferences }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.apply {
            // A finishing activity gets no menu setup.
            if (isFinishing) {
                return
            }
            MenuUtil.onCreateOptionsMenu(menu, requireActivity())
            val item: MenuItem? = menu.findItem(R.id.cart)
            item?.setActionView(R.layout.cart_menu_item_layout)
            val actionView: View? = item?.actionView
            val count: AjioCircularTextView? =
                actionView?.findViewById(R.id.count)
            val cartCount: Int = appPreferences.getCartCount()
            // A count of zero hides the badge but keeps its space, since it uses INVISIBLE rather
            // than GONE.
            if (cartCount == 0) {
                count?.visibility = View.INVISIBLE
            } else {
                count?.visibility = View.VISIBLE
                count?.text = cartCount.toString()
            }
            // A custom action view does not pass its clicks to the menu item, so taps are
            // forwarded by hand.
            actionView?.setOnClickListener {
                if (item != null) {
                    this@ThemeBaseFragment.onOptionsItemSelected(item)
                }
            }
        }
    }

    fun updateOptionsMenu() {
        activity?.apply {
            if (isFinishing) {
                return
            }
            invalidateOptionsMenu()
        }
    }
}
