package com.vallelia.ajio.pdprefresh.fragments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.bottompopup.BankOffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopNewFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopupFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.plp.PlpGAEnum
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import unnamed.BundleHelper
import unnamed.ButtonAnalyticsHelper
import unnamed.ScreenNameHelper
import unnamed.StringHelper

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter,
    PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback,
    OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener,
    OnProductClickListener, onFragmentBackClickListener, LuxeFooterClickListener,
    BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener,
    SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener,
    BannerClickListner , StylishIdeasCallback, DiscoverBrandCallback {

    override fun onMoreBankOfferClick() {
        // Every handler here clears this flag before it opens a sheet, popup or another page, and
        // onPause clears it too. Nothing shown ever sets it back to true.
        exitIntentCheckEnabled = false

        ButtonAnalyticsHelper.pushButtonTap(AnalyticsManager.Companion, "button clicked", "more_bank_offers", "pdp screen")

        if (ConfigUtils.isOffersAndCouponMergeOn()) {
            val bundle = Bundle()
            bundle.putString(customEvents.PRODUCT_ID, productCode)
            bundle.putString(customEvents.PRODUCT_NAME, product?.name)
            customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTION,
                "bank offers mini card - more bank offers",
                "+" + (bankOffer?.allBankOffer?.let {
                    (it.size - 1)
                }).toString() + " More Offers ",
                "product_details_interactions",
                "pdp screen",
                "pdp screen",
                eCommerceEvents.prevScreen, bundle,
                eCommerceEvents.prevScreenType)
        }
        // fragmentManager is null when the fragment is not attached, and then no popup is shown.
        val fragmentManager = this.fragmentManager
        fragmentManager?.let {
            // The popup factory takes an ArrayList, so the offer list is cast to one.
            val fragment = BankOffersPopupFragment.newInstance(bankOffer?.allBankOffer as ArrayList<BankOfferItem>)
            // This fragment is set as the target so the popup can return its result here. Request
            // code 1002 marks the bank-offer popup, and 1001 marks both coupon popups.
            fragment.setTargetFragment(this, 1002)
            fragment.show(it, "POP_PDP_BANK_OFFER")
        }
    }

    override fun onMoreProductClick(offersPromotion: ArrayList<ProductPromotion>?) {
        exitIntentCheckEnabled = false

        if (ConfigUtils.isOffersAndCouponMergeOn()) {
            val bundle = Bundle()
            bundle.putString(customEvents.PRODUCT_ID, productCode)
            bundle.putString(customEvents.PRODUCT_NAME, product?.name)
            customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTION,
                "coupons mini card - more coupons",
                "+" + (offersPromotion?.let {
                    (it.size - 1)
                }).toString() + " More Offers",
                "product_details_interactions",
                "pdp screen",
                "pdp screen",
                eCommerceEvents.prevScreen, bundle,
                eCommerceEvents.prevScreenType)

        }
        val fragmentManager = this.fragmentManager
        fragmentManager?.let {
            // The merged-offers popup is used only when the merge flag is on and the page is not
            // Luxe. Luxe always gets the older popup.
            if (ConfigUtils.isOffersAndCouponMergeOn() && !isLuxeEnabled) {
                val fragment = OffersPopNewFragment.newInstance(offersPromotion)
                fragment.setTargetFragment(this, 1001)
                fragment.show(it, "POP_PDP_OFFER")
            } else {
                val fragment = OffersPopupFragment.newInstance(offersPromotion)
                fragment.setTargetFragment(this, 1001)
                fragment.show(it, "POP_PDP_OFFER")
            }
        }
    }

    override fun onOfferDescriptionClick(productPromotion: ProductPromotion?) {
        if(productPromotion == null) return
        exitIntentCheckEnabled = false
        // The static PlpDelegate state is set before the listener is called, so it is already in
        // place when the listener runs.
        PlpDelegate.plpGAEnum = PlpGAEnum.PLP_COUPON
        PlpDelegate.plpSourceStr = productPromotion.code
        productPromotion.title?.let {
            if (it.isNotEmpty()) {
                AnalyticsManager.instance.gtmEvents.pushEvent(
                    "Offer_" + UiUtils.fromHtml(it.trim { ch -> ch <= ' ' }.toString()),
                    "PDP: Click",
                    "offerclick (App)",
                    "pdp screen")
            } else {
                AnalyticsManager.instance.gtmEvents.pushEvent(
                    "Offer_",
                    "PDP: Click",
                    "offerclick (App)",
                    "pdp screen")
            }
        } ?: run {
            AnalyticsManager.instance.gtmEvents.pushEvent(
                "Offer_",
                "PDP: Click",
                "offerclick (App)",
                "pdp screen")
        }

        customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
            "view all product click",
            "",
            "pdp_view_all_product_click",
            "pdp screen","pdp screen",
            prevScreenName, null, prevScreenType)

        productDetailListener.onOfferDescriptionClick(productPromotion)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.closet_menu_pdp -> {
                val closetBtnBundle = Bundle()
                // The status is "non-empty" when the stored cart count is above 0, otherwise
                // "empty". Reading appPreferences builds it on first use with requireContext().
                closetBtnBundle.putString("cart_status", (appPreferences.value.cartCount > 0).let { if (it) "non-empty" else "empty" })
                customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, customEvents.EA_NAV_CLICK_HEADER,
                    "Closet Button",
                    customEvents.EN_NAV_CLICK, ScreenNameHelper.getScreenName(AnalyticsManager.Companion),
                    ScreenNameHelper.getScreenName(AnalyticsManager.Companion),
                    prevScreenName,
                    null, prevScreenType)

                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    "Header Click", "Proceed to Closet",
                    "pdp screen", BundleHelper.convert(closetBtnBundle)
                )
                cartClosetListener.openClosetFromMenu()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        exitIntentCheckEnabled = false
        // Before API 24 there is no multi-window mode, so a paused fragment is not visible. On
        // those versions playback is released here at once. Newer versions skip this block.
        if (Util.SDK_INT <= 23) {
            ajioVideoPlayer.releaseMediaPlayerListKyp()
            val currAction = MediaAction.STOP
            // Other components in the app can react to this local broadcast with the STOP action.
            val intent = Intent("media_stop_notification")
            intent.putExtra("action_type", currAction)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
    }

    var isLuxeEnabled: Boolean = false
    override fun onRateAProductButton() {
        exitIntentCheckEnabled = false
        // A new rating starts at 0. The image is the first product image, or null when there are
        // none.
        val ratingsModel = RatingsModel(product?.brandName,
            product?.name, prodImages()?.getOrNull(0)?.url,
            0f, productCode, SourcePage.PDP.name, null, null, product?.brickName)
        val ratingBottomSheetFragment = RatingBottomSheetFragment.newInstance(ratingsModel)
        // The child fragment manager ties the sheet to this fragment's lifecycle.
        ratingBottomSheetFragment.show(childFragmentManager, "RatingBottomSheetFragment")
    }

    override fun onReadMoreClick() {
        exitIntentCheckEnabled = false
        context?.let {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "about_brand",
                "about_brand_pdp",
                "pdp screen")
            val mBottomSheetDialog = BottomSheetDialog(it)
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mBottomSheetDialog.setContentView(R.layout.brand_desc_bottom_sheet_view)
            val mBottomSheetCancelLayout = mBottomSheetDialog.findViewById<View>(R.id.brand_desc_cancel_layout)
            val mBottomSheetCancelIv = mBottomSheetDialog.findViewById<View>(R.id.brand_desc_cancel_iv)
            mBottomSheetCancelLayout?.setOnClickListener { mBottomSheetDialog.dismiss() }
            mBottomSheetCancelIv?.setOnClickListener { mBottomSheetDialog.dismiss() }
            val mBottomSheetTitleTv = mBottomSheetDialog.findViewById<TextView>(R.id.brand_desc_bottom_sheet_title_tv)
            val mBottomSheetDescTv = mBottomSheetDialog.findViewById<TextView>(R.id.brand_desc_bottom_sheet_desc_tv)
            val brandName = productViewModel.getProduct()?.getFnlColorVariantData()?.getBrandName()
            val desc = productViewModel.getProduct()?.getFnlColorVariantData()?.getDescriptionV2()
            mBottomSheetTitleTv?.text = brandName
            mBottomSheetDescTv?.text = desc
            // The sheet is forced to expand when shown, so the whole brand description is visible
            // instead of the collapsed peek height.
            mBottomSheetDialog.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            mBottomSheetDialog.show()
        }
    }

    override fun onRecentlyViewedItemClick(productColorGroup: String, clickedProduct: Product, position: Int) {
        // The tap is only reported when the colour group is non-empty. The parameter is non-null,
        // so this is in effect an emptiness check.
        if (!productColorGroup.isNullOrEmpty()) {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                StringHelper.concat("Recently Viewed/Product_click/", position),
                clickedProduct.name,
                "pdp screen")
        }
        // The global Luxe mode is set from the clicked product's store type before its details
        // page is added, so the new page opens in the matching mode.
        if (clickedProduct.storeType) {
            LuxeUtil.setLuxe(true)
        } else {
            LuxeUtil.setLuxe(false)
        }
        val pdpExtra = PDPExtras.Builder().product(clickedProduct).build()
        productDetailListener.addProductDetailsFragment(pdpExtra)
    }

    private lateinit var productDetailListener: ProductDetailListener
    private lateinit var cartClosetListener: CartClosetListener
    private lateinit var ajioVideoPlayer: AjioMultiVideoPlayer
    private val trackedItems: HashSet<String> = HashSet()
    private var exitIntentCheckEnabled: Boolean = true
    var bankOffer: BankOffer? = null
    private val eCommerceEvents: NewEEcommerceEventsRevamp = NewEEcommerceEventsRevamp()
    private val customEvents: NewCustomEventsRevamp = NewCustomEventsRevamp()
    /**
     * The preferences are created lazily because requireContext() throws until the fragment is
     * attached.
     */
    private val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences(requireContext()) }
    private var prevScreenName: String? = null
    private var prevScreenType: String? = null
}
