/*
 * Builds the pick-from-store rows with StoreShippingAdapter and refreshes the holder's footer
 * button through OnStoreShippingClickListener each time they are built. A store comes back from
 * FindStoreActivity as an activity result, which stores it, marks the address as changed and
 * rebuilds the rows. The holder then calls getPaymentTransactionInfo, and the view model's answer,
 * watched in onViewCreated, hides the progress. On success it keeps the answer in tenantResponse,
 * clears isAddressChanged and switches to the payment tab. Without a listener set before the view
 * is created, the rows get no products and the footer is not updated.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.cart.shipping.OnStoreShippingClickListener
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.activity.FindStoreActivity
import com.vallelia.ajio.cart.shipping.adapter.StoreShippingAdapter
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewmodel.HomeShippingViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.services.query.QueryDeliveryAddress

/**
 * The pick-from-store tab of the shipping step: the chosen store (or the button to find one),
 * the contact details for the pickup and the bag's products. With a store and valid contact
 * details the checkout is asked for its payment details (getPaymentTransactionInfo), and the
 * payment tab opens with them.
 */
class StoreShippingFragment : Fragment(), OnShippingClickListener, ShippingViewType {

    companion object {
        /** The request that returns the store picked on the find-store screen. */
        const val FIND_STORE_REQUEST = 6549
    }

    var recyclerView: RecyclerView? = null
        private set
    private var onStoreShippingClickListener: OnStoreShippingClickListener? = null
    /**
     * Scoped to this fragment by viewModels(), so it outlives a configuration change but not the
     * fragment.
     */
    private val shippingViewModel: HomeShippingViewModel by viewModels()
    private var adapter: StoreShippingAdapter? = null
    private var selectedStoreNode: StoreNode? = null
    /**
     * Name and number typed in the contact row, kept here because showRows makes a new adapter and
     * hands them back to it.
     */
    private var customerName: String? = null
    private var mobileNumber: String? = null

    var tenantResponse: String? = null
    /**
     * Set true again whenever a store is picked or the finder is opened, so it is false only
     * between a successful payment answer and the next store change or finder visit.
     */
    var isAddressChanged = true
    var estimateDeliveryDate: String = ""
    var eddHashMap: HashMap<String, String>? = null

    fun setOnStoreShippingClickListener(listener: OnStoreShippingClickListener) {
        onStoreShippingClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }.also { recyclerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shippingViewModel.paymentTransactionObservable.observe(viewLifecycleOwner) { callback ->
            onStoreShippingClickListener?.dismissProgressDialog(false)
            if (callback?.status == DataCallback.SUCCESS) {
                tenantResponse = callback.data
                isAddressChanged = false
                onStoreShippingClickListener?.changeTabToPaymentTab()
            }
        }
        showRows()
    }

    /** Rows: the store note, the chosen store or the find-store button, contact details, the products. */
    private fun showRows() {
        // Rows in order: note, title, store or find-store button, contact, header, one row per bag
        // entry, then a space. With no store and a two-line bag that makes eight rows.
        val rows = ArrayList<ShippingData>()
        rows.add(ShippingData(ShippingViewType.VIEW_STORE_ALERT_MESSAGE, null))
        rows.add(ShippingData(ShippingViewType.VIEW_ADDRESS_TITLE, null))
        val store = selectedStoreNode
        rows.add(if (store != null) ShippingData(ShippingViewType.VIEW_ADDRESS, store) else ShippingData(ShippingViewType.VIEW_ADD_ADDRESS, null))
        rows.add(ShippingData(ShippingViewType.VIEW_CONTACT_DETAIL, null))
        rows.add(ShippingData(ShippingViewType.VIEW_DELIVERY_HEADER, null))
        onStoreShippingClickListener?.cart?.entries?.forEach { rows.add(ShippingData(ShippingViewType.VIEW_CART_ITEMS, it)) }
        rows.add(ShippingData(ShippingViewType.VIEW_SPACE, null))
        // A new adapter replaces the old one on each call, so anything it held is lost unless
        // pushed back in, as the name and number are here.
        adapter = StoreShippingAdapter(this, rows, this).also {
            it.setCustomerName(customerName)
            it.setMobileNumber(mobileNumber)
        }
        recyclerView?.adapter = adapter
        // Index 1 is passed with the state, and the button is enabled only once a store is chosen.
        onStoreShippingClickListener?.updateFooterBtnState(isDataValid(), 1)
    }

    fun getSelectedStoreNode(): StoreNode? = selectedStoreNode

    /** True once a store is chosen. */
    fun isDataValid(): Boolean = selectedStoreNode != null

    /**
     * False before the rows have been built, since there is no adapter yet.
     */
    fun isContactInfoValid(): Boolean = adapter?.isContactInfoValid() ?: false

    fun getPaymentTransactionInfo(deliveryAddress: QueryDeliveryAddress) {
        onStoreShippingClickListener?.showProgressDialog(false)
        shippingViewModel.getPaymentTransactionInfo(deliveryAddress)
    }

    /**
     * Does nothing unless the parent fragment is a ShippingTabFragment.
     */
    fun callParentBackClick() {
        (parentFragment as? ShippingTabFragment)?.callParentBackClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests, cancelled results and a missing or non-StoreNode extra leave everything
        // as it was.
        if (requestCode != FIND_STORE_REQUEST || resultCode != Activity.RESULT_OK) return
        val store = data?.getSerializableExtra(FindStoreFragment.BUNDLE_STORE_NODE) as? StoreNode ?: return
        selectedStoreNode = store
        // A store without a date leaves an empty string.
        estimateDeliveryDate = store.estimateDeliveryDate ?: ""
        isAddressChanged = true
        showRows()
    }

    /**
     * On this tab the address rows show the store, so changing or adding one opens the finder.
     */
    override fun onChangeAddressClick() = onFindStoreClick()

    override fun onAddAddressClick() = onFindStoreClick()

    /** The store list is its own screen; the store picked there comes back as this fragment's result. */
    override fun onFindStoreClick() {
        isAddressChanged = true
        // The footer is refreshed before leaving, and since the store is still set it stays
        // enabled if one was chosen.
        onStoreShippingClickListener?.updateFooterBtnState(isDataValid(), 1)
        val intent = Intent(requireContext(), FindStoreActivity::class.java)
        selectedStoreNode?.let { intent.putExtra(FindStoreFragment.BUNDLE_STORE_NODE, it) }
        startActivityForResult(intent, FIND_STORE_REQUEST)
    }

    override fun onMoveToClosetClick() {}

    override fun changeToHomeTab() {
        onStoreShippingClickListener?.changeTabToHomeTab()
    }

    override fun setName(name: String) {
        customerName = name
    }

    override fun setNumber(number: String) {
        mobileNumber = number
    }
}
