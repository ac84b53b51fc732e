/*
 * Loads the user's addresses through AddressViewModel into one shared list and shows them through
 * the adapter that rowsAdapter returns, which subclasses replace. Row actions arrive through the
 * RevampAddressAdapter.Listener and DeleteAddressDialogListener methods. Edit opens
 * NewAddressActivity for a result, delete goes through a bottom sheet before calling the view
 * model, and mark-as-default resends the whole address with the default flag. A successful delete
 * or default change, or a RESULT_OK from the new-address screen, reloads the full list rather than
 * patching rows. Each load replaces the list's contents before notifying the adapter.
 */
package com.vallelia.ajio.myaccount.address.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.address.DeleteAddressDialogListener
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity
import com.vallelia.ajio.myaccount.address.adapter.RevampAddressAdapter
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import okhttp3.ResponseBody
import unnamed.AddressListClickListener
import unnamed.JsonConverter

/**
 * The user's saved addresses (my account): one row per address (name, address, phone) with its
 * Edit, Delete (after its sheet) and Mark as default (RevampAddressAdapter), a back control and
 * "add address", which opens the new-address screen; the list is read again when an address was
 * added, changed, deleted or made the default.
 */
open class AddressListFragment : Fragment(), RevampAddressAdapter.Listener, DeleteAddressDialogListener {

    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * Read from the arguments in onCreate; argsFor always sets the type to "my account screen".
     */
    var previousScreen: String? = null
    var previousScreenType: String? = null
    private var addressViewModel: AddressViewModel? = null
    /**
     * The single backing list: RevampAddressAdapter and AddressRowsAdapter both read this same
     * instance, so a reload changes it in place and then notifies the adapter.
     */
    private val addresses = ArrayList<CartDeliveryAddress>()
    private var addressList: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousScreen = arguments?.getString(ARG_PREVIOUS_SCREEN)
        previousScreenType = arguments?.getString(ARG_PREVIOUS_SCREEN_TYPE)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(AddressRepo())
        // The repo is set on the shared factory before the fragment-scoped view model is
        // requested.
        addressViewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(AddressListClickListener(this, 0))
            root.addView(it)
        }
        TextView(context).also {
            it.setText(R.string.add_address)
            it.setOnClickListener(AddressListClickListener(this, 2))
            root.addView(it)
        }
        addressList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // rowsAdapter is called here, after onCreate, so a subclass override decides the rows;
            // AddressBookFragment returns the plain tap-to-pick rows.
            adapter = rowsAdapter()
        }
        root.addView(addressList)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Invalid callbacks and non-success statuses leave the current rows. A success clears the
        // list first, so a response without addresses shows an empty book.
        addressViewModel?.addressesObservable?.observe(viewLifecycleOwner) { callback ->
            if (!AppUtils.getInstance().isValidDataCallback(callback)) return@observe
            if (callback.status == DataCallback.SUCCESS) {
                addresses.clear()
                callback.data?.addresses?.let { addresses.addAll(it) }
                addressList?.adapter?.notifyDataSetChanged()
            }
        }
        // Shared by the delete and set-default results: a success reloads the whole list from the
        // server.
        val reload = Observer<DataCallback<ResponseBody>> { callback ->
            if (AppUtils.getInstance().isValidDataCallback(callback) && callback.status == DataCallback.SUCCESS) loadAddresses()
        }
        addressViewModel?.deleteAddressObservable?.observe(viewLifecycleOwner, reload)
        addressViewModel?.defaultAddressObservable?.observe(viewLifecycleOwner, reload)
        // Loads once the view exists; later loads come from the reload observer and
        // onActivityResult.
        loadAddresses()
    }

    /** The rows: the account's, each with its links. */
    open fun rowsAdapter(): RecyclerView.Adapter<*> = RevampAddressAdapter(addresses, this)

    override fun editAddress(address: CartDeliveryAddress) = openAddAddress(address)

    /** Asks first, in the delete sheet, whose confirmation comes back to [onDeleteAddress]. */
    override fun removeAddress(address: CartDeliveryAddress, position: Int) {
        // The sheet gets the position along with the address, but only the confirmed address
        // reaches onDeleteAddress.
        val sheet = DeleteAddressBSDialog.newInstance(address, position)
        sheet.deleteAddressDialogListener = this
        sheet.show(childFragmentManager, "DeleteAddressBSDialog")
    }

    override fun onDeleteAddress(cartDeliveryAddress: CartDeliveryAddress) {
        // An address without an id sends "" as the id.
        addressViewModel?.deleteAddress(cartDeliveryAddress.id ?: "")
    }

    /** Sends the address again with the default flag set, as the address book did (its QueryAddress). */
    override fun setAddressAsDefault(address: CartDeliveryAddress) {
        // Every field is resent, with each null sent as "". The name goes as addressPoc from
        // fullName, and defaultAddress is the string "true", not a boolean.
        val body = hashMapOf<String, Any>("id" to (address.id ?: ""), "addressPoc" to (address.fullName ?: ""),
            "line1" to (address.line1 ?: ""), "line2" to (address.line2 ?: ""), "landmark" to (address.landmark ?: ""),
            "town" to (address.town ?: ""), "district" to (address.district ?: ""), "state" to (address.state ?: ""),
            "postalCode" to (address.postalCode ?: ""), "phone" to (address.phone ?: ""), "country" to "IN",
            "defaultAddress" to "true")
        val userInformation = UserInformation.getInstance(requireActivity().application)
        addressViewModel?.setDefaultAddressNew(userInformation.userId ?: "", "setDefaultAddress",
            ServiceUtil.getToken(userInformation) ?: "", address.id ?: "", HashMap(), body)
    }

    private fun loadAddresses() {
        val userInformation = UserInformation.getInstance(requireActivity().application)
        // Unlike the other view-model calls, the user id comes last here; a missing token or id is
        // sent as "".
        addressViewModel?.getAddressNew("getAddresses", ServiceUtil.getToken(userInformation) ?: "", HashMap(), userInformation.userId ?: "")
    }

    /** Opens the new-address screen, filled in with [address] (to edit it) when one is given. */
    fun openAddAddress(address: CartDeliveryAddress?) {
        // The address travels as JSON under "add_json"; with no address the extras are null and
        // the screen opens empty.
        val extras = address?.let { Bundle().apply { putString("add_json", JsonConverter().toJson(it)) } }
        // Started with this fragment so the result comes back to onActivityResult.
        NewAddressActivity.startForResult(requireActivity(), this, extras)
    }

    /** A row was tapped; the plain list does nothing with it. */
    open fun onAddressSelected(address: CartDeliveryAddress) = Unit

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a REQUEST_NEW_ADDRESS result with RESULT_OK reloads; a cancelled screen leaves the
        // rows as they are.
        if (requestCode == NewAddressActivity.REQUEST_NEW_ADDRESS && resultCode == android.app.Activity.RESULT_OK) {
            loadAddresses()
        }
    }

    /** Plain rows, a tap on one picking it (the address book's). */
    inner class AddressRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Reads the outer fragment's live list, which is why this is an inner class.
            val address = addresses[position]
            (holder.itemView as TextView).text =
                listOfNotNull(address.fullName, address.completeAddress, address.phone).joinToString("\n")
            // The listener is set again on each bind, so a recycled row picks the address now
            // shown in it.
            holder.itemView.setOnClickListener { onAddressSelected(address) }
        }

        override fun getItemCount(): Int = addresses.size
    }

    companion object {
        private const val ARG_PREVIOUS_SCREEN = "previousScreen"
        private const val ARG_PREVIOUS_SCREEN_TYPE = "previousScreenType"

        @JvmStatic
        fun newInstance(previousScreen: String?): AddressListFragment =
            AddressListFragment().apply { arguments = argsFor(previousScreen) }

        /**
         * Used by both newInstance functions, this one and AddressBookFragment's.
         */
        internal fun argsFor(previousScreen: String?) = Bundle().apply {
            putString(ARG_PREVIOUS_SCREEN, previousScreen)
            putString(ARG_PREVIOUS_SCREEN_TYPE, "my account screen")
        }
    }
}
