/*
 * Lists the wish-list products that the parent fragment's CartClosetSVM already holds, and lets
 * each one be sized and added to the bag without leaving the sheet. The list is copied from that
 * shared model each time the view is created. A NewClosetViewModel scoped to this sheet loads
 * sizes and performs the add. getSizesOfProduct and addToBag start the work and the host's loader,
 * and results return through two observables bound to the view's lifecycle, whose handlers update
 * rows in place. The selected product and size stay on the sheet's own view model between the tap
 * and the result.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.adapter.refresh.ClosetViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import unnamed.HalfClosetResultCallback
import unnamed.LazyDependencyProvider

/**
 * The bag's half-height wish-list sheet: the wish-list products the bag screen loaded (shared
 * through [CartClosetSVM] of the parent fragment), each with its size picker and add to bag.
 * [newInstance]'s flag marks the empty-bag mode.
 */
class HalfClosetBottomSheetRefresh : BottomSheetDialogFragment(), ClosetItemClickListener {

    val appPreferences: AppPreferences by lazy { LazyDependencyProvider(this, 0).invoke() as AppPreferences }

    /**
     * requireParentFragment throws if the sheet was not shown through a fragment's child manager.
     * The model is the parent's own instance, so its data is whatever the bag screen loaded.
     */
    val cartClosetSvm: CartClosetSVM by lazy { ViewModelProvider(requireParentFragment())[CartClosetSVM::class.java] }

    /**
     * Created on first access with the activity's application. It belongs to this sheet, so its
     * selections end when the sheet is destroyed.
     */
    val closetViewModel: NewClosetViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { NewClosetViewModel(requireActivity().application) })[NewClosetViewModel::class.java]
    }

    var activityFragmentListener: ActivityFragmentListener? = null
    var isCartToCloset = false
    private val products = ArrayList<Product>()
    private var recyclerView: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements the listener is kept; otherwise every loader and toast
        // call below is silently skipped by the null-safe calls.
        if (context is ActivityFragmentListener) activityFragmentListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false.
        isCartToCloset = arguments?.getBoolean(ARG_CART_TO_CLOSET, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        recyclerView = RecyclerView(requireContext()).apply {
            id = R.id.closet_list
            layoutManager = LinearLayoutManager(requireContext())
        }
        root.addView(recyclerView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment outlives its view, so clearing first stops a recreated view from doubling
        // the rows.
        products.clear()
        // The Product references are shared with the parent's model, so setSizeInfoOldApi's edits
        // to a row show in that data too. A null list leaves the sheet empty.
        cartClosetSvm.closetProductList?.products?.let { products.addAll(it) }
        recyclerView?.adapter = ClosetAdapter()
        // viewLifecycleOwner removes both observers with the view, so each onViewCreated registers
        // them once again without duplicates.
        closetViewModel.getProductSizeObservable().observe(viewLifecycleOwner, Observer { HalfClosetResultCallback(this).invoke(it) })
        closetViewModel.getAddToCartObservable().observe(viewLifecycleOwner, Observer {
            dismissProgressDialog()
            // Status 0 is handled as added and 1 as a failure; null or any other status only stops
            // the loader.
            if (it?.status == 0) {
                closetViewModel.selectedProduct.setAddedToCart(true)
                closetViewModel.selectedProduct.setShowSizeLayout(false)
                // The whole list is redrawn, since the selected product's position is not tracked.
                recyclerView?.adapter?.notifyDataSetChanged()
                val message = UiUtils.getString(R.string.add_to_bag_msg_refresh)
                handleNotification(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
            } else if (it?.status == 1) {
                val message = UiUtils.getString(R.string.something_wrong_msg)
                handleNotification(message, String.format(UiUtils.getString(R.string.acc_error_message), message))
            }
        })
    }

    fun dismissProgressDialog() {
        activityFragmentListener?.stopLoader()
    }

    fun handleNotification(message: String?, contentDescription: String?) {
        if (context != null && !message.isNullOrEmpty()) {
            activityFragmentListener?.showToastNotification(requireContext(), message, 1, contentDescription)
        }
    }

    /** The sizes loaded for a product: its row switches to the size picker. */
    fun setSizeInfoOldApi(product: Product) {
        closetViewModel.setSizeInfo(product)
        // Rows are matched by code. With codes A, B, C and a result for B, row 1 gets the variants
        // and the picker. An unknown code updates only the view model.
        val index = products.indexOfFirst { it.code == product.code }
        if (index >= 0) {
            products[index].variantOptions = product.variantOptions
            products[index].setShowSizeLayout(true)
            recyclerView?.adapter?.notifyItemChanged(index)
        }
    }

    override fun onItemSelected(product: Product, sizeName: String?) {
        closetViewModel.selectedProduct = product
    }

    override fun addToBag(product: Product, productOptionItem: ProductOptionItem?) {
        // Without a size nothing starts, not even the loader.
        if (productOptionItem == null) return
        closetViewModel.selectedProduct = product
        closetViewModel.selectedSizeProduct = productOptionItem
        activityFragmentListener?.startLoader()
        closetViewModel.addToCart(productOptionItem.code, 1, null, null)
    }

    override fun showBottomSheetForOOSItems() {
        // The half sheet keeps out-of-stock products in its own list; there is no second sheet.
    }

    override fun notifyItemChange(position: Int) {
        recyclerView?.adapter?.notifyItemChanged(position)
    }

    override fun notifyPrevItemChange(position: Int) {
        // A negative position such as -1 is ignored.
        if (position >= 0) recyclerView?.adapter?.notifyItemChanged(position)
    }

    override fun getSizesOfProduct(product: Product) {
        activityFragmentListener?.startLoader()
        // A null product code is sent as an empty string.
        closetViewModel.loadProductSize(product.code ?: "")
    }

    override fun onSizeSelected(productOptionItem: ProductOptionItem?, sizeName: String?) {
        if (productOptionItem != null) closetViewModel.selectedSizeProduct = productOptionItem
    }

    override fun onOOsItemClick(product: Product) {
        closetViewModel.pushHalfCartWishlistOutOfStockItemClickEvent("bag screen")
    }

    private inner class ClosetAdapter : RecyclerView.Adapter<ClosetViewHolderRefresh>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClosetViewHolderRefresh =
            ClosetViewHolderRefresh(LayoutInflater.from(parent.context).inflate(R.layout.closet_list_from_cart_layout, parent, false),
                appPreferences, this@HalfClosetBottomSheetRefresh)

        /**
         * The count is read live from products, so any change to that list needs a notify call.
         */
        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: ClosetViewHolderRefresh, position: Int) {
            holder.setClosetData(products[position])
        }
    }

    companion object {
        private const val ARG_CART_TO_CLOSET = "CART_TO_CLOSET"

        @JvmStatic
        fun newInstance(cartToCloset: Boolean): HalfClosetBottomSheetRefresh {
            val fragment = HalfClosetBottomSheetRefresh()
            val args = Bundle()
            args.putBoolean(ARG_CART_TO_CLOSET, cartToCloset)
            fragment.arguments = args
            return fragment
        }
    }
}
