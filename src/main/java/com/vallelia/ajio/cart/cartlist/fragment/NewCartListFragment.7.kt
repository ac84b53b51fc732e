package com.vallelia.ajio.cart.cartlist.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartEntryDeleteBottomSheetRefresh
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartDeleteSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.payment.activity.CheckoutAddressActivity
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AnalyticsManagerExt

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface,
    IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    private lateinit var cartViewModel: NewCartViewModel
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var removeAllBottomSheet: RemoveAllCartBottomSheetFragment? = null
    private var bagTitleView: AjioTextView? = null
    private var cartRecyclerView: RecyclerView? = null
    private var homeListener: HomeListener? = null
    private var emptyView: View? = null
    private var emptyCartViewDelegate: EmptyCartViewDelegate? = null
    private var toolbarViewMerger: CustomToolbarViewMerger? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var currentScreenName: String? = null
    private var activityFragmentListener: ActivityFragmentListener? = null
    private lateinit var loginListener: LoginListener
    private lateinit var closetViewModel: NewClosetViewModel
    private var changeAddressSource: String? = null
    private var checkoutSourceName: String? = null
    private var checkoutSourceId: String? = null

    private var cartClosetSvm: CartClosetSVM? = null

    private val mApplication by lazy { requireActivity().application }

    /**
     * Clears the derived lists and the product list before processing, so out-of-stock and
     * pending-update items from the previous cart do not carry over into the new one.
     */
    private fun updateCart(cart: Cart?) {
        cartViewModel.cart = cart
        cartViewModel.oosInventoryProduct.clear()
        cartViewModel.productsToBeUpdated.clear()
        cartViewModel.productsList = ProductsList()
        cartViewModel.processCartData()
    }

    private fun trackLoggedInStatus() {
        AnalyticsManager.getInstance().ga.trackCustomDimension(cartViewModel.loggedInStatus, "LoggedInStatus", "LoggedInStatus", "bag screen")
    }

    /**
     * Hides the subtitle when the cart is empty or the view model is not yet set. One unit and
     * several units use different string resources.
     */
    private fun updateSubtitle() {
        // This may run before cartViewModel is assigned. The isInitialized check avoids
        // UninitializedPropertyAccessException and treats that case as 0 units.
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        var cartSubtitle = ""
        if (count > 0) {
            cartSubtitle = if (count == 1) {
                UiUtils.getString(R.string.bag_sub_title_one_luxe, count)
            } else {
                UiUtils.getString(R.string.bag_sub_title_multiple_luxe, count)
            }
        }

        if (cartSubtitle.isEmpty()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.text = cartSubtitle
            titleView?.visibility = View.VISIBLE
        }
    }

    private fun updateToolbarTitle() {
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        var cartTitle: String
        if (count > 0) {
            cartTitle = if (count == 1) {
                UiUtils.getString(
                    R.string.bag_count_one_title_refresh,
                    count
                )
            } else {
                UiUtils.getString(
                    R.string.bag_count_multiple_title_refresh,
                    count
                )
            }
        } else {
            cartTitle = UiUtils.getString(
                R.string.empty_bag_title_refresh
            )
        }

        // The count part, from "(" on, gets its own typeface
        val typefaceSpan = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 9))
        // Styling only happens when "(" appears after the first character. For a title like "Bag
        // (3)", index is 4 and the span covers 4..7. A title with no "(" is set as plain text.
        val index = cartTitle.indexOf("(")
        if (index > 0) {
            val endIndex = cartTitle.length
            if (endIndex > 0) {
                val spannableString = SpannableString(cartTitle)
                spannableString.setSpan(typefaceSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                toolbarViewMerger?.setTitleText(spannableString)
            } else {
                toolbarViewMerger?.setTitleText(cartTitle)
            }
        } else {
            toolbarViewMerger?.setTitleText(cartTitle)
        }

        // Screen readers take the title from floatTitleTv. headerTitleTv is excluded, so the title
        // is not announced twice.
        toolbarViewMerger?.floatTitleTv?.contentDescription = cartTitle
        toolbarViewMerger?.headerTitleTv?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun showDeleteBottomSheet(
        cartEntry: CartEntry,
        deleteSize: String?,
        reasonForRemoval: String?
    ) {
        // Requires both this fragment and its parent to be attached, because the view model and
        // the dialog's fragment manager both come from the parent.
        if (parentFragment?.isAdded == true && isAdded) {

            try {
                // CartDeleteSVM is scoped to the parent fragment, so the dialog shown in the
                // parent's child fragment manager reads the same instance. Its fields must be
                // filled before show().
                val parentViewModelProvider = ViewModelProvider(requireParentFragment())
                val cartDeleteSVM =
                    parentViewModelProvider.get(
                        CartDeleteSVM::class.java
                    )
                cartDeleteSVM.cartEntries = cartViewModel.cart?.entries
                cartDeleteSVM.deleteCartEntry = cartEntry
                cartDeleteSVM.deleteSize = deleteSize
                val dialog = CartEntryDeleteBottomSheetRefresh()
                dialog.reasonForRemoval = reasonForRemoval
                dialog.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                dialog.setTargetFragment(this, 1001)
                dialog.show(requireParentFragment().childFragmentManager, "Delete Dialog")
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    private fun showClosetBottomSheet(cartToCloset: Boolean) {
        val isUserOnline = isUserOnline()
        // Offline users get the login dialog instead of the closet sheet.
        if (!isUserOnline) {
            loginListener.showLoginDialog("source - closet", 6)
            return
        }
        val parent = parentFragment
        if (parent != null && isAdded) {
            // If cartClosetSvm is null, the sheet opens without the cart entries being handed
            // over.
            cartClosetSvm?.cartEntry = cartViewModel.cart?.entries
            val dialog = HalfClosetBottomSheetRefresh.newInstance(cartToCloset)
            dialog.show(parent.childFragmentManager, "Closet_bottom_sheet")
        }
    }

    private val isWishlistOnCartEnabled: Boolean
        get() {
            // Read from remote config on every access, not cached.
            val configManager =
                ConfigManager.getInstance(
                    mApplication as Application
                )
            return configManager.configProvider.getBoolean("show_wishlist_on_cart")
        }

    override fun addToCloset(cartEntry: CartEntry?) {
        val isUserOnline = isUserOnline()
        if(!isUserOnline){
            loginListener.showLoginDialog("source - add to closet", 6)
        } else {
            // A null entry is ignored. deleteEntry is set before the move so the view model knows
            // which entry to remove afterwards.
            cartEntry?.let {
                showLoader()
                cartViewModel.deleteEntry = it
                cartViewModel.setClosetEntry(it)
                cartViewModel.moveToClosetAndDelete(it, it)
            }
        }
    }

    override fun addToBag(product: Product?, variant: ProductOptionItem?) {
        // Login state here comes from closetViewModel, not from isUserOnline().
        if (!closetViewModel.isUserOnline) {
            loginListener.showLoginDialog("source - cart", 6)
        } else {
            val cartCount = appPreferences.cartCount
            Timber.d("Bag Count%s", cartCount)
            // The analytics action differs when the bag count is 0, to separate adds into an empty
            // cart.
            if (cartCount == 0) {
                AnalyticsManagerExt.trackEvent(AnalyticsManager.Companion, "Closet Button/Empty Cart", "Added to Bag", "bag screen")
            } else {
                AnalyticsManagerExt.trackEvent(AnalyticsManager.Companion, "Closet Button", "Added to Bag", "bag screen")
            }
            currentScreenName = variant?.code
            // product must be non-null, or the !! throws.
            closetViewModel.setSelectedProduct(product!!)
            val commercialType = variant?.commercialType
            // The add-to-cart call only happens when a variant with a code exists. A missing
            // commercial type is passed as an empty string.
            if (variant != null) {
                val code = variant.code
                if (code != null) {
                    val imsBatchId = UiUtils.extractImsBatchId(variant)
                    closetViewModel.addToCart(code, imsBatchId, commercialType ?: "")
                }
            }
        }
    }

    override fun dodShowQuantityUpdateDialog() {
        // Skipped when the fragment has no context, such as after it is detached.
        context?.let {
            val dodQuantityUpdateBottomSheet = BottomSheetDialog(requireContext())
            dodQuantityUpdateBottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dodQuantityUpdateBottomSheet.setContentView(R.layout.dod_bottom_sheet_pop_up_view)
            // Not cancelable, so only the OK button dismisses it.
            dodQuantityUpdateBottomSheet.setCancelable(false)
            dodQuantityUpdateBottomSheet.findViewById<LinearLayout>(R.id.dod_bottom_sheet_pop_up_ends_in_layout)?.visibility = View.GONE
            dodQuantityUpdateBottomSheet.findViewById<TextView>(R.id.dod_bottom_sheet_pop_up_msg_tv)?.setText(R.string.dod_quantity_update_msg)
            dodQuantityUpdateBottomSheet.findViewById<TextView>(R.id.main_title)?.setText(R.string.dod_quantity_update_title)
            dodQuantityUpdateBottomSheet.findViewById<AjioTextView>(R.id.dod_bottom_sheet_pop_up_ok_tv)?.setOnClickListener { dodQuantityUpdateBottomSheet.dismiss() }
            // setupRatio runs once the sheet is shown, when its window exists.
            dodQuantityUpdateBottomSheet.setOnShowListener {
                setupRatio(dodQuantityUpdateBottomSheet)
            }
            dodQuantityUpdateBottomSheet.show()
        }
    }

    fun getBagTitle(): String {
        // Uses the same isInitialized guard as the toolbar title. 0 units gives the empty-bag
        // title.
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        return if (count > 0) UiUtils.getString(R.string.bag_count_title, count) else UiUtils.getString(R.string.empty_bag_title)
    }

    override fun deleteCartEntry(cartEntry: CartEntry?) {
        cartEntry?.let {
            showLoader()
            cartViewModel.deleteEntry = it
            cartViewModel.deleteProductFromCart(it)
        }
    }

    // Unboxes and forwards to the primitive overload
    override fun callBulkDelete(isClickedRemoveAll: Boolean?) {
        // A null argument throws at the !!.
        callBulkDelete(isClickedRemoveAll!!)
    }

    override fun cartChangeAddress() {
        cartGAEventsUtil?.sendChangeAddressEvent(changeAddressSource)
        val cartAddress = Intent(activity, CheckoutAddressActivity::class.java)
        // The current address is passed only when the cart has one. The result comes back under
        // request code 40.
        if (getCartData()?.deliveryAddress != null) {
            cartAddress.putExtra("SELECTED_ADDRESS", getCartData()?.deliveryAddress)
        }
        startActivityForResult(cartAddress, 40)
    }

    @SuppressLint("InflateParams")
    override fun displayAjioWalletInfoBottomSheet(value: String?) {
        // parentFragment is checked for null first so that requireParentFragment() cannot throw. A
        // null or empty value shows nothing.
        if (value != null && value.isNotEmpty() && parentFragment != null && requireParentFragment().isAdded && isAdded) {
            try {
                val ajioWalletInfoBTS = AjioWalletInfoBTS()
                val mBundle = Bundle()
                mBundle.putString("WALLET_INFO", value)
                ajioWalletInfoBTS.arguments = mBundle
                ajioWalletInfoBTS.show(requireParentFragment().childFragmentManager, "AjioWalletInfoBTS")
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    override fun callBulkMoveToWishList() {
        val isUserOnline = isUserOnline()
        if (!isUserOnline) {
            // When offline, the remove-all sheet is closed before the login dialog opens.
            removeAllBottomSheet?.dismissAllowingStateLoss()
            loginListener.showLoginDialog("source - move to closet", 6)
        } else {
            // Without a cart guid, no move request is sent, but the observer below is still
            // registered.
            if (cartViewModel.cart?.guid != null) {
                removeAllBottomSheet?.showProgressBar()
                cartGAEventsUtil?.sendOOSEvent("Move to wishlist", getCartData(), CartUtils.getCartSkusIds(getOOSInventoryProduct()))
                // The same config flag picks the V2 or legacy calls both here and for the cart
                // refresh after success.
                if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                    cartViewModel.getBulkMoveToWishListV2("bag screen", CartUtils.getCartSkusIdsArrayV2(getOOSInventoryProduct()))
                } else cartViewModel.getBulkMoveToWishList("bag screen", CartUtils.getCartSkusIdsArray(getOOSInventoryProduct()))
            }
            // The observer is removed only after a successful response. Errors and null results
            // just dismiss the sheet and leave it attached.
            cartViewModel.cartBulkMoveToWishListLD.observe(viewLifecycleOwner, {cartBulkMoveToWishList ->
                if (cartBulkMoveToWishList != null) {
                    if (!cartBulkMoveToWishList.isServerError && cartBulkMoveToWishList.error == null) {
                        cartViewModel.cartBulkMoveToWishListLD.removeObservers(viewLifecycleOwner)
                        cartGAEventsUtil?.sendOOSEvent("Move to wishlist Complete", getCartData(), CartUtils.getCartSkusIds(getOOSInventoryProduct()))
                        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                            // After a successful move, the cart is fetched again to show what
                            // remains.
                            cartViewModel.getCartV2("bag screen")
                        } else cartViewModel.getAllCartItems("bag screen", true)
                    } else {
                        removeAllBottomSheet?.dismissAllowingStateLoss()
                    }
                } else removeAllBottomSheet?.dismissAllowingStateLoss()
            })
        }
    }

    override fun assuredGiftDeeplink(plpLink: String) {
        DeepLinkResolver.getInstance().setPageLink(activity, plpLink, false)
    }
}
