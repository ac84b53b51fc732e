package com.vallelia.ajio.myaccount.address.fragment

import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.UiUtils

/**
 * The address book of my account (the screen before the revamp): the saved addresses under the
 * "saved addresses" title. Opened from a return's items, a tapped address becomes the return's
 * pick-up address and the book closes.
 */
class AddressBookFragment : AddressListFragment(), FragmentTitlesInterface {

    override fun rowsAdapter(): RecyclerView.Adapter<*> = AddressRowsAdapter()

    override fun onAddressSelected(address: CartDeliveryAddress) {
        val accountActivity = activity as? MyAccountActivity ?: return
        if (previousScreen.isNullOrEmpty()) return
        accountActivity.pickupAddress = address
        parentFragmentManager.popBackStack()
    }

    override fun getAjioTitle(): String? = null

    override fun getToolbarTitle(): String = UiUtils.getString(R.string.saved_addresses)

    override fun getProductListTitle(): String? = null

    override fun getProductListDetail(): String? = null

    override fun hasBackButton(): Boolean = true

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode = AjioCustomToolbar.DisplayMode.TITLE

    companion object {
        @JvmStatic
        fun newInstance(previousScreen: String?): AddressBookFragment =
            AddressBookFragment().apply { arguments = AddressListFragment.argsFor(previousScreen) }
    }
}
