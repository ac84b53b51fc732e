package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.FragmentExReturnStoreRevampBinding
import com.vallelia.ajio.myaccount.order.exchangereturn.ExReturnStoreAddressData
import com.vallelia.ajio.myaccount.order.exchangereturn.StoreAddressViewType
import com.vallelia.ajio.myaccount.order.exchangereturn.adapter.ExReturnStoreAdapterNew
import com.vallelia.ajio.services.data.returnexchange.dropatstore.StoreNode
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccessibilityFocusRunnable2

/**
 * Drop at store: the stores near a pincode that take the return. The user checks a pincode,
 * picks a store, and the store goes back to the host through [storeSelectedListener].
 */
@AndroidEntryPoint
class ExReturnStoreAddressFragment : Hilt_ExReturnStoreAddressFragment(), ExReturnStoreAdapterNew.OnFindStoreClickListener {

    fun interface StoreSelectedListener {
        fun onStoreSelected(storeNode: StoreNode?)
    }

    var fragmentContext: Context? = null
    var adapter: ExReturnStoreAdapterNew? = null
    var storeSelectedListener: StoreSelectedListener? = null
    private var addressViewModel: AddressViewModel? = null
    private val dataList = ArrayList<ExReturnStoreAddressData>()
    private val userInformation by lazy { UserInformationProvider(this).invoke() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        storeSelectedListener = context as? StoreSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(AddressRepo())
        addressViewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExReturnStoreRevampBinding.inflate(inflater, container, false)
        dataList.clear()
        dataList.add(ExReturnStoreAddressData(StoreAddressViewType.VIEW_FIND_STORE, null))
        adapter = ExReturnStoreAdapterNew(dataList, this)
        binding.exReturnStoreRv.layoutManager = LinearLayoutManager(inflater.context)
        binding.exReturnStoreRv.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel?.dropAtStoreListObservable?.observe(viewLifecycleOwner) { callback ->
            if (!AppUtils.getInstance().isValidDataCallback(callback)) return@observe
            val stores = callback?.data?.storeNodes
            while (dataList.size > 1) dataList.removeAt(dataList.size - 1)
            if (callback?.status == DataCallback.SUCCESS && !stores.isNullOrEmpty()) {
                stores.forEach { dataList.add(ExReturnStoreAddressData(StoreAddressViewType.VIEW_STORE_DETAIL, it)) }
            } else {
                dataList.add(ExReturnStoreAddressData(StoreAddressViewType.VIEW_NO_STORE, null))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /** The pincode row: its field is cleared and focused. */
    override fun onFindStoreClick() {
        view?.post(AccessibilityFocusRunnable2(this, 8))
    }

    override fun onAddressSelected(storeNode: StoreNode?) {
        storeSelectedListener?.onStoreSelected(storeNode)
    }

    override fun onCheckBtnClick(pincode: String) {
        addressViewModel?.getDropAtStoreListNew(
            "dropAtStore",
            ServiceUtil.getToken(userInformation) ?: "",
            HashMap(),
            userInformation.userId ?: "",
            pincode
        )
    }

    override fun onDetach() {
        fragmentContext = null
        super.onDetach()
    }
}
