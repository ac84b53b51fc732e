package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartQuantityUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSizeUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartPromotionClick
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsHelper
import unnamed.BundleParcelableListReader

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment,
    WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
    OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    var homeListener: HomeListener? = null
    var quantityUpdateSVM: CartQuantityUpdateSVM? = null
    var sizeUpdateSVM: CartSizeUpdateSVM? = null
    var cartCouponSVM: CartCouponSVM? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var activityFragmentListener: ActivityFragmentListener? = null
    var toolbarListener: ToolbarListener? = null
    var tabListener: TabListener? = null
    var cartClosetListener: CartClosetListener? = null
    var loginListener: LoginListener? = null
    lateinit var plpListener: PLPListener
    var productDetailListener: ProductDetailListener? = null
    lateinit var cartViewModel: NewCartViewModel
    var checkoutSourceName: String? = null
    var addressDependentItems: ArrayList<Any>? = null
    val addressRequestCode: Int
    val nsOosReceiver: NsOosReceiver = NsOosReceiver(this)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Any result other than RESULT_OK is dropped for every request code, so a cancelled screen
    // never reloads or changes the cart.
    if (resultCode != Activity.RESULT_OK) return
    // A SHOW_PLP_PAGE extra wins over the request code: the listing opens and no request-specific
    // handling runs.
    if (data?.extras != null && data.extras?.containsKey("SHOW_PLP_PAGE") == true) {
      plpListener.launchPlp(data)
      return
    }
    // Branches are tried in order, so if addressRequestCode equals one of the constants above,
    // that earlier branch handles it instead.
    when (requestCode) {
      26 -> fetchAddressesIfNeeded()
      3 -> {
        if (data != null && data.extras != null) {
          val couponAppliedSuccessfully = data.getBooleanExtra("CouponAppliedSuccessfully", false)
          val couponDiscountValue = data.getStringExtra("COUPON_DISCOUNT_VALUE")
          if (couponAppliedSuccessfully) {
            // The first-purchase flag is overwritten on every successful apply, but the coupon
            // code is only replaced when the flag is true; otherwise the previous code stays.
            cartCouponSVM?.isFirstPurchaseCoupon =
              data.getBooleanExtra("IS_FIRST_PURCHASE_COUPON_APPLIED", false)
            if (cartCouponSVM?.isFirstPurchaseCoupon == true) {
              cartCouponSVM?.couponCode = data.getStringExtra("COUPON_CODE")
            }
            // A null or empty discount falls back to a generic message, wrapped in
            // acc_alert_message as the second toast argument.
            if (TextUtils.isEmpty(couponDiscountValue)) {
              val couponString = UiUtils.getString(R.string.coupon_applied_success_refresh)
              val message = String.format(UiUtils.getString(R.string.acc_alert_message), couponString)
              showToast(couponString, message)
            } else {
              val couponString = UiUtils.getString(R.string.coupon_applied_text, couponDiscountValue)
              showToast(couponString, null)
            }
            // Set before the reload so that the reload sees it.
            cartViewModel.pushCleverTapEvent = true
            loadCartData()
          }
        }
      }
      4 -> {
        // Reloads only when the in-memory unit count differs from the stored count; a missing cart
        // counts as 0.
        if ((cartViewModel.cart?.getTotalUnitCount() ?: 0) != appPreferences.cartCount) {
          loadCartData()
        }
      }
      40 -> {
        if (data?.extras != null && data.hasExtra("BUNDLE_CART_ADDRESS")) {
          // From API 33 the address is read through the helper; older versions use
          // getSerializableExtra, and the safe cast yields null on a type mismatch.
          val address: CartDeliveryAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleParcelableListReader.readCartAddress(data) as CartDeliveryAddress?
          } else {
            data.getSerializableExtra("BUNDLE_CART_ADDRESS") as? CartDeliveryAddress
          }
          // Skips everything when the id is unchanged and no edit difference is found. Two null
          // ids also compare equal here.
          if (cartViewModel.cart?.deliveryAddress?.id == address?.id &&
              !CartUtils.checkAddressEditDifference(cartViewModel.cart?.deliveryAddress, address)
          ) {
            return
          }
          // The address is pushed to the EDD config and the cart before the reload, and the
          // dependent items are reset to an empty list so stale entries are not reused.
          addDeliveryAddress(address)
          CartEddConfigInitializer.setDefaultDeliveryAddress(address)
          cartViewModel.cart?.deliveryAddress = address
          addressDependentItems = ArrayList()
          loadCartData()
        }
      }
      1001 -> {
        if (data != null && data.hasExtra("DELETE_CART_ENTRY")) {
          val cartEntry: CartEntry? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleParcelableListReader.readCartEntry(data) as CartEntry?
          } else {
            data.getSerializableExtra("DELETE_CART_ENTRY") as? CartEntry
          }
          // Without MOVE_TO_CLOSET the entry is deleted; a null entry is passed on either way.
          if (data.getBooleanExtra("MOVE_TO_CLOSET", false)) {
            addToCloset(cartEntry)
          } else {
            deleteCartEntry(cartEntry)
          }
        }
      }
      1002 -> {
        sizeUpdateSVM?.let { vm ->
          updateCart(vm.getProductQuantityValue(), vm.getCartEntry(), vm.getSelectedProductOptionVariant())
        }
      }
      1003 -> {
        quantityUpdateSVM?.let { vm ->
          val selectedQuantity = vm.getProductQuantityValue()
          val cartEntry = vm.getCartEntry()
          // Entries lacking an entry number or product code are ignored; the !! below rely on this
          // check.
          if (cartEntry?.entryNumber != null && cartEntry.product?.code != null) {
            // Recorded before the request so the result can be matched to the requested quantity.
            cartViewModel.quantityToBeUpdated = selectedQuantity
            cartViewModel.updateItemCountForProduct(selectedQuantity, cartEntry.entryNumber!!, cartEntry.product!!.code!!)
          }
        }
      }
      1004 -> {
        // A pending out-of-stock entry is deleted once and then cleared, so the next 1004 result
        // reloads the cart instead.
        if (cartViewModel.cartEntryOOSSimilar != null) {
          deleteCartEntry(cartViewModel.cartEntryOOSSimilar)
          cartViewModel.cartEntryOOSSimilar = null
        } else {
          loadCartData()
        }
      }
      addressRequestCode -> loadCartData()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Each cast throws at attach time if the host lacks that interface; the first missing one is
    // the one reported.
    activityFragmentListener = context as? ActivityFragmentListener
      ?: throw ClassCastException("$context Must implement ActivityFragmentListener")
    toolbarListener = context as? ToolbarListener
      ?: throw ClassCastException("$context must implement ToolbarListener")
    homeListener = context as? HomeListener
      ?: throw ClassCastException("$context must implement HomeListener")
    tabListener = context as? TabListener
      ?: throw ClassCastException("$context must implement TabListener")
    cartClosetListener = context as? CartClosetListener
      ?: throw ClassCastException("$context must implement CartClosetListener")
    loginListener = context as? LoginListener
      ?: throw ClassCastException("$context must implement LoginListener")
    plpListener = context as? PLPListener
      ?: throw ClassCastException("$context must implement PLPListener")
    productDetailListener = context as? ProductDetailListener
      ?: throw ClassCastException(
        "$context Must implement ProductDetailListener"
      )
    // Registered on every attach, for in-process "REMOVE_NS_OOS" broadcasts only.
    LocalBroadcastManager.getInstance(context).registerReceiver(nsOosReceiver, IntentFilter("REMOVE_NS_OOS"))
  }

  override fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?) {
    // With the flag off, a banner click does nothing: no analytics and no navigation.
    if (ConfigUtils.clickableFlagForCartBanner) {
      // The size is sent as width*height, e.g. "360*120"; a null banner URL is sent as "".
      AnalyticsManager.instance.getNewEEcommerceEventsRevamp().pushEECustomForTab(AnalyticsHelper.currentScreenName(AnalyticsManager), this.checkoutSourceName,
        banner.bannerUrl?:"", "${banner.width}*${banner.height}", bannerIndex.toString(), true, null, true)
      // Analytics is pushed even when there is no hotspot URL; only navigation is skipped.
      if (!hotspotUrl.isNullOrEmpty())
        DeepLinkResolver.getInstance().setPageLink(activity, hotspotUrl)
    }
  }

  override fun onCartPromotionClick(cartPromotionClick: CartPromotionClick?) {
    if (parentFragment is CartFragment && cartPromotionClick != null) {
      AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
        cartPromotionClick.action,
        cartPromotionClick.label,
        "bag screen"
      )
      // The sheet is closed and its reference dropped before navigating away.
      if (bottomSheetDialog?.isShowing == true) {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
      }
      DeepLinkResolver.getInstance().setPageLink(
        activity,
        cartPromotionClick.url,
        DataConstants.TAB_STACK_PARENT_TYPE_CART,
        (parentFragment as CartFragment?), R.id.cart_container)
    }
  }
}
