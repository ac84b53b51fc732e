/*
 * Shows a cart badge in the options menu. onCreateOptionsMenu builds the menu through MenuUtil,
 * gives the cart item a custom action view and fills its badge from the stored cart count.
 * updateOptionsMenu makes the activity rebuild the menu, so a changed count shows up.
 */
package com.vallelia.ajio.view

import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCircularTextView
import com.vallelia.ajio.utility.MenuUtil
import com.vallelia.ajio.utility.preferences.AppPreferences

abstract class BaseFragment : Fragment() {

    /**
     * Created on first use. requireContext throws if the fragment is not attached, so the first
     * read must happen while it is attached.
     */
    val appPreferences: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    /**
     * For the cart.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (activity != null && !activity!!.isFinishing) {
            MenuUtil.onCreateOptionsMenu(menu, activity)
            val item = menu.findItem(R.id.cart)
            // A custom action view does not pass taps to the item on its own, so the listener
            // below sends them to onOptionsItemSelected.
            item?.setActionView(R.layout.cart_menu_item_layout)

            val actionView = if (item != null) {
                item.actionView
            } else {
                null
            }
            val cartCount = actionView?.findViewById<View>(R.id.count) as AjioCircularTextView?

            val count = appPreferences.cartCount
            if (count == 0) {
                // INVISIBLE hides a zero count but keeps its space in the layout.
                cartCount?.visibility = View.INVISIBLE
            } else {
                cartCount?.visibility = View.VISIBLE
                cartCount?.text = count.toString()
            }

            actionView?.setOnClickListener { onOptionsItemSelected(item) }
        }
    }

    /**
     * For the cart.
     */
    fun updateOptionsMenu() {
        if (activity != null && !activity!!.isFinishing) {
            // This makes the activity call onCreateOptionsMenu again, which reads cartCount anew.
            activity?.invalidateOptionsMenu()
        }
    }
}
