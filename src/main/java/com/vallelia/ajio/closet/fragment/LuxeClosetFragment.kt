/*
 * Shows the luxe wishlist as a two-column product grid, taking list loading, the view model and
 * callbacks from NewClosetFragment. onCreateView switches the home listener's store mode and
 * inflates the layout into parentView, and initView binds the grid, empty-state and shimmer views.
 * initView then takes either the sale toolbar path or the plain path, and both end in
 * handleToolbarAndTab, which reads from parentView and so needs onCreateView to have run first.
 * refreshClosetView builds or updates LuxeClosetAdapter from the view model's price-drop state,
 * addToBag opens a size-selection sheet, and a removal waits for a confirmation sheet before it
 * reaches setDataModel.
 */
package com.vallelia.ajio.closet.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.LuxeClosetAdapter
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.closet.fragment.refresh.LuxeClosetSizeSelectionBottomSheet
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.SaleToolbarUtil
import com.vallelia.ajio.utility.SaleToolbarListener
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber

/**
 * Also serves as the SaleToolbarListener handed to SaleToolbarUtil in initSaleViews.
 */
class LuxeClosetFragment : NewClosetFragment(), SaleToolbarListener {

    /**
     * Set in initView before initSaleViews passes it to SaleToolbarUtil; null until then.
     */
    private var collapsedToolbar: View? = null
    private var saleAppBarLayout: View? = null
    /**
     * Shows the product count; refreshClosetView makes it visible and showEmptyClosetView hides
     * it.
     */
    private var subheadingTextView: TextView? = null

    /**
     * Wires back navigation and accessibility labels, then sets tab, back and bag visibility from
     * the FROM_CART argument.
     */
    override fun handleToolbarAndTab() {
        toolbarListener.hideToolbarLayout()

        // Neither lookup is null-checked, so the layout must contain both ids or the calls below
        // throw.
        val toolBack = parentView.findViewById<ImageView>(R.id.closet_toolbar_navigation_iv)
        val bag = parentView.findViewById<ImageView>(R.id.closet_view_bag_imv)
        toolBack.setOnClickListener { activity?.onBackPressed() }

        val toolbar = parentView?.findViewById<Toolbar>(R.id.closet_toolbar)
        if (toolbar != null) {
            toolbar.contentDescription = UiUtils.getString(R.string.acc_page_header_wishlist)
        }

        // Skipped while saleToolbarUtil is null.
        saleToolbarUtil?.getSaleToolbar()?.apply {
            contentDescription = UiUtils.getString(R.string.acc_page_header_wishlist)
        }
        // Moves accessibility focus to the toolbar once it has been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            // The fragment may have been detached during the 300 ms delay, so the event is only
            // sent while it is still added.
            if (isAdded) {
                toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }, 300L)


        subheadingTextView = parentView?.findViewById(R.id.closet_view_subheading_tv)

        // Missing arguments and a missing key both count as not coming from the cart.
        val isFromCart = if (arguments != null) requireArguments().getBoolean("FROM_CART", false) else false

        // From the cart, tabs are hidden and the back arrow is shown, and bag visibility is left
        // as it is; otherwise tabs are shown and both back and bag are hidden.
        if (isFromCart) {
            tabListener.showTabLayout(false)
            toolBack.visibility = View.VISIBLE
        }

