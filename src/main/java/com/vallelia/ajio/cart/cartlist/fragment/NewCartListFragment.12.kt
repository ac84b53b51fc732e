package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.Timer
import timber.log.Timber
import unnamed.AnalyticsHelper
import unnamed.BottomSheetShowListener2
import unnamed.CartFragmentClickListener
import unnamed.DodOkClickListener
import unnamed.DpadKeyListener
import unnamed.MiscUtils

/**
 * Fragment showing the cart list.
 */
@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface,
    IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener,
    SimilarPopListener, CartInternalWalletListener, BannerClickListner {
    private lateinit var cartViewModel: NewCartViewModel
    private lateinit var closetViewModel: NewClosetViewModel
    private var similarPopFragment: NewSTLPopFragment? = null
    private var cartListAdapter: CartListAdapter? = null
    private var closetMenuItem: MenuItem? = null
    private var loginContainerView: View? = null
    private val nsOosReceiver: BroadcastReceiver
    private val onScrollListener: RecyclerView.OnScrollListener
    private val eCommerceEvents: NewEEcommerceEventsRevamp
    private lateinit var cartRv: RecyclerView
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var isClosetLoaded = false
    private var isLoading = false
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private lateinit var activityFragmentListener: ActivityFragmentListener
    private var toolbarListener: ToolbarListener? = null
    private lateinit var tabListener: TabListener
    private lateinit var cartClosetListener: CartClosetListener
    private lateinit var homeListener: HomeListener
    private lateinit var pdpListener: ProductDetailListener
    private var bagUpdateTimer: Timer? = null
    private var toolbarViewMerger: CustomToolbarViewMerger? = null
    private var toolbar: Toolbar? = null
    private var checkoutStep1EventCalled = false
    private var dialog: Dialog? = null
    private var afterCartLuxEnabled = false
    private var outOfStockProduct: Product? = null
    private var checkoutSourceName: String? = null
    private var checkoutSourceId: String? = null
    private var cartReloadPending = false
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.menu.cart_menu_luxe, menu)
        } else {
            inflater.inflate(R.menu.cart_menu_refresh, menu)
        }
        // The closet action view gets the click handler and is forced visible and enabled on every
        // menu inflation, for both menu variants.
        closetMenuItem = menu.findItem(R.id.closet)
        closetMenuItem?.actionView?.setOnClickListener(CartFragmentClickListener(this, 0))
        closetMenuItem?.isVisible = true
        closetMenuItem?.isEnabled = true
    }

    /**
     * Creating a view resets the global luxe flag from this fragment's own field, because product
     * clicks in onItemSelected change that flag for the next screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        tabListener.showTabLayout(false)
        LuxeUtil.setLuxe(afterCartLuxEnabled)
        cartReloadPending = true
        var cartView: View? = null
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            cartView = inflater.inflate(R.layout.fragment_cart_list_luxe, container, false)
        } else {
            cartView = inflater.inflate(R.layout.fragment_cart_list_refresh, container, false)
            // The toolbar merger exists only for the refresh layout. On the luxe layout it stays
            // null, so every use must be null-safe.
            toolbarViewMerger = CustomToolbarViewMerger(this)
            toolbarViewMerger?.initViews(cartView)
        }
        return cartView
    }



    override fun onDestroy() {
        // This runs before super.onDestroy so the next screen sees the bag screen as its source.
        eCommerceEvents.setPreviousScreenData("bag screen", "bag screen")
        super.onDestroy()
    }

    override fun onDestroySimilarBottomsheet() {
        similarPopFragment = null
        getSimilarSharedViewModel().clearData()
    }

    /**
     * Tears down everything tied to the view: the loader, the adapter, the dialog, the scroll
     * listener and the timer, so a recreated view starts from a blank state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityFragmentListener.stopLoader()
        isLoading = false
        cartRv.adapter = null
        if (cartListAdapter != null) {
            cartListAdapter = null
        }
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
        cartRv.removeOnScrollListener(onScrollListener)
        // AjioSingletonObjects outlives this fragment, so the assured-gift flag is cleared here or
        // the next cart view would start with it still set.
        AjioSingletonObjects.hasAssuredGift = false
        refereeUIDelegate?.onViewDestroy()
        // The timer is also cancelled in onResume; cancelling and then nulling makes repeated
        // calls harmless.
        if (bagUpdateTimer != null) {
            bagUpdateTimer?.cancel()
            bagUpdateTimer = null
        }
    }

    /**
     * The cart total goes to the CleverTap profile only when it is non-empty. Any exception,
     * including a failed !! or a missing default instance, is logged and swallowed so detach still
     * completes.
     */
    override fun onDetach() {
        val cartValue = cartViewModel.getCart()?.totalPriceWithTax?.value
        if (!cartValue.isNullOrEmpty()) {
            try {
                val exitCartOut: HashMap<String, Any?> = HashMap()
                exitCartOut["Cart exit"] = cartViewModel.getCart()!!.totalPriceWithTax!!.value!!
                CleverTapAPI.getDefaultInstance(AJIOApplication.getContext())!!.pushProfile(exitCartOut)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // requireContext() throws once the context is gone, so the receiver is unregistered only
        // while one is present.
        if (context != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(nsOosReceiver)
        }
        super.onDetach()
    }

    /**
     * isClosetLoaded makes this popup show at most once per fragment instance. The context check
     * stops requireContext() from throwing after detach.
     */
    override fun onDodTimerFinished() {
        if (!isClosetLoaded && (context != null)) {
            isClosetLoaded = true
            val dialog = BottomSheetDialog(requireContext())

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dod_bottom_sheet_pop_up_view)
            // Back press and outside taps cannot close the sheet, so the OK button listener is the
            // only way out.
            dialog.setCancelable(false)
            dialog.findViewById<LinearLayout?>(R.id.dod_bottom_sheet_pop_up_ends_in_layout)?.visibility = View.VISIBLE
            dialog.findViewById<TextView?>(R.id.dod_bottom_sheet_pop_up_msg_tv)?.setText(R.string.dod_stock_over_msg)
            dialog.findViewById<TextView?>(R.id.main_title)?.setText(R.string.dod_pop_up_heading)
            dialog.findViewById<AjioTextView?>(R.id.dod_bottom_sheet_pop_up_ok_tv)?.setOnClickListener(DodOkClickListener(this, dialog))
            dialog.setOnShowListener(BottomSheetShowListener2(dialog, 4))
            dialog.show()
        }
    }

    /**
     * Shares the dialog field with onDestroyView. Nulling it makes a second dismiss a no-op.
     */
    override fun onDoneClick() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }

    override fun onFreebiesItemClick(cartEntry: CartEntry) {
        val bottomSheetGiftWithProduct = BottomSheetGiftWithProduct()
        bottomSheetGiftWithProduct.setFreebiesList(cartEntry)
        bottomSheetGiftWithProduct.show(requireActivity().supportFragmentManager, "bottomSheetgwp")
    }

    /**
     * A luxe product switches the home to luxe. Any other product switches to the main store only
     * when Fleek is disabled; otherwise the current store is kept.
     */
    override fun onItemClicked(clickedProduct: Product?, position: Int, listType: String) {
        MiscUtils.pushButtonTap(AnalyticsManager, "Show PDP", "closet List", "closet screen")
        cartGAEventsUtil?.pushEEProductSelectEvent(clickedProduct, position)
        val sourceStore = clickedProduct?.sourceStoreId
        // The match ignores case, so "LUXE" also matches, and a null store id falls through to the
        // else branch.
        if ("luxe".equals(sourceStore, true)) {
            homeListener.switchToLuxe(false)
        } else if (!StoreUtils.isFleekEnabled()) {
            homeListener.switchToAjio(false)
        }
        pdpListener.openProductDetailsPage(clickedProduct, sourceStore)
    }

    override fun onItemSelected(product: Product?, listName: String) {
        MiscUtils.pushButtonTap(AnalyticsManager, "Show PDP", "closet List", "bag screen")
        // The position falls back to 0 when the product or its position is null.
        eCommerceEvents.pushEEProductSelect(product, product?.position ?: 0, eCommerceEvents.EE_SELECT_ITEM, listName, null, "bag screen", false, eCommerceEvents.prevScreen, "bag screen", null, eCommerceEvents.prevScreenType)
        // This sets the global luxe flag for the detail page. onResume puts it back from
        // afterCartLuxEnabled when the user returns.
        if ("luxe".equals(product?.sourceStoreId, true)) {
            LuxeUtil.setLuxe(true)
        } else {
            LuxeUtil.setLuxe(false)
        }
        pdpListener.openProductDetailsPage(product)
    }

    override fun onKnowMoreRvpClick(entryType: String) {
        // The RVP flag is cleared first. The sheet and its GA event are produced only when the
        // cart has PROFILE_HEALTH; otherwise nothing is shown.
        cartViewModel.isRVPSheetAlreadyShown = false
        var infoBottomSheetFragment: DialogFragment? = null
        cartViewModel.getCart()?.PROFILE_HEALTH?.let { profileHealth ->
            infoBottomSheetFragment = RvpInfoBottomSheet.newInstance("profileType", entryType, profileHealth)
        }
        infoBottomSheetFragment?.show(childFragmentManager, "RvpInfoBottomSheet")
        cartViewModel.getCart()?.let { cart ->
            cart.PROFILE_HEALTH?.let {
                cartGAEventsUtil?.rvpHalfCardLoadEvent(entryType, it.Rule, it.message, it.extra.rvpPercent)
            }
        }
    }

    override fun onNavigationClick() {
        // Back navigation and its analytics are skipped while the activity is missing or already
        // finishing.
        if (activity != null && !requireActivity().isFinishing) {
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Header Click", "Cart Close", "bag screen")
            activity?.onBackPressed()
        }
    }

    override fun onOOsItemClick(product: Product?) {
        showLoader()
        outOfStockProduct = product
        cartViewModel.loadEddOOSSimilar(product?.baseProduct)
        closetViewModel.pushCartWishlistOutOfStockItemClickEvent("cart wishlist widget")
    }

    /**
     * onDestroy overwrites the previous-screen data with "bag screen", so the checkout source is
     * captured here while it still names the screen that opened the cart.
     */
    override fun onResume() {
        super.onResume()
        LuxeUtil.setLuxe(afterCartLuxEnabled)
        tabListener.hideAllTabs()
        if (cartClosetListener.isPriceDropCart) {
            MiscUtils.pushButtonTap(AnalyticsManager, "Screen load", "Price_Drop", "bag screen")
            cartClosetListener.isPriceDropCart = false
        }
        // Clearing this lets the checkout step-1 event fire again after each resume.
        checkoutStep1EventCalled = false
        checkoutSourceName = eCommerceEvents.prevScreen
        checkoutSourceId = eCommerceEvents.prevScreenType
        if (bagUpdateTimer != null) {
            bagUpdateTimer?.cancel()
            bagUpdateTimer = null
        }
        // The referee delegate is built only outside luxe, and only when loginContainerView is
        // set.
        if (!LuxeUtil.isLuxeEnabled()) {
            loginContainerView?.let { refereeUIDelegate = RefereeUIDelegate(it, "bag screen") }
        }
        // Key events reach only a focused view, so the root is made focusable and given focus
        // before the D-pad listener is attached.
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener(DpadKeyListener(this, 3))
        }
    }

    override fun onSimilarItemClicked(similarProduct: Product, index: Int) {
        cartViewModel.onSimilarItemClicked(index, similarProduct)
    }

    override fun onSizeSelected(optionItem: ProductOptionItem?, selectedSize: String?) {
        val cartCount = appPreferences.cartCount
        Timber.d("Selected size%s", selectedSize)
        // A cart count of 0 tags the event with the "Empty Cart" label.
        if (cartCount == 0) {
            AnalyticsHelper.pushButtonTapEvent("Size selection/", selectedSize, AnalyticsManager.getInstance().gtmEvents, "Closet Button/Empty Cart", "bag screen")
        } else {
            AnalyticsHelper.pushButtonTapEvent("Size selection/", selectedSize, AnalyticsManager.getInstance().gtmEvents, "Closet Button", "bag screen")
        }
    }

    override fun onStop() {
        super.onStop()
        Message()
        val newMsg = Message()
        newMsg.what = 1004
        AnalyticsGAEventHandler.getInstance().sendMessage(newMsg)

    }

}
