/*
 * Lets the user pick the address for an exchange or return. onCreate seeds the selection from the
 * arguments and builds an AddressViewModel backed by an AddressRepo. onViewCreated registers the
 * address observer, binds the RecyclerView to mAddressList and starts a fetch when that list is
 * empty. Each successful fetch rebuilds the list as one add-address row followed by one row per
 * address. Adapter callbacks change the selection, open the new-address screen (a successful
 * result triggers a refetch) or show the self-ship bottom sheet. The proceed button passes the
 * selected address to the host activity and is enabled only while an address is selected.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.adapter.ExReturnAddressAdapter
import com.vallelia.ajio.myaccount.order.fragment.SelfShipBottomSheetFragment
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class ExReturnAddressFragment : Fragment(), View.OnClickListener, ExReturnAddressAdapter.OnExReturnAddressClickListener, ShippingViewType {

    companion object {
        const val TAG = "ExReturnAddressFragment"
    }

    private var mActivity: ExReturnAddressActivity? = null
    private var mAddressViewModel: AddressViewModel? = null
    private var mProceedLayout: RelativeLayout? = null
    private var mAdapter: ExReturnAddressAdapter? = null
    private var mSelectedAddress: CartDeliveryAddress? = null
    /**
     * The adapter receives this same list object, and it is cleared and refilled in place, so
     * changes show only after notifyDataSetChanged. Both places that fill it put the add-address
     * row first.
     */
    private var mAddressList: ArrayList<ShippingData> = ArrayList()

    /**
     * The observer is tied to viewLifecycleOwner, so it must run after the view exists;
     * onViewCreated calls it on each view creation. Invalid callbacks, and callbacks arriving
     * while the activity is missing or finishing, are dropped before the progress bar is
     * dismissed.
     */
    fun initObservables() {
        mAddressViewModel?.let { addressViewModel ->
            addressViewModel.addressesObservable.observe(viewLifecycleOwner, Observer<DataCallback<CartDeliveryAddressInfo>> { dataCallback ->
                if (!AppUtils.getInstance().isValidDataCallback(dataCallback) || mActivity == null || mActivity?.isFinishing == true) {
                    return@Observer
                }
                mActivity?.dismissProgressBar()
                when {
                    // status 0: addresses fetched
                    dataCallback?.status == DataCallback.SUCCESS -> {
                        dataCallback.data?.let { cartDeliveryAddressInfo ->
                            cartDeliveryAddressInfo.addresses?.let { addresses ->
                                mAddressList.clear()
                                // The add-address row stays at the top, so two fetched addresses
                                // give three rows.
                                mAddressList.add(ShippingData(ShippingViewType.VIEW_ADD_ADDRESS, null))
                                for (address in addresses) {
                                    mAddressList.add(ShippingData(ShippingViewType.VIEW_ADDRESS, address))
                                }
                                // This is re-checked here because a selection taken from the
                                // arguments may already exist.
                                handleProceedBtn()
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // status 1: fetching failed
                    dataCallback?.status == DataCallback.FAILURE -> mActivity?.showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch))
                }
            })
        }
    }

    private fun getAddresses() {
        if (mActivity == null || mActivity?.isFinishing == true) {
            return
        }
        mActivity?.showProgressBar()
        val userInformation = UserInformation.getInstance(requireContext().applicationContext)
        // A null token or user id is sent as an empty string, and the request is tagged
        // "getAddresses".
        mAddressViewModel?.getAddressNew("getAddresses", ServiceUtil.getToken(userInformation) ?: "", HashMap(), userInformation.userId ?: "")
    }

    private fun startNewAddressActivity() {
        if (mActivity == null || mActivity?.isFinishing == true) {
            return
        }
        // The fragment is passed in so that the result arrives in this fragment's
        // onActivityResult.
        NewAddressActivity.startForResult(activity!!, this, Bundle())
    }

    private fun handleProceedBtn() {
        if (mSelectedAddress != null) {
            mProceedLayout?.isEnabled = true
        } else {
            mProceedLayout?.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The selection passed in the arguments lets the proceed button start enabled without
            // a tap.
            mSelectedAddress = arguments?.getSerializable("RETURN_ITEMS_ADDRESS_DATA") as CartDeliveryAddress
        }
        val viewModelFactory = ViewModelFactory.getInstance()
        val addressRepo = AddressRepo()
        // The factory is a shared instance, so the repo must be set before get() to build this
        // ViewModel with an AddressRepo.
        viewModelFactory.setRepo(addressRepo)
        mAddressViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an ExReturnAddressActivity; any other host fails this cast.
        mActivity = context as ExReturnAddressActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK != resultCode || mActivity == null || mActivity?.isFinishing == true) {
            return
        }
        // Only code 26 (the new-address screen) is handled, by refetching so that the new address
        // appears; other codes are ignored.
        when (requestCode) {
            // result of the new address screen
            26 -> {
                getAddresses()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ex_return_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservables()
        mProceedLayout = view.findViewById(R.id.fragment_address_layout_proceed)
        val rvAddress = view.findViewById<RecyclerView>(R.id.fragment_address_rv)
        rvAddress.layoutManager = LinearLayoutManager(mActivity)
        rvAddress.setHasFixedSize(true)
        mAdapter = ExReturnAddressAdapter(this, mAddressList)
        rvAddress.adapter = mAdapter
        mProceedLayout?.setOnClickListener(this)
        handleProceedBtn()
        // On first creation the add-address row is shown at once while the fetch runs. A recreated
        // view keeps the list held in the field and does not fetch again.
        if (mAddressList.isEmpty()) {
            mAddressList.add(ShippingData(ShippingViewType.VIEW_ADD_ADDRESS, null))
            getAddresses()
        } else if (mSelectedAddress != null) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onAddNewAddressClick() {
        startNewAddressActivity()
    }

    override fun onAddressClick(address: CartDeliveryAddress) {
        mSelectedAddress = address
        // The whole list is redrawn so every row reflects the new selection.
        mAdapter?.notifyDataSetChanged()
        handleProceedBtn()
    }

    override fun onShipItYourselfClick() {
        if (mActivity == null || mActivity?.isFinishing == true)
            return
        val selfShipBottomSheet = SelfShipBottomSheetFragment()
        // While the fragment is detached the fragment manager is null and no sheet is shown.
        fragmentManager?.let { fragmentManager ->
            selfShipBottomSheet.show(fragmentManager, "SelfShip_bottom_sheet")
        }
    }

    override fun getSelectedAddress(): CartDeliveryAddress? {
        return mSelectedAddress
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_address_layout_proceed -> {
                // Without a selection the tap does nothing, and handleProceedBtn keeps the button
                // disabled in that state.
                mSelectedAddress?.let { mActivity?.setAddress(it) }
            }
        }
    }
}