        if (!isFromCart) {
            tabListener.showTabLayout(true)
            toolBack.visibility = View.GONE
            bag.visibility = View.GONE
        }
    }

    /**
     * Needs collapsedToolbar from initView, since the sale toolbar is built on it before the
     * shared toolbar setup runs.
     */
    override fun initSaleViews() {

        saleAppBarLayout?.visibility = View.VISIBLE
        saleToolbarUtil = SaleToolbarUtil(collapsedToolbar, this, true)
        saleToolbarUtil?.setToolbar()
        handleToolbarAndTab()

    }


    /**
     * Binds the views and sets up a 2-column grid in which view types 3 and 8 span both columns
     * and every other type takes one; before an adapter exists, every position takes one column.
     */
    override fun initView(view: View) {
        mEmptyClosetLayout = view.findViewById(R.id.empty_closet_layout)
        shimmerFrameLayout = view.findViewById(R.id.closet_shimmer_view)
        shimmerContainer = view.findViewById(R.id.closet_shimmer_view_container)
        continueShopping = view.findViewById(R.id.luxe_closet_continue_shopping_tv)
        closetRecyclerView = view.findViewById(R.id.luxe_closet_product_rv)
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // refreshClosetView passes this to the adapter with !!, so initView must run before the
        // first refresh.
        loadMoreScrollListener = LoadMoreScrollListener()
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (closetRecyclerView?.adapter == null) {
                    return 1
                }
                val type = closetRecyclerView!!.adapter!!.getItemViewType(position)
                return if (type == 3 || type == 8)
                    2
                else
                    1
            }
        }
        closetRecyclerView!!.layoutManager = gridLayoutManager
        // Must be found before initSaleViews below uses it.
        collapsedToolbar = view.findViewById(R.id.luxeClosetCollapsedToolbar)

        saleAppBarLayout = view.findViewById(R.id.saleAppBarLayout)
        // The sale path shows the sale app bar; the plain path hides it and goes straight to the
        // toolbar setup.
        if (SaleUtil.isSaleWishlist(true)) {
            initSaleViews()
        } else {
            saleAppBarLayout?.visibility = View.GONE
            handleToolbarAndTab()
        }
    }

    /**
     * Luxe mode takes priority; switchToAjio runs only when the screen is not luxe and fleek is
     * disabled, and in every other case neither switch runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        when {
            isLuxe() -> homeListener.switchToLuxe(false)
            !StoreUtils.isFleekEnabled() -> homeListener.switchToAjio(false)
        }
        parentView = inflater.inflate(R.layout.luxe_closet_layout, container, false)
        return parentView
    }

    /**
     * Records the product as selected, then opens the size sheet in the parent's child fragment
     * manager with request code 101. It does nothing unless this fragment and its parent are both
     * attached, and it logs any exception instead of rethrowing it.
     */
    override fun addToBag(product: Product) {
        closetViewModel.selectedProduct = product
        if (parentFragment != null && requireParentFragment().isAdded && isAdded) {
            try {
                val bundle = Bundle()
                // Prefers the first variant's code: variants [V1 with code X] give X, while a null
                // or empty list, or a null first code, falls back to product.code.
                val productCode = if (!product.variantOptions.isNullOrEmpty() &&
                        product.variantOptions?.get(0)?.code != null) {
                    product.variantOptions?.get(0)?.code
                } else {
                    null
                }
                if (productCode != null) {
                    bundle.putString("product_code", productCode)
                } else {
                    bundle.putString("product_code", product.code)
                }
                bundle.putSerializable("product", product)
                val dialogFragment = LuxeClosetSizeSelectionBottomSheet().apply {
                    arguments = bundle
                    setTargetFragment(this@LuxeClosetFragment, 101)
                }
                dialogFragment.show(requireParentFragment().childFragmentManager, "Size Dialog Wishlist")
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    override fun refreshClosetView(productList: List<Product>) {
        // The first call builds the adapter and later calls update it. The price-drop flag is
        // recomputed on both paths; images are gathered only when a drop exists.
        closetViewModel.priceDrop = ClosetDaoHelper.hasPriceDrop(closetViewModel.products, closetViewModel.savedClosetData)
        val images = ArrayList<String>()
        if (closetViewModel.priceDrop) {
            images.addAll(closetViewModel.getImages(closetViewModel.savedClosetData, closetViewModel.products))
        }
        if (closetRecyclerView!!.adapter == null) {
            //set up new adapter
            // ImmutableList.copyOf takes a snapshot, so later changes to productList don't reach
            // the adapter. It throws on null elements.
            closetRecyclerView?.adapter = LuxeClosetAdapter(ImmutableList.copyOf(productList), this, loadMoreScrollListener!!,
                    closetViewModel.priceDrop, images)
        } else {
            //Update existing adapter
            val adapter = closetRecyclerView!!.adapter as LuxeClosetAdapter
            adapter.setPriceDropped(closetViewModel.priceDrop, images)
            adapter.setProductList(ImmutableList.copyOf(productList))
        }
        val totalResults = closetViewModel.totalResults
        // Pluralises only above one: 2 gives "2 Products", while 1 and 0 give "1 Product" and "0
        // Product".
        val resultText = if (totalResults > 1) {
            "$totalResults Products"
        } else {
            "$totalResults Product"
        }
        subheadingTextView?.let { it.text = resultText }
        subheadingTextView?.let { it.visibility = View.VISIBLE }
    }

    /**
     * Any of the three cancel views only dismisses the sheet; remove dismisses it and then hands
     * the position and product to setDataModel. Nothing is shown while the fragment has no
     * context.
     */
    override fun showBottomSheetDialogForDeletingProduct(product: Product, position: Int) {
        if (context != null) {
            val dialog = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.dialog_luxe_closet_delete, null)
            dialog.setContentView(view)
            val cancelContainer = view.findViewById<View>(R.id.cancelContainer)
            val cancelBtnEn = view.findViewById<View>(R.id.cancelBtn)
            val cancelBtnHi = view.findViewById<View>(R.id.cancelBtnCloset)
            val okay = view.findViewById<View>(R.id.removeBtn)

            cancelContainer.setOnClickListener { dialog.dismiss() }
            cancelBtnEn.setOnClickListener { dialog.dismiss() }
            cancelBtnHi.setOnClickListener { dialog.dismiss() }
            okay.setOnClickListener {
                dialog.dismiss()
                setDataModel(closetRecyclerView, position, product)
            }
            // Makes the material sheet container transparent, so only the inflated layout draws a
            // background.
            if (dialog.window != null) {
                (dialog.window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
                        .setBackgroundResource(android.R.color.transparent)
            }
            dialog.show()
        }
    }

    /**
     * Assumes initView has run, because closetRecyclerView and mEmptyClosetLayout are dereferenced
     * with !!.
     */
    override fun showEmptyClosetView() {
        subheadingTextView?.visibility = View.GONE
        closetRecyclerView!!.visibility = View.GONE
        mEmptyClosetLayout!!.visibility = View.VISIBLE
    }
}
