package com.vallelia.ajio.payment.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.clicklistener.OnFindStoreClickListener
import com.vallelia.ajio.cart.shipping.fragment.StoreAddressData
import com.vallelia.ajio.cart.shipping.viewmodel.PickFromStoreViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PickFromStoreRepo
import com.vallelia.ajio.payment.adapter.CheckoutStoreAddressAdapter
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.CallbackDispatcher
import unnamed.CheckoutStoreAddressRunnable

/**
 * The pick-from-store step of the checkout: a pin code search row and the stores found for it.
 * The pin code searched is put back into the search row (CallbackDispatcher kind 25); the store
 * picked goes to the host screen, which is told as an OnFindStoreClickListener.
 */
class CheckoutStoreAddressFragment : Fragment(), OnFindStoreClickListener {

    var mContext: Context? = null

    /** The pin code to search with when the step opens (the delivery address's), if any. */
    var pinCode: String? = null

    var storeAddressAdapter: CheckoutStoreAddressAdapter? = null

    val adapter: CheckoutStoreAddressAdapter?
        get() = storeAddressAdapter

    private var viewModel: PickFromStoreViewModel? = null

    /** Row 0 is the search row (type 1), followed by a row per store (type 2) or the no-store row (type 3). */
    private val storeDataList = ArrayList<StoreAddressData>()

    private var selectedStoreNode: StoreNode? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PickFromStoreRepo())
        viewModel = ViewModelProviders.of(this, factory).get(PickFromStoreViewModel::class.java)
        pinCode = arguments?.getString(KEY_PIN_CODE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.find_store_fragment_revamp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.find_store_rv)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        storeDataList.clear()
        storeDataList.add(StoreAddressData(1, null))
        storeAddressAdapter = CheckoutStoreAddressAdapter(storeDataList, this)
        recyclerView?.adapter = storeAddressAdapter
        val pinCodeCallback = CallbackDispatcher(this, 25)
        viewModel?.pincode?.observe(viewLifecycleOwner) { pinCodeCallback.invoke(it) }
        viewModel?.pickFromStoreListObservable?.observe(viewLifecycleOwner) { dataCallback ->
            // Status 0 = success; any other status leaves the list as it was.
            if (dataCallback?.status == DataCallback.SUCCESS) {
                storeDataList.clear()
                storeDataList.add(StoreAddressData(1, null))
                val nodes = dataCallback.data?.storeNodes
                if (nodes.isNullOrEmpty()) {
                    storeDataList.add(StoreAddressData(3, null))
                } else {
                    nodes.forEach { storeDataList.add(StoreAddressData(2, it)) }
                }
                storeAddressAdapter?.notifyDataSetChanged()
            }
        }
        // The pin code is applied once the search row has been laid out.
        if (!pinCode.isNullOrBlank()) {
            Handler(Looper.getMainLooper()).post(CheckoutStoreAddressRunnable(this, 0))
            onCheckBtnClick(pinCode!!)
        }
    }

    override fun onCheckBtnClick(pincode: String) {
        viewModel?.setPincode(pincode)
        viewModel?.getPickUpStoreList(pincode)
    }

    override fun onAddressSelected(storeNode: StoreNode?) {
        selectedStoreNode = storeNode
        storeAddressAdapter?.setSelectedStoreNode(storeNode)
        storeAddressAdapter?.notifyDataSetChanged()
        ((parentFragment ?: activity) as? OnFindStoreClickListener)?.onAddressSelected(storeNode)
    }

    override fun onFindStoreClick() {
        // Clears the pin code field and brings up the keyboard on it.
        Handler(Looper.getMainLooper()).post(CheckoutStoreAddressRunnable(this, 1))
    }

    companion object {
        const val TAG = "CheckoutStoreAddressFragment"
        private const val KEY_PIN_CODE = "PIN_CODE"

        @JvmStatic
        fun newInstance(pinCode: String?): CheckoutStoreAddressFragment {
            val fragment = CheckoutStoreAddressFragment()
            fragment.arguments = Bundle().apply { putString(KEY_PIN_CODE, pinCode) }
            return fragment
        }
    }
}
