package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartListQuantityUpdateBottomSheetRefresh
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartQuantityUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.payment.fragment.InternalWalletBottomFragment
import com.vallelia.ajio.payment.fragment.InternalWalletDescBottomFragment
import com.vallelia.ajio.payment.fragment.LPInfoBottomSheetFragment
import com.vallelia.ajio.payment.fragment.VerifyOtpBottomSheetFragment
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import timber.log.Timber
import unnamed.AnalyticsHelper

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener,
        FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
        OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
        OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    // <editor-fold desc="**Fields**">

    lateinit var cartViewModel : NewCartViewModel
    var quantityUpdateSvm: CartQuantityUpdateSVM? = null
    lateinit var tabListener: TabListener
    var customToolbarViewMerger: CustomToolbarViewMerger? = null
    var toolbar: Toolbar? = null
    var toolbarTitle: TextView? = null
    var dialog: Dialog? = null
    val customEvents: NewCustomEventsRevamp = AnalyticsManager.instance.getNewCustomEventsRevamp()
    var checkoutSourceName: String? = null
    var checkoutSourceId: String? = null
    var cartReloadPending = false
    var addressDependentItems: ArrayList<Any>? = null

    // Dialog type that opens the cart item limit dialog
    val productLimitDialogType: Int
    val addressRequestCode: Int

    // </editor-fold>

    // <editor-fold desc="**Event Handlers**">

    override fun selectTab(tabCode: Int) {
        // Tab codes other than 0 and 2 are ignored.
        when (tabCode) {
            0 -> {
                tabListener.setSelectedTab(0)
            }
            2 -> {
                // The closet sheet opens in its empty-bag mode only when the bag has no entries, a
                // bag total that truncates to zero (a missing total counts as zero),
                // wishlist-on-cart on and Luxe off; every other case opens it in normal mode.
                if (cartViewModel.getCart()?.entries.isNullOrEmpty() &&
                        (cartViewModel.getCart()?.bagTotal?.toInt() ?: 0) == 0 &&
                        isWishlistOnCartEnabled() && !LuxeUtil.isLuxeEnabled()) {
                    showClosetBottomSheet(true)
                } else {
                    showClosetBottomSheet(false)
                }
            }
        }
    }

    override fun sendNewCustomEvent(
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        eventName: String,
        checkoutProperties: Bundle?
    ) {
        // Both screen fields are fixed to the bag screen. The checkout source name and id are
        // whatever was last assigned and may be null.
        customEvents.newPushCustomEvent(
            eventCategory,
            eventAction,
            eventLabel,
            eventName,
            "bag screen",
            "bag screen",
            checkoutSourceName,
            checkoutProperties,
            checkoutSourceId
        )
    }

    fun setCart(cart : Cart?) {
        // If the view model is not initialized yet, the passed cart is dropped and nothing
        // reloads.
        if(this::cartViewModel.isInitialized){
            cartViewModel.setCart(cart)
            // Refresh the address-dependent data when the cart's delivery address changed
            if(cartViewModel.getCart()?.deliveryAddress?.id != CartEddConfigInitializer.getDefaultDeliveryAddress()?.id ||
                    CartUtils.checkAddressEditDifference(cartViewModel.getCart()?.deliveryAddress, CartEddConfigInitializer.getDefaultDeliveryAddress())) {
                // A fresh list replaces the previous address-dependent items. Storing the address
                // as the default makes a later call with the same unedited address skip this
                // block.
                cartViewModel.getCart()?.deliveryAddress?.let {
                    addressDependentItems = ArrayList()
                    addDeliveryAddress(it)
                    CartEddConfigInitializer.setDefaultDeliveryAddress(it)
                }
            }
            // The flag is set before loading so the load can tell this is a reload.
            cartReloadPending = true
            loadCartData()
        }
    }

    var restoredProducts: ArrayList<String> = ArrayList()


    override fun showAjioWalletDialog(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        // Failures while opening the sheet are logged and swallowed, so the caller gets no error.
        try {
            if (paymentInstrumentInfo != null && isAdded){
                // The sheet receives the net payable as it is at the moment it opens.
                val netPayable = getNetPayable()
                InternalWalletBottomFragment.newInstance(paymentInstrumentInfo, netPayable).show(childFragmentManager, "InternalWalletBottomFragment")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun showBottomSheetForOOSItems() {
        // Prevents a second out-of-stock sheet while one is already attached.
        if (removeAllBottomSheet != null && removeAllBottomSheet!!.isAdded) {
            return
        }
        removeAllBottomSheet = RemoveAllCartBottomSheetFragment().apply {
            setOnCartClickListener(this@NewCartListFragment)
        }
        val bundle = Bundle()
        bundle.putSerializable(RemoveAllCartBottomSheetFragment.OOS_LIST_BUNDLE_KEY, getOOSInventoryProduct())
        removeAllBottomSheet?.arguments = bundle
        // Shown on the activity's fragment manager, not this fragment's.
        removeAllBottomSheet?.show(requireActivity().supportFragmentManager, "RemoveAll")
    }

    override fun showDialog(cartEntry: CartEntry?, size: String?, dialogType: Int) {
        when (dialogType) {
            1 -> {
                cartEntry?.let {
                    showLoader()
                    // The same entry is stored as both the delete and closet target before the
                    // size lookup, which can then remove it from the bag or move it to the closet.
                    cartViewModel.deleteEntry = it
                    cartViewModel.closetEntry = it
                    cartViewModel.loadProductSize(it)
                }
            }
            2 -> showDeleteBottomSheet(cartEntry, size,"instock")

            3 -> {
                cartEntry?.let {
                    // Nothing opens when quantityUpdateSvm is null. The quantity and stock values
                    // are truncated to Int.
                    quantityUpdateSvm?.apply {
                        this.cartEntry = it
                        productQuantityValue = it.quantity.toInt()
                        maxQuantityInStock = it.inventoryQty.toInt()
                        initialQuantity = it.quantity.toInt()
                        val productQuantityDialog = CartListQuantityUpdateBottomSheetRefresh()
                        productQuantityDialog.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                        productQuantityDialog.setTargetFragment(this@NewCartListFragment, 1003)
                        // requireParentFragment() throws if this fragment has no parent, so this
                        // dialog needs the cart to be hosted in another fragment. Results come
                        // back with request code 1003.
                        productQuantityDialog.show(requireParentFragment().childFragmentManager, "Quantity Update Dialog")
                    }
                }
            }
            // This branch is checked after 1, 2 and 3, so if productLimitDialogType equals one of
            // them, the earlier branch runs instead.
            productLimitDialogType -> {
                // Skipped when the fragment is detached or the activity is finishing, since a
                // Dialog needs a live activity.
                if (activity != null && !requireActivity().isFinishing) {
                    dialog = Dialog(requireActivity())
                    dialog!!.setContentView(R.layout.dialog_cartitem_limit_exceeded)
                    val btnOk = dialog!!.findViewById<AjioCenterDrawableButton>(R.id.cart_item_movetocloset)
                    val tvClose = dialog!!.findViewById<AjioTextView>(R.id.iv_cartitem_limitexceeed_close)
                    tvClose.setOnClickListener { dialog?.dismiss() }
                    btnOk.setOnClickListener {
                        dialog?.dismiss()
                        toClosetAndDeleteCartEntry(cartEntry)
                    }
                    dialog!!.show()
                    UiUtils.setAlertDialogWidth(dialog!!)
                }
            }
        }
    }

    override fun showInternalWalletDialogDesc(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        try {
            if (paymentInstrumentInfo != null && isAdded)
                InternalWalletDescBottomFragment.newInstance(paymentInstrumentInfo).show(childFragmentManager, "InternalWalletDescBottomFragment")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun showLoyaltyInfoFragment() {
        try {
            if (isAdded)
                LPInfoBottomSheetFragment().show(childFragmentManager, "LPInfoBottomSheetFragment")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun showVerifyOTPBottomSheet() {
        if (isAdded && activity != null) {
            val bottomSheetFragment = VerifyOtpBottomSheetFragment()
            bottomSheetFragment.setTargetFragment(this, addressRequestCode)
            bottomSheetFragment.setIsWalletClicked(true)
            if (fragmentManager != null) {
                bottomSheetFragment.show(fragmentManager!!, "VerifyOtpBottomSheetFragment")
            }
        }
        // This event is sent even when the sheet was not shown because the fragment was detached.
        AnalyticsManager.instance.getNewCustomEventsRevamp().newPushCustomEvent(
            "Fraud engine",
            "bag_screen_otp_validation",
            "",
            "OTP_VALIDATION_fraud_engine_response",
            "bag screen",
            prevScreenType = AnalyticsHelper.getPrevScreenType(AnalyticsManager)
        )
    }

    override fun toClosetAndDeleteCartEntry(cartEntry: CartEntry?) {
        cartEntry?.let {
            showLoader()
            // Offline, the item is only deleted from the bag and is not saved to the closet. The
            // loader shows in both paths.
            if(isUserOnline()) {
                cartViewModel.deleteEntry = cartEntry
                cartViewModel.closetEntry = cartEntry
                cartViewModel.moveToClosetAndDelete(cartEntry, cartEntry)
            } else{
                deleteCartEntry(cartEntry)
            }
        }
    }

    var removeAllBottomSheet: RemoveAllCartBottomSheetFragment? = null
    var emptyCartViewDelegate: EmptyCartViewDelegate? = null

    // </editor-fold>

}
