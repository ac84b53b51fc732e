package com.vallelia.ajio.cart.cartlist.fragment

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.cart.cartlist.viewmodel.RvpInfoViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import unnamed.NetworkBundleHelper

/**
 * Shows the shopping bag: binds its views, creates the cart list adapter with its
 * scroll listener, and observes the cart and closet view models.
 */
@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener,
    View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
    OnProductClickListener, SimilarPopListener, CartInternalWalletListener,
    BannerClickListner {

    private lateinit var closetViewModel: NewClosetViewModel
    private val bannerAdViewModel: Lazy<BannerAdViewModel> = viewModels()

    /**
     * Cleared again in onViewCreated before cart arguments are processed, so each new view starts
     * with no pending update.
     */
    private var cartUpdatePending = false
    private var isLoading = false
    private lateinit var cartViewModel: NewCartViewModel
    private val cartItems = ArrayList<Any>()
    private lateinit var cartListUIComponent: CartListUIComponent
    private lateinit var cartGAEventsUtil: CartGAEventsUtil
    private var cartSVM: CartSVM? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var assuredGiftView: LinearLayout? = null
    private var loginContainerView: View? = null
    private var rvpInfoViewModel: RvpInfoViewModel? = null

    private var countTextView: TextView? = null
    private var cartAssuredAnim: ImageView? = null

    private var cartListAdapter: CartListAdapter? = null
    private lateinit var cartShimmerView: ShimmerFrameLayout
    private var cartCouponSVM: CartCouponSVM? = null
    /**
     * Registered on the cart list in onViewCreated; it overrides no callbacks.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
    }

    private lateinit var proceedToShipping: AjioTextView
    private var layoutHighlightOffer: RelativeLayout? = null
    private lateinit var headerText: AjioTextView
    private var highlightOfferTextView: TextView? = null


    // views
    private lateinit var bottomBtnLayout: View
    private lateinit var cartRv: RecyclerView
    lateinit var toolbarListener: ToolbarListener
    var emptyView: View? = null
    private var emptyCartViewDelegate: EmptyCartViewDelegate? = null

    var loadMoreScrollListener: LoadMoreScrollListener? = null
    private var toolbarViewMerger: CustomToolbarViewMerger? = null
    /**
     * Pages the closet items shown inside the cart list. Paging stops once the closet view model
     * reports its last page, and every further page comes from closetViewModel.loadMore().
     */
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        override fun isLastPage(): Boolean {
            var isLastPage = true
            // The result mirrors closetViewModel.isLastPage() exactly.
            if (!closetViewModel.isLastPage()) isLastPage = false
            return isLastPage
        }

        override fun onLoadMore() {
            closetViewModel.loadMore()
        }

        override fun updateViewOnScrollChanged(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the screen as loading before any observer can deliver cart data.
        isLoading = true

        toolbarListener.hideToolbarLayout()

        // The luxe layout has its own toolbar, title and close icon. The regular layout reuses the
        // shared toolbar merger, so only one of the two toolbars is ever wired.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            toolbar = view.findViewById(R.id.cart_toolbar_luxe)
            val toolBarTitle = view.findViewById<TextView>(R.id.luxe_cart_toolbar_title)
            titleView = view.findViewById(R.id.luxe_cart_toolbar_sub_title)
            // Only an AppCompatActivity can take the toolbar as its action bar; other hosts keep
            // the toolbar without it.
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
            toolbar?.setNavigationIcon(R.drawable.ic_cancel_cart_luxe)
            toolbar?.setNavigationContentDescription(UiUtils.getString(R.string.close))
            toolbar?.setNavigationOnClickListener { onBackClick() }
            toolBarTitle.text = UiUtils.getString(R.string.empty_bag_title_refresh)
            // The luxe subtitle starts hidden.
            titleView?.visibility = View.GONE
        } else {
            toolbar = toolbarViewMerger?.toolbar
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
            toolbarViewMerger?.setNavigationClick()
            toolbar?.setNavigationOnClickListener {
                onBackClick()
            }
            // Rebuilds the options menu so it attaches to the action bar set just above.
            activity?.invalidateOptionsMenu()
            toolbarViewMerger?.setSubTitleVisibility(View.GONE)
            toolbarViewMerger?.setNavigationIcon(R.drawable.ic_cancel_cart_refresh, getString(R.string.close), "cartpage")
            // Forces the app bar open so the toolbar is visible on entry.
            view.findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
        }


        closetViewModel.wishlistDelegate.addToClosetObservable.observe(viewLifecycleOwner) {
            // A null product counts as not out of stock or bogus.
            addToClosetSuccess(it?.productData?.name, it?.productData?.isOOSOrBogus ?: false, isMoveToCloset = it.isMoveToCloset)
        }

        closetViewModel.wishlistDelegate.removeProductFromWishlistLD.observe(viewLifecycleOwner) {
            removeWishlistItemCallBack()
        }


        // These observers are bound to the view lifecycle, which is not yet started here, so none
        // of them fires before onViewCreated returns. That is why the lateinit fields assigned
        // further down are set before any callback uses them.
        cartViewModel.isReviewBagObservable.observe(viewLifecycleOwner) {
            cartAfterSuccess(it)
        }

        cartViewModel.addressesObservable.observe(viewLifecycleOwner) {
            openAddress()
        }

        cartViewModel.productSizeObservable?.observe(viewLifecycleOwner) {
            updateSizeProduct()
        }

        cartViewModel.mergeCartsObservable.observe(viewLifecycleOwner) {
            mergeCartErrorCallBack()
        }

        cartViewModel.showWishListObservable.observe(viewLifecycleOwner) {
            navigateToClosetFragment()
        }

        cartViewModel.quickViewObservable.observe(viewLifecycleOwner) {
            navigateToQuickView(it)
        }

        // The order matters here: the progress is hidden and the list rebuilt first, so sizes, the
        // gift option and the analytics event all work on the fresh cart.
        cartViewModel.cartDataObservable.observe(viewLifecycleOwner) {
            showProgressVisibility(false)
            updateCartView(it)
            productSizesLoaded()
            hideShowGiftOption()
            logCartEvent()
        }

        cartViewModel.cashPointDataObservable.observe(viewLifecycleOwner) {
            cashPointDataLoaded(it)
        }

        rvpInfoViewModel?.proceedToPaymentClick()?.observe(this) {
            layoutClicked()
        }

        cartViewModel.anonymousCartDataObservable.observe(viewLifecycleOwner) {
            anonymousCartDataCallBack()
        }

        cartViewModel.newCartIdObservable.observe(viewLifecycleOwner) {
            newCartIdCallBack()
        }

        cartViewModel.newGuIdObservable.observe(viewLifecycleOwner) {
            cartDataCallBack()
        }

        cartViewModel.removeCouponObservable.observe(viewLifecycleOwner) {
            updateCartPageSavings()
        }

        cartViewModel.deleteProductFromCartObservable.observe(viewLifecycleOwner) {
            deleteBagItemCallBack()
        }

        cartViewModel.updateItemCountForProductObservable.observe(viewLifecycleOwner) {
            updateQtyCallBack()
        }

        cartViewModel.earnPointsObservable.observe(viewLifecycleOwner) {
            earnpoint()
        }

        cartViewModel.moveToClosetDeleteObservable.observe(viewLifecycleOwner) {
            moveToClosetDeleteCallBack()
        }

        cartViewModel.oosSimilarLD.observe(viewLifecycleOwner) {
            cartSimilarOosSwap(it)
        }

        cartViewModel.oosSimilarListLD.observe(viewLifecycleOwner) {
            updateOOSProducts()
        }


        cartViewModel.showWishListEmptyCartObservable.observe(viewLifecycleOwner) {
            showWishListCallBack()
        }

        cartViewModel.cartEntryObservable.observe(viewLifecycleOwner) { error ->
            moveToWishListErrorCallBack(error)
        }

        cartViewModel.moveToClosetObservable.observe(viewLifecycleOwner) { error ->
            moveToWishListCallBack(error)
        }

        cartViewModel.imageMapObservable.observe(viewLifecycleOwner) { it ->
            updateImagesCallBack(it)
        }

        cartViewModel.cartEntryUpdateSelectedProductObservable.observe(viewLifecycleOwner) {
            productUpdateCallBack()
        }

        cartViewModel.sizeProductOptionListObservable.observe(viewLifecycleOwner) {
            updateSizeOption(it)
        }


        cartViewModel.filterCartDataObservable.observe(viewLifecycleOwner) {
            cartDataCallBack()
        }
        cartViewModel.modifyDataQVObservable.observe(viewLifecycleOwner) {
            modifyQuickViewCallBack()
        }

        cartViewModel.updateCartDataObservable.observe(viewLifecycleOwner) {
            cartDataUpdate(it)
        }

        cartViewModel.cartDeleteObservable.observe(viewLifecycleOwner) {
            cartProductDeleteCallBack()
        }

        closetViewModel.addToCartObservable.observe(viewLifecycleOwner) {
            naviagteToCart()
        }
        closetViewModel.productSizeObservable.observe(viewLifecycleOwner) {
            updateProductSize(it)
        }
        closetViewModel.showWishListObservable.observe(viewLifecycleOwner) {
            updateClosetProduct(it)
        }

        // The banner view model is created on this first access to the lazy value.
        bannerAdViewModel.value.additionalBannerLD.observe(viewLifecycleOwner) {
            updateBanner(it)
        }

        cartUpdatePending = false
        // The extra may be null when no cart view model state was supplied.
        cartViewModel.processCartArguments(cartSVM?.cartListExtra)
        cartListUIComponent = CartListUIComponent(cartViewModel)
        cartGAEventsUtil = CartGAEventsUtil(cartViewModel)
        bottomBtnLayout = view.findViewById(R.id.fragment_cart_list_layout_button)
        headerText = bottomBtnLayout.findViewById(R.id.fragment_cart_list_tv_price)
        layoutHighlightOffer = bottomBtnLayout.findViewById(R.id.LayoutHighlightOffer)
        highlightOfferTextView = bottomBtnLayout.findViewById(R.id.txtHighlightOffer)
        val progressBar = view.findViewById<AjioProgressView>(R.id.new_fragment_cart_list_progress_bar)
        cartShimmerView = view.findViewById(R.id.cart_shimmer_view)

        cartRv = view.findViewById(R.id.cart_rv)

        // Fixed size lets RecyclerView skip relayout of the list itself when only item contents
        // change.
        val layoutManager = WrapperLinearLayoutManager(context)
        cartRv.layoutManager = layoutManager
        cartRv.setHasFixedSize(true)

        // The adapter is built from the fragment's own cartItems list. The fragment also serves as
        // its click, wishlist and closet listener.
        cartListAdapter = CartListAdapter(
            cartItems,
            this,
            this,
            this,
            loadMoreScrollListener,
            this@NewCartListFragment,
            this,
            this
        )
        cartRv.adapter = cartListAdapter
        cartRv.addOnScrollListener(onScrollListener)

        bottomBtnLayout.findViewById<LinearLayout>(R.id.fragment_cart_list_layout_detail).setOnClickListener(this)
        proceedToShipping = bottomBtnLayout.findViewById<AjioTextView>(R.id.fragment_cart_list_tv_proceed)
        proceedToShipping.setOnClickListener(this)
        var shippingButtonTitle =
            NetworkBundleHelper.getConfigString(AJIOApplication, ConfigManager, "shippingButtonTitleToShowInCart")
        // Fall back to the default label when the configured title is missing or too long
        if (TextUtils.isEmpty(shippingButtonTitle) || shippingButtonTitle.length > 21) {
            shippingButtonTitle = UiUtils.getString(R.string.confirm_order_cart)
        }
        proceedToShipping.text = shippingButtonTitle
        emptyView = view.findViewById(R.id.emptyCartLayout)
        // Throws if the layout has no emptyCartLayout view.
        emptyCartViewDelegate = EmptyCartViewDelegate(context, emptyView!!, this)

        // In the luxe layout only the order summary link is styled. The login, assured gift and
        // animation views are bound only for the regular layout and stay null otherwise.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            val viewDetailTextView = view.findViewById<AjioTextView>(R.id.view_detail_tv_order_summary)
            viewDetailTextView.paintFlags = viewDetailTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            loginContainerView = view.findViewById(R.id.refereeWidget)
            assuredGiftView = view.findViewById(R.id.id_floating_assured_gift_view)
            countTextView = view.findViewById(R.id.id_floating_assured_gift_amount)
            cartAssuredAnim = view.findViewById(R.id.id_cart_assured_anim)
        }

        // The skip flag is single-use. It is reset here so that the next view creation loads the
        // cart again, and a skipped load also leaves the shimmer off.
        if (cartCouponSVM != null && cartCouponSVM!!.isCartLoadingNotRequired) {
            cartCouponSVM!!.isCartLoadingNotRequired = false
        } else {
            UiUtils.startShimmer(cartShimmerView)
            loadCartData(true)
        }
        // Focus moves to the toolbar half a second after layout, on the main thread. If the
        // toolbar is null by then, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({ toolbar?.requestFocus() }, 500)
    }

}
