/*
 * Shows the wish list as a paged grid and handles its add-to-bag, delete and show-similar actions.
 * The host activity supplies the toolbar, tab, home and cart listeners. Results of view-model
 * requests arrive through LiveData observers tied to the view's lifecycle. refreshClosetView
 * rebuilds or updates the adapter from the view model's list, which outlives the view and lets a
 * recreated view redraw without a new request. Adding to the bag runs addToBag, the size sheet
 * (request code 101), onActivityResult, handleSelectedSizeProduct and then the add-to-cart
 * observer. A delete stores its position and code in the view model first, so
 * removeProductFromList can drop the row later.
 */
package com.vallelia.ajio.closet.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.NewClosetAdapter
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.closet.fragment.refresh.ClosetSizeSelectionBottomSheetRefresh
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleToolbarUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import timber.log.Timber
import unnamed.ClosetDataCallbackHandler
import unnamed.ClosetRestoreTask
import unnamed.ClosetViewModelProvider
import unnamed.DpadKeyListener
import unnamed.MultiClickListener2
import unnamed.WishlistRemovalCallback

/**
 * The wish list (closet) screen: a two-column grid of the saved products, paged 10 at a time, with
 * add to bag (through the size sheet), delete, show similar and a price-drop header row.
 * LuxeClosetFragment replaces its layout, toolbar, size sheet, delete dialog and empty state.
 */
open class NewClosetFragment : Fragment(), OnClosetListProductClickListener {

    /**
     * Set in onAttach from the host context; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentView: View
    lateinit var toolbarListener: ToolbarListener
    lateinit var tabListener: TabListener
    lateinit var homeListener: HomeListener
    lateinit var cartClosetListener: CartClosetListener
    // private: inside the bag's fragment?.run { } (goToWishList) the name stays the bag's own listener
    private var activityFragmentListener: ActivityFragmentListener? = null
    /**
     * Stays null when the host does not implement it, and then a product tap does nothing.
     */
    var productDetailListener: ProductDetailListener? = null

    /**
     * Created on first use, which is onViewCreated at the latest.
     */
    val closetViewModel: NewClosetViewModel by lazy { ClosetViewModelProvider(this, 2).createClosetViewModel() }

    /** The notification-permission nudge shown when leaving a non-empty wish list. */
    val permissionManager = PermissionManager.from(this).init().request(Permission.Notification)
        .rationaleTrigger(PermissionTrigger.WISHLIST)

    var toolbarViewMerger: CustomToolbarViewMerger? = null
    var saleToolbarUtil: SaleToolbarUtil? = null
    var stlPopFragment: NewSTLPopFragment? = null

    var closetRecyclerView: RecyclerView? = null
    var mEmptyClosetLayout: View? = null
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    var shimmerContainer: View? = null
    var continueShopping: TextView? = null
    /**
     * Created in initView; refreshClosetView unwraps it with !!, so it must not run before
     * initView.
     */
    var loadMoreScrollListener: LoadMoreScrollListener? = null
    /**
     * Set true whenever a page request starts.
     */
    var isLoading = false

    /** The grid's scroll state, kept across view recreation under [recyclerStateKey]. */
    val recyclerStateKey = "closet_recycler_state"
    /**
     * Belongs to the fragment instance, so it outlives a destroyed view; onPause fills it.
     */
    val savedStateBundle = Bundle()
    var recyclerState: Parcelable? = null
    val recyclerView: RecyclerView?
        get() = closetRecyclerView

    open fun isLuxe(): Boolean = LuxeUtil.isLuxeEnabled()

