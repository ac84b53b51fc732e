package com.vallelia.ajio.cart.cartlist.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CouponFragmentListenerViewModel
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Payment.InternalWalletAmount
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface,
    IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener,
    SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    /**
     * Must be assigned before addToCloset or showLoader runs, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var activityFragmentListener : ActivityFragmentListener
    var loadMoreScrollListener: LoadMoreScrollListener? = null
    lateinit var loginListener : LoginListener
    var selection1: String? = null
    var selection2: String? = null
    private var toolbarListener: ToolbarListener? = null

    var isCheckoutStep1EventCalled = false
    private var eddResult : EddResult? = null
    private var dividerShown= false
    private var cartListAdapter: CartListAdapter? = null
    var IS_BAG_CHANGE_FLAG = false
    private var hasPendingCartUpdate = false
    var addressCount = 0
        /**
         * Only this class can change the address count; others can read it.
         */
        private set
    var mTimerForLoadCart: Timer? = null
    var FIREBASE_EVENT_X_SECOND : Long = 0L
    /**
     * Scoped to the activity, so the coupon selection is shared with other fragments of the same
     * activity.
     */
    val couponFragmentViewModel: CouponFragmentListenerViewModel by activityViewModels()
    private var isLoading = false
    var cartClosetSvm: CartClosetSVM? = null
    lateinit var closetViewModel : NewClosetViewModel
    private lateinit var cartViewModel : NewCartViewModel

    private var afterCartLuxEnabled = false
    var toolbar: Toolbar? = null
    private var emptyCartViewDelegate: EmptyCartViewDelegate? = null
    /**
     * Scoped to the activity and created on first access through getSimilarSharedViewModel.
     */
    private val lazyBottomSheet: Lazy<SimilarSharedVM> = activityViewModels<SimilarSharedVM>()
    var restoredProducts: ArrayList<String> = ArrayList()
        /**
         * Callers can read the restored products list but cannot replace it.
         */
        private set

    companion object {
        /**
         * JvmStatic lets Java callers use NewCartListFragment.newInstance() without naming
         * Companion.
         */
        @JvmStatic
        fun newInstance(): NewCartListFragment
        {
            return NewCartListFragment()
        }
    }

    override fun addToCloset(
        product: Product?,
        itemCode: String?,
        sourceGA: String?,
        isSTLPopup: Boolean
    ) {
        // Does nothing, and starts no loader, if the activity is finishing, the product is null or
        // the item code is null or empty.
        if (activity?.isFinishing == false && product != null && !itemCode.isNullOrEmpty()) {
            activityFragmentListener.startLoader()
            // The product is handed to the wishlist delegate before the closet request is made
            // with the same item code.
            closetViewModel.wishlistDelegate.setAddToClosetProduct(product)
            closetViewModel.addToCloset(itemCode, afterCartLuxEnabled, sourceGA)
        }
    }

    /**
     * The dialog type and the out-of-stock click flag are not used; every request opens the delete
     * bottom sheet.
     */
    override fun showDialog(cartEntry: CartEntry?, size: String?, dialogType: Int, oosClick : Boolean, reasonForRemove: String?) {
        showDeleteBottomSheet(cartEntry, size, reasonForRemove)
    }

    /**
     * An inner class so paging can reach closetViewModel. Loading more and the last-page check
     * both go to the closet view model.
     */
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        override fun onLoadMore() {
            closetViewModel.loadMore()
        }

        /**
         * Read from the view model on every access, so it follows the latest paging state.
         */
        override val isLastPage: Boolean
            get() = closetViewModel.isLastPage()

        override fun updateViewOnScrollChanged(
            visibleItemCount: Int,
            totalItemCount: Int,
            firstVisibleItem: Int
        ) {
            // Nothing to update on scroll changes
        }
    }

    fun setLoadWishList(state:Boolean) {
        this.isLoading = state
    }

    /**
     * If cartClosetSvm or its closet product list is null, the products are dropped with no error.
     */
    fun setWishListProducts(listProducts: List<Product>?){
        cartClosetSvm?.closetProductList?.products = listProducts
    }

    fun showLoader() {
        activityFragmentListener.startLoader()
    }

    override fun isAnyOOSSimilarPresent(): Boolean {
        return cartViewModel.isAnySimilarPresent()
    }

    override fun getAssuredGiftData(): CartAssuredGiftModel? {
        return cartViewModel.cartAssuredGiftData
    }

    override fun getCartData(): Cart? {
        return cartViewModel.cart
    }

    override fun getCartEarnPointData(): CartEarnPointData {
        return cartViewModel.cartEarnPointData
    }
    override fun getConvenienceFee(): ConvenienceFee? {
        return cartViewModel.cart?.convenienceFee
    }

    override fun getConvenienceFeeInitializer(): ConvenienceFeeConfigInitializer {
        return cartViewModel.configInitializer
    }

    override fun getExRetPolicyData(): CartExchangeReturnPolicy? {
        return cartViewModel.exRetPolicyData
    }

    override fun getInternalWalletAmountList(): ArrayList<InternalWalletAmount>? {
        return cartViewModel.cart?.internalWalletAmountList
    }

    override fun getInternalWalletSelectedViews(): HashSet<String>{
        return cartViewModel.internalWalletSelectedViews
    }

    override fun getMultipleWalletEnabledAmountMessage(): String? {
        return cartViewModel.cart?.multipleWalletEnabledAmountMessage
    }

    override fun getOOSInventoryProduct(): java.util.ArrayList<CartEntry> {
        return cartViewModel.oosInventoryProduct
    }

    override fun getOOSSimilarStatus(): Int {
        return cartViewModel.similarOOSStatus
    }

    override fun getProductList(): ProductsList? {
        return cartClosetSvm?.closetProductList
    }

    /**
     * This list shows no title and no detail text.
     */
    override fun getProductListTitle(): String? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    /**
     * The fragment supplies the cart info to its callers itself.
     */
    override fun getCartInfoProvider(): CartInfoProvider {
        return this
    }

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode {
        return AjioCustomToolbar.DisplayMode.TITLE
    }

    override fun getToolbarTitle(): String {
        return bagTitle
    }

    override fun getAjioTitle(): String? {
        return null
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun isDividerShown(): Boolean {
        return dividerShown
    }

    fun getEarnPoints(): EarnPoint? {
        return cartViewModel.earnPointData
    }

    /**
     * Counts as out of stock when at least one out-of-stock entry is found in the delivery-date
     * result.
     */
    fun isOutOfStock(): Boolean {
        return CartUtils.getOOSCount(eddResult) > 0
    }

    override fun isUserOnline(): Boolean {
        return cartViewModel.isUserOnline()
    }

    override fun isLuxeOOSProduct(): Boolean {
        return cartViewModel.luxeProductOOS
    }

    override fun notifyItemChange(position: Int) {
        cartListAdapter?.notifyCartWishList(position)
    }

    fun observeCouponSelection(cart: Cart?) {
        // Uses viewLifecycleOwner, so this must be called only while the fragment's view exists,
        // or it throws. Each call adds another observer, and each one reports against the cart
        // passed in at that call.
        couponFragmentViewModel?.couponSelectedDataObservable?.observe(viewLifecycleOwner) { couponAppliedEventData ->
            couponAppliedEventData?.run {
                CartUtils.getCouponAppliedEvent(couponAppliedEvent, isOnline,
                    null, cart)

                // The tooltip appears only when shouldShowTooltip is exactly true; a null value
                // counts as false.
                if (couponFragmentViewModel.shouldShowTooltip?.value == true)
                    activityFragmentListener?.showToolTip(context?.resources?.getString(R.string.tool_tip_coupon_applied))
            }
        }
    }

    override fun onApplyCouponClick() {
        cartViewModel.buildProductImgUrlForCouponPage()
    }

    override fun onLinksClicked(url: String, similarTitle: String) {
        // The interface qualifier makes the call go to SimilarPopListener's own implementation.
        super<SimilarPopListener>.onLinksClicked(url, similarTitle)
    }

    override fun onSignInClick() {
        loginListener.startLogin("source - cart", 6)
    }

    override fun onSimilarItemsLoaded(similarItemsCount: Int) {
        cartViewModel.onSimilarItemsLoaded(similarItemsCount)
    }

    fun getSimilarSharedViewModel(): SimilarSharedVM {
        return lazyBottomSheet.value
    }
}
