package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher3
import unnamed.ReturnAddressDataObserver

/**
 * The revamped pickup-address list of a return: the user's addresses, the one fetched as the
 * return's address marked selected (with its exchange, reverse-pickup and drop-at-store flags).
 */
@AndroidEntryPoint
class ExReturnAddressFragmentRevamp : Hilt_ExReturnAddressFragmentRevamp() {

    /** The screen's views. */
    class Views(val root: LinearLayout, val falrPbLoading: AjioLoaderView, val falrRvAddress: RecyclerView)

    private var binding: Views? = null
    var addressActivity: ExReturnAddressActivity? = null
    var addressViewModel: AddressViewModel? = null
    var addressAdapter: RecyclerView.Adapter<*>? = null
    var shippingDataList: ArrayList<ShippingData>? = ArrayList()
    var selectedAddress: CartDeliveryAddress? = null

    fun getBinding(): Views = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addressActivity = context as? ExReturnAddressActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedAddress = arguments?.getSerializable("RETURN_ITEMS_ADDRESS_DATA") as? CartDeliveryAddress
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(AddressRepo())
        addressViewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ClickDispatcher3(this, 14))
            root.addView(it)
        }
        val loader = AjioLoaderView(context)
        root.addView(loader)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(list)
        binding = Views(root, loader, list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel?.addressesObservable?.observe(viewLifecycleOwner, ReturnAddressDataObserver(this))
        getBinding().falrPbLoading.startLoader()
        val userInformation = UserInformation.getInstance(requireActivity().application)
        addressViewModel?.getAddressNew("getAddresses", ServiceUtil.getToken(userInformation) ?: "", HashMap(), userInformation.userId ?: "")
    }

    /**
     * The addresses came back: the screen may go on once one of them is selected.
     */
    fun onAddressesLoaded() {
        val address = selectedAddress ?: return
        addressActivity?.setDropAtStoreAvailable(address.isDropAtStoreService)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        addressActivity = null
        super.onDetach()
    }
}