    /**
     * The activity and product-detail listeners are optional. A host missing any of the other four
     * throws ClassCastException here, which stops the attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFragmentListener) activityFragmentListener = context
        if (context is ProductDetailListener) productDetailListener = context
        if (context is ToolbarListener) toolbarListener = context else
            throw ClassCastException("$context must implement ToolbarListener")
        if (context is TabListener) tabListener = context else
            throw ClassCastException("$context must implement TabListener")
        if (context is HomeListener) homeListener = context else
            throw ClassCastException("$context must implement HomeListener")
        if (context is CartClosetListener) cartClosetListener = context else
            throw ClassCastException("$context must implement CartClosetListener")
    }

    /**
     * The toolbar merger is bound to the new layout here, before onViewCreated, because
     * handleToolbarAndTab uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.fragment_closet_refresh, container, false)
        toolbarViewMerger = CustomToolbarViewMerger(this)
        toolbarViewMerger?.initViews(parentView)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Back from the wish list may first show the notification-permission nudge.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(DpadKeyListener(this, 4))
        initObservers()
        // The saved codes and prices are asked for before any refresh; their observer stores them
        // in savedClosetData, which refreshClosetView reads to decide on the price-drop header.
        closetViewModel.getSavedClosetData()
        // A list kept in the view model (the view was recreated) is shown again without a request.
        if (closetViewModel.products.isNotEmpty()) {
            refreshClosetView(closetViewModel.products)
            makeClosetVisible()
            Handler(Looper.getMainLooper()).post(ClosetRestoreTask(this, 0))
        } else {
            // First page, index 0, of 10 products.
            showWishList(0, 10)
        }
    }

    open fun initView(view: View) {
        mEmptyClosetLayout = view.findViewById(R.id.empty_closet_layout)
        shimmerFrameLayout = view.findViewById(R.id.closet_shimmer_view)
        shimmerContainer = view.findViewById(R.id.closet_shimmer_view_container)
        continueShopping = view.findViewById(R.id.gotoBag)
        continueShopping?.text = UiUtils.getString(R.string.continue_shopping)
        continueShopping?.setOnClickListener { ScreenOpener.launchHomeClear(context) }
        // The layout must contain closet_grid, or the !! below throws.
        closetRecyclerView = view.findViewById(R.id.closet_grid)
        // Two columns; the span lookup decides which rows take the full width.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = InitRecyclerViewSpanSizeLookup(this)
        loadMoreScrollListener = LoadMoreScrollListener()
        closetRecyclerView!!.layoutManager = gridLayoutManager
        // Both branches end in handleToolbarAndTab.
        if (SaleUtil.isSaleWishlist(isLuxe())) {
            initSaleViews()
        } else {
            handleToolbarAndTab()
        }
    }

    open fun initSaleViews() {
        saleToolbarUtil?.setToolbar()
        handleToolbarAndTab()
    }

    open fun handleToolbarAndTab() {
        toolbarListener.hideToolbarLayout()
        toolbarViewMerger?.setTitleText(UiUtils.getString(R.string.wish_list))
        // With no arguments or no such key, the screen acts as a main tab.
        val isFromCart = arguments?.getBoolean("FROM_CART", false) ?: false
        if (isFromCart) {
            // Opened from the bag: no tabs, and a back arrow instead.
            tabListener.showTabLayout(false)
            toolbarViewMerger?.setNavigationClick()
            toolbarViewMerger?.setNavigationIcon(R.drawable.nav_back)
        } else {
            tabListener.showTabLayout(true)
            toolbarViewMerger?.setNavigationIcon(null)
        }
        Handler(Looper.getMainLooper()).postDelayed(ClosetRestoreTask(this, 1), 300L)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it goes away with the view and is registered
     * again when the view is recreated.
     */
    private fun initObservers() {
        closetViewModel.getShowWishListObservable().observe(viewLifecycleOwner, ClosetProductsObserver(this))
        closetViewModel.newCartIdObservable.observe(viewLifecycleOwner, Observer { ClosetDataCallbackHandler(this).invoke(it) })
        closetViewModel.wishlistDelegate.getWishlistResult().observe(viewLifecycleOwner, Observer { WishlistRemovalCallback(this).invoke(it) })
        closetViewModel.getSavedClosetDataObservable().observe(viewLifecycleOwner, Observer {
            closetViewModel.savedClosetData = it
        })
        closetViewModel.getAddToCartObservable().observe(viewLifecycleOwner, Observer {
            // A null result is ignored. Otherwise the loader is hidden before the status is
            // checked, so a status other than 0 or 1 only hides it.
            if (it == null) return@Observer
            hideProgress()
            if (it.status == 0) {
                // The message goes into the accessibility alert text, which becomes the toast's
                // content description.
                showNotification(UiUtils.getString(R.string.add_to_bag_msg_refresh),
                    UiUtils.getString(R.string.acc_alert_message).format(UiUtils.getString(R.string.add_to_bag_msg_refresh)))
                closetViewModel.addToCartFromClosetAnalytics(closetViewModel.selectedProduct, closetViewModel.addToCartPrdCode)
                cartClosetListener.updateCartWishCount()
            } else if (it.status == 1) {
                // A missing cart gets a new cart id; the add is retried from its observer.
                val notFound = it.error?.errors?.any { e -> e?.subjectType.equals("cart", true) && e?.reason.equals("notFound", true) } == true
                if (notFound) {
                    showProgress()
                    closetViewModel.getNewCartId()
                } else {
                    showNotification(UiUtils.getString(R.string.something_wrong_msg),
                        UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.something_wrong_msg)))
                }
            }
        })
    }

    fun showWishList(page: Int, pageSize: Int) {
        // The shimmer shows only for the first page; later pages load through the scroll listener.
        if (page == 0) {
            // The shimmer starts here, and this method does not stop it.
            UiUtils.startShimmer(shimmerFrameLayout, shimmerContainer)
        }
        isLoading = true
        closetViewModel.showWishList(page, pageSize)
    }

    /**
     * The header decision and its images come from closetViewModel.products and savedClosetData,
     * while the rows come from productList. The adapter is built once and then updated, header
     * first and then list, and each update redraws every row.
     */
    open fun refreshClosetView(productList: List<Product>) {
        closetViewModel.priceDrop = ClosetDaoHelper.hasPriceDrop(closetViewModel.products, closetViewModel.savedClosetData)
        val images = if (closetViewModel.priceDrop) closetViewModel.getImages(closetViewModel.savedClosetData, closetViewModel.products) else ArrayList()
        val adapter = closetRecyclerView?.adapter as NewClosetAdapter?
        if (adapter == null) {
            // ImmutableList.copyOf takes a snapshot, so later removeAt calls on the view model's
            // list change the grid only through another refresh; it throws on a null element.
            closetRecyclerView?.adapter = NewClosetAdapter(ImmutableList.copyOf(productList), this, loadMoreScrollListener!!,
                closetViewModel.priceDrop, images)
        } else {
            adapter.setPriceDropped(closetViewModel.priceDrop, images)
            adapter.setProductList(ImmutableList.copyOf(productList))
        }
    }

    fun makeClosetVisible() {
        closetRecyclerView?.visibility = View.VISIBLE
        mEmptyClosetLayout?.visibility = View.GONE
    }

    open fun showEmptyClosetView() {
        closetRecyclerView?.visibility = View.GONE
        mEmptyClosetLayout?.visibility = View.VISIBLE
    }

    fun showProgress() {
        activityFragmentListener?.startLoader()
    }

    fun hideProgress() {
        activityFragmentListener?.stopLoader()
    }

    /**
     * Nothing shows when the fragment is detached or the message is null or empty.
     */
    fun showNotification(message: String?, contentDescription: String?) {
        if (context != null && !message.isNullOrEmpty()) {
            activityFragmentListener?.showToastNotification(requireContext(), message, 1, contentDescription)
        }
    }

    fun pushOpenScreenEvent() {
        com.vallelia.ajio.analytics.AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent("closet screen")
    }

    fun pushCustomScreenView() {
        closetViewModel.customEventsRevamp.newPushCustomScreenView("closet screen", "closet screen",
            closetViewModel.prevScreen, null, closetViewModel.prevScreenType)
    }

    /** Product impressions of the list now shown. */
    fun sendProductImpressionEvents() {
        // An empty list sends no impression event.
        if (closetViewModel.products.isEmpty()) return
        NewClosetGAEventHandlerListener().pushEEProductImpression(closetViewModel.products, "", "closet screen", null,
            "closet screen", false, closetViewModel.prevScreen, "closet screen", closetViewModel.prevScreenType,
            null, null, null, null, null, null)
    }

    /** Removes the product at the position saved when the delete was confirmed. */
    fun removeProductFromList() {
        // removedItemPosition is a product index, stored by initDelete. Example: with 5 products
        // and position 2, the third product is removed, 4 remain and totalResults drops by one.
        val position = closetViewModel.removedItemPosition
        val products = closetViewModel.products
        if (position >= 0 && position < products.size) {
            val removed = products.removeAt(position)
            closetViewModel.productSet.remove(removed)
            closetViewModel.totalResults = closetViewModel.totalResults - 1
            refreshClosetView(products)
            closetViewModel.removedFromClosetAnalytics(removed)
        }
        // Always reset, so a second call without a new initDelete removes nothing.
        closetViewModel.removedItemPosition = -1
    }

    /**
     * Stores the index and code first, so the removal result can find the row.
     */
    fun initDelete(position: Int, code: String?) {
        closetViewModel.removedItemPosition = position
        closetViewModel.removeProductCode = code
        // A spinner shows only when the list is empty; otherwise the removal runs without one.
        if (closetViewModel.products.isEmpty()) {
            showProgress()
        }
        closetViewModel.removeProductFromCloset(code, null)
    }

    /** Confirmed delete of [product] at [position] of [recyclerView]'s list. */
    fun setDataModel(recyclerView: RecyclerView?, position: Int, product: Product) {
        // The position is stored on the product itself before it is handed to the wishlist
        // delegate.
        product.viewHolderPos = position
        closetViewModel.wishlistDelegate.setRemoveFromClosetProduct(product)
        initDelete(position, product.code)
    }

    /** Adds the size chosen in the size sheet (or kept through a new-cart-id round trip) to the bag. */
    fun handleSelectedSizeProduct(selectedSizeProduct: ProductOptionItem?) {
        // A null size, such as a cancelled sheet, adds nothing.
        if (selectedSizeProduct == null) return
        closetViewModel.selectedSizeProduct = selectedSizeProduct
        closetViewModel.addToCartPrdCode = selectedSizeProduct.code
        showProgress()
        closetViewModel.addToCart(selectedSizeProduct.code, 1, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101: the size sheet returns the chosen size.
        if (requestCode == 101 && resultCode == android.app.Activity.RESULT_OK) {
            // The extra key is read exactly as "slected_product"; an extra of another type throws
            // ClassCastException at this cast.
            handleSelectedSizeProduct(data?.getSerializableExtra("slected_product") as ProductOptionItem?)
        }
    }

    override fun addToBag(product: Product) {
        // Stored before the sheet opens, because the add-to-cart observer sends it with the
        // analytics event.
        closetViewModel.selectedProduct = product
        // The sheet shows only when a parent fragment exists and both fragments are added.
        // requireParentFragment cannot throw after the null check.
        if (parentFragment != null && requireParentFragment().isAdded && isAdded) {
            try {
                val sheet = ClosetSizeSelectionBottomSheetRefresh()
                val args = Bundle()
                args.putString("product_code", product.code)
                sheet.arguments = args
                // Target request code 101 sends the chosen size back through onActivityResult.
                sheet.setTargetFragment(this, 101)
                sheet.show(requireParentFragment().childFragmentManager, "Size Dialog Wishlist")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onItemClicked(clickedProduct: Product) {
        productDetailListener?.openProductDetailsPage(clickedProduct, null, true)
    }

    override fun removePriceDropView() {
        // Hides the header now, but refreshClosetView works out priceDrop again from the data, so
        // the header can come back on the next refresh.
        closetViewModel.priceDrop = false
        (closetRecyclerView?.adapter as NewClosetAdapter?)?.setPriceDropped(false, ArrayList())
    }

    override fun removedItemPosition(product: Product, position: Int) {
        // Adapter positions are one ahead of list indexes while the price-drop header shows.
        val index = if (closetViewModel.priceDrop && closetViewModel.products.isNotEmpty()) position - 1 else position
        showBottomSheetDialogForDeletingProduct(product, index)
    }

    override fun selectedToShare(position: Int) {
    }

    override fun showSimilarProducts(product: Product, position: Int) {
        closetViewModel.pushWishlistOutOfStockItemClickEvent("closet screen")
        // The event is sent before the sheet opens.
        openOOSSimilarBottomSheet(product, position)
    }

    override fun openOOSSimilarBottomSheet(product: Product, position: Int) {
        // A detached fragment opens no sheet.
        if (!isAdded) return
        product.viewHolderPos = position
        stlPopFragment = NewSTLPopFragment()
        stlPopFragment?.show(childFragmentManager, "STL Fragment")
    }

    open fun showBottomSheetDialogForDeletingProduct(product: Product, position: Int) {
        if (context == null) return
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_closet_delete_refresh, null)
        dialog.setContentView(view)
        // Both cancel views only dismiss; the remove button's handler gets the index, the product
        // and the dialog.
        view.findViewById<View>(R.id.cancelBtn)?.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.cancelBtnCloset)?.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.removeBtn)?.setOnClickListener(MultiClickListener2(this, position, product, dialog, 2))
        dialog.show()
        // Clears the background of the material sheet container inside the dialog window.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved while the grid has no layout manager or the manager returns no state.
        closetRecyclerView?.layoutManager?.onSaveInstanceState()?.let { savedStateBundle.putParcelable(recyclerStateKey, it) }
    }

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed(ClosetRestoreTask(this, 2), 500)
    }

    /** Asks for the next page of the wish list near the end of the grid. */
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        /**
         * The adapter asks this on every count and view-type call, so the footer row goes away
         * once the view model reports the last page.
         */
        override fun isLastPage(): Boolean = closetViewModel.isLastPage()

        override fun onLoadMore() {
            // Only a load the view model accepts marks the fragment as loading.
            if (closetViewModel.loadMore()) {
                this@NewClosetFragment.isLoading = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewClosetFragment = NewClosetFragment()
    }
}
