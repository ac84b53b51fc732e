/*
 * Shows the user's saved delivery addresses and hands the chosen one back to the hosting activity.
 * onCreate builds the AddressViewModel and reads any preselected address from the arguments.
 * onViewCreated then sets up one of three layouts (luxe, revamp or classic), attaches the adapter
 * and starts the fetch. The observers registered in onActivityCreated refill mAddressList and call
 * loadView, which updates the held selection. Selecting an address, back, home or done all end in
 * setResultAndFinish, which returns the selection and the last loaded count; coming back from
 * NewAddressActivity re-obtains the view model and fetches again.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.shipping.adapter.ShippingAddressAdapter
import com.vallelia.ajio.cart.shipping.clicklistener.OnAddressClickListener
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.LuxeUnderLineTextView
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

import unnamed.AnalyticsHelper
import unnamed.AppLogger
import unnamed.JsonConverter

class ShippingAddressFragment : Fragment(), View.OnClickListener,
        OnAddressClickListener {

    /**
     * Set in onCreate and re-obtained in onActivityResult; most uses dereference it with !!, so it
     * must be set before getShippingAddresses, onDeleteAddressClick or onDetach run.
     */
    private var mAddressViewModel: AddressViewModel? = null
    /**
     * The adapter receives this same list instance, so the observer refills it in place (clear,
     * then addAll) and notifyDataSetChanged is enough to show the new rows.
     */
    private val mAddressList = ArrayList<CartDeliveryAddress>()
    private var mAdapter: ShippingAddressAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mProgressView: AjioProgressView? = null
    private var mNotificationTv: TextView? = null
    private var mActivity: AppCompatActivity? = null
    /**
     * The current selection: seeded from the arguments, replaced by a tap or by loadView, and
     * written into the result intent.
     */
    private var mCartDeliveryAddress: CartDeliveryAddress? = null
    /**
     * Starts at -1, so a result sent before any fetch completes carries -1 rather than 0; loadView
     * sets it to the list size.
     */
    private var mAddressCount = -1
    private val isRevamp = RevampUtils.isRevampEnabled()
    private val isLuxe = LuxeUtil.isLuxeEnabled()

    private fun getShippingAddresses() {
        // Shows the spinner only if it is not already visible; the address and delete observers
        // are what dismiss it.
        if (mProgressView != null && !mProgressView!!.isShown) {
            mProgressView!!.show()
        }
        mAddressViewModel!!.getAddresses()
    }

    private fun initObservables() {
        if (mAddressViewModel != null) {
            val addressesObservable = mAddressViewModel!!.addressesObservable
            // Bound to viewLifecycleOwner, so callbacks arrive only while the fragment's view
            // exists.
            addressesObservable?.observe(viewLifecycleOwner, Observer { addressInfoDataCallback ->
                if (AppUtils.getInstance().isValidDataCallback(addressInfoDataCallback)) {
                    mProgressView?.dismiss()
                    // status 0: success, 1: failure
                    if (addressInfoDataCallback.status == DataCallback.SUCCESS) {
                        // If copying throws IllegalStateException, the error is logged and
                        // loadView still runs with whatever the list holds, which may be empty.
                        try {
                            mAddressList.clear()
                            val addresses = addressInfoDataCallback.data?.addresses
                            addresses?.let { mAddressList.addAll(it) }
                        } catch (ex: IllegalStateException) {
                            AppLogger.tree.e(ex)
                        }
                        loadView()
                    } else if (addressInfoDataCallback.status == DataCallback.FAILURE) {
                        // On failure the old list stays on screen and the spinner was already
                        // dismissed above.
                        UiUtils.showNotification(mNotificationTv,
                                UiUtils.getString(R.string.addresses_not_able_to_fetch))
                    }
                }
            })
        }

        mAddressViewModel!!.deleteAddressObservable.observe(viewLifecycleOwner, Observer { noModelDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(noModelDataCallback)) {
                // A successful delete triggers a full refetch instead of a local removal, so the
                // spinner stays up until the refreshed list arrives; only the failure branch
                // dismisses it here.
                if (noModelDataCallback.status == DataCallback.SUCCESS) {
                    UiUtils.showNotification(mNotificationTv,
                            UiUtils.getString(R.string.address_deleted_successfully))
                    getShippingAddresses()
                } else if (noModelDataCallback.status == DataCallback.FAILURE) {
                    mProgressView?.dismiss()
                    UiUtils.showNotification(mNotificationTv,
                            UiUtils.getString(R.string.delete_address_alert))
                }
            }
        })
    }

    private fun loadView() {
        // Skips the refresh when the fragment has no activity, for example before onAttach.
        if (mActivity == null) {
            return
        }

        mAddressCount = mAddressList.size

        // With exactly one address it becomes the selection whatever was held before. With zero or
        // two and more, setDeliveryAddress matches by id; for example, zero addresses and a held
        // selection with id "a1" finds no match, so the selection is cleared.
        if (mAddressList.size == 1) {
            mCartDeliveryAddress = mAddressList[0]
            mAdapter?.setCartDeliveryAddress(mCartDeliveryAddress)
        } else {
            setDeliveryAddress()
        }
        // An empty list hides the RecyclerView entirely instead of showing an empty list.
        if (mAddressList.size == 0) {
            mRecyclerView?.visibility = View.GONE

        } else {
            mRecyclerView?.visibility = View.VISIBLE
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Swaps the held selection for the freshly loaded entry with the same id. With a null id, the
     * old object is kept; with no match, the selection is cleared.
     */
    private fun setDeliveryAddress() {
        val cartDeliveryAddress = mCartDeliveryAddress
        cartDeliveryAddress?.run {
            id?.let { id ->
                val appliedAddressListSize = mAddressList.size

                for (i in 0 until appliedAddressListSize) {
                    val deliveryAddress = mAddressList[i]
                    if (id == deliveryAddress.id) {
                        mCartDeliveryAddress = mAddressList[i]
                        // The return leaves setDeliveryAddress from inside the inline run/let
                        // blocks; on a match only the field is swapped, and the adapter keeps the
                        // selection it already had.
                        return
                    }
                }
                mCartDeliveryAddress = null
                mAdapter?.setCartDeliveryAddress(null)
            }
        }
    }

    private fun setResultAndFinish() {
        // Once the activity is finishing, a second trigger (for example done followed by back)
        // does not overwrite the result.
        if (mActivity != null && !mActivity!!.isFinishing) {
            val result = Intent()
            // A null selection is put as a null extra; the count is -1 if no load has finished.
            result.putExtra(BUNDLE_CART_ADDRESS, mCartDeliveryAddress)
            result.putExtra(BUNDLE_ADDRESS_COUNT, mAddressCount)
            mActivity!!.setResult(Activity.RESULT_OK, result)
            mActivity!!.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These observers are registered after onViewCreated has already started the fetch;
        // LiveData gives a new observer its latest value, so an early response still reaches
        // loadView.
        initObservables()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reacts to the new-address request code whatever the resultCode is, so even a cancelled
        // add triggers a refetch.
        if (requestCode == NewAddressActivity.REQUEST_NEW_ADDRESS && mAddressViewModel != null) {
            // Observers are removed first because ViewModelProvider returns the stored instance
            // for this fragment, and initObservables would otherwise add a second pair of
            // observers to the same LiveData.
            mAddressViewModel!!.addressesObservable?.removeObservers(viewLifecycleOwner)
            mAddressViewModel!!.deleteAddressObservable.removeObservers(viewLifecycleOwner)
            mAddressViewModel = null

            val viewModelFactory = ViewModelFactory.getInstance()
            // The shared factory's repo is set before get, as in onCreate.
            viewModelFactory.setRepo(AddressRepo())
            mAddressViewModel = ViewModelProvider(this, viewModelFactory)
                    .get(AddressViewModel::class.java)
            initObservables()
            getShippingAddresses()
        }
    }

    override fun onAddAddressClick() {
        startAddAddressActivity(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    /**
     * Public so the host activity can forward its back press; the result is set and the activity
     * finishes, as with done.
     */
    fun onBackPressed() {
        setResultAndFinish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // These ids come from the three layouts; each one opens the add-address screen in
            // new-address mode.
            R.id.lbl_add_new_address, R.id.btn_add_new_address,
                R.id.fsaTvAddAddress -> startAddAddressActivity(null)
            R.id.toolbar_done -> setResultAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home (up) action.
        setHasOptionsMenu(true)
        val viewModelFactory = ViewModelFactory.getInstance()
        viewModelFactory.setRepo(AddressRepo())
        mAddressViewModel = ViewModelProvider(this, viewModelFactory).get(AddressViewModel::class.java)

        arguments?.let { bundle ->
            if (bundle.containsKey(BUNDLE_CART_ADDRESS)) {
                mCartDeliveryAddress = bundle.getSerializable(BUNDLE_CART_ADDRESS) as CartDeliveryAddress
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Sets the luxe flag in LuxeUtil before the layout is chosen and inflated.
        LuxeUtil.setLuxe(isLuxe)
        val view = if (isLuxe) {
            inflater.inflate(R.layout.fragment_shipping_address_luxe, container, false)
        } else
            inflater.inflate(R.layout.fragment_shipping_address, container, false)

        mRecyclerView = view.findViewById(R.id.saved_address_rv)
        // mActivity is already set here because onAttach runs before onCreateView.
        mRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        mProgressView = view.findViewById(R.id.saved_address_progress_bar)
        mNotificationTv = view.findViewById(R.id.notification_text)
        return view
    }

    override fun onDefaultAddressClick(address: CartDeliveryAddress) {}

    override fun onDeleteAddressClick(addressId: String) {
        if (mProgressView != null && !mProgressView!!.isShown) {
            mProgressView!!.show()
        }
        // The spinner stays visible until the delete observer handles the outcome.
        mAddressViewModel!!.deleteAddress(addressId)
    }

    override fun onDetach() {
        super.onDetach()
        mAddressViewModel!!.cancelRequests()
    }

    override fun onEditAddressClick(address: CartDeliveryAddress) {
        // The address is serialized to JSON; a non-empty string makes startAddAddressActivity open
        // the screen in update mode.
        startAddAddressActivity(JsonConverter().toJson(address))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            setResultAndFinish()
            // Returns false even though it handles home, after setting the result and finishing.
            false
        } else super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreen(AnalyticsManager.Companion, "Shipping Address Screen")
    }

    override fun onSelectAddressClick(address: CartDeliveryAddress) {
        // A tap selects the address and closes the screen at once; there is no separate confirm
        // step.
        mCartDeliveryAddress = address
        setResultAndFinish()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Luxe wires only the underline button and the image back button; revamp hides the classic
        // header and shows the collapsing toolbar; classic disables the collapsing layout and
        // shows the plain toolbar. In both non-luxe layouts the done button is hidden.
        if (isLuxe) {
            view.findViewById<LuxeUnderLineTextView>(R.id.btn_add_new_address).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.address_back).setOnClickListener(View.OnClickListener { onBackPressed() })
        } else {
            if (isRevamp) {
                view.findViewById<View>(R.id.layout_add_new_address).gone()
                view.findViewById<View>(R.id.shipping_address_toolbar).gone()
                requireView().findViewById<TextView>(R.id.fsaTvExpCol).visible()
                requireView().findViewById<Toolbar>(R.id.fsaToolbar).visible()
                (requireView().findViewById<TextView>(R.id.fsaTvAddAddress).parent as View).visible()
                requireView().findViewById<TextView>(R.id.fsaTvAddAddress).setOnClickListener(this)
                requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).title = UiUtils.getString(R.string.select_address)
                requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).setCollapsedTitleTextAppearance(R.style.collapsed_toolbar_title)
                requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).setExpandedTitleTextAppearance(R.style.expanded_toolbar_title)
                // Changes only the expanded title's start margin to 16dp and keeps the layout's
                // other three margins.
                requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl)
                        .setExpandedTitleMargin(
                        Utility.dpToPx(16), requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).expandedTitleMarginTop,
                        requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).expandedTitleMarginEnd,
                        requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).expandedTitleMarginBottom)
                requireView().findViewById<Toolbar>(R.id.fsaToolbar).setNavigationIcon(R.drawable.nav_back)
                requireView().findViewById<Toolbar>(R.id.fsaToolbar).setNavigationOnClickListener { onBackPressed() }
            } else {
                requireView().findViewById<CollapsingToolbarLayout>(R.id.fsaCtl).isEnabled = false

                val relativeLyt = view.findViewById(R.id.layout_add_new_address) as RelativeLayout?
                relativeLyt?.visible()
                view.findViewById<View>(R.id.lbl_add_new_address).setOnClickListener(this)
                val appBar: Toolbar = view.findViewById(R.id.shipping_address_toolbar)
                val toolbar: Toolbar = appBar
                val toolbarTitle: TextView = toolbar.findViewById(R.id.toolbar_title)
                toolbarTitle.text = UiUtils.getString(R.string.change_address)
                appBar.visibility = View.VISIBLE
                UiUtils.setBackBtnToolbar(appBar, mActivity)
            }
            val doneTV = view.findViewById<TextView>(R.id.toolbar_done)
            doneTV.visibility = View.GONE
        }
        // The adapter wraps mAddressList itself and receives the preselected address before the
        // fetch starts, so the initial selection shows once the rows load.
        mAdapter = ShippingAddressAdapter(mAddressList, this)
        mAdapter!!.setCartDeliveryAddress(mCartDeliveryAddress)
        getShippingAddresses()
        mRecyclerView!!.adapter = mAdapter
    }

    private fun startAddAddressActivity(add_json: String?) {
        val args = Bundle()
        // A null or empty add_json means a new address, so no update flag is set.
        if (!TextUtils.isEmpty(add_json)) {
            args.putString("add_json", add_json)
            args.putBoolean("shipping_update", true)
        }
        args.putBoolean("isGoogleLocationEnable", true)
        // Does nothing when the fragment is detached.
        mActivity?.let {
            NewAddressActivity.startForResult(it, this, args)
        }
    }

    companion object {
        const val TAG = "ShippingAddressFragment"
        /**
         * Key used both for the incoming argument and for the outgoing result extra.
         */
        const val BUNDLE_CART_ADDRESS = "BUNDLE_CART_ADDRESS"
        const val BUNDLE_ADDRESS_COUNT = "BUNDLE_ADDRESS_COUNT"
    }
}
