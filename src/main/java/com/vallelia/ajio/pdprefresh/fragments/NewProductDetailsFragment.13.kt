package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdp.fragment.FreebiesBottomSheet
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StartAddToCartTimer
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPStylishCarouselModel_
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BundleUtils
import unnamed.CommonUtils

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter, PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener, OnProductClickListener, onFragmentBackClickListener, LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    override fun showFreeBiesPopUp() {
        val bottomSheetFragment = FreebiesBottomSheet
            .newInstance(getProductViewModel().product?.giftPromotion)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "FreebiesBottomSheet")
    }

    /**
     * Looks up the model registered with id 9005. If it is absent or is not the stylish carousel,
     * nothing scrolls.
     */
    override fun scrollToStyle() {
        val adapter = controller?.adapter as EpoxyControllerAdapter
        val item = adapter.getModelById(9005)
        item?.let {
            if(it is PDPStylishCarouselModel_){
                val position = adapter.getModelPosition(it)
                recyclerView?.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Only the highest threshold reached is considered on each call, so lower depths are not
     * back-filled: a jump from 10% straight to 100% reports "100%" alone. Example: 85 falls in the
     * 80 bucket and sets reported[3]; a later 90 sends nothing. A null array or one shorter than 5
     * reports nothing.
     */
    fun sendScrollEvent(scrollPercent: Float) {
        val reported = scrollDepthReported
        // Indices 0..4 map to the 20/40/60/80/100% thresholds, so the array needs at least 5
        // entries.
        if (reported != null && reported.size >= 5) {
            // each depth threshold is reported only once
            if (scrollPercent >= 100.0f) {
                if (!reported[4]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "100%",
                        "scroll_depth",
                        "my account screen",
                        "my account screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[4] = true
                }
            } else if (scrollPercent >= 80.0f) {
                if (!reported[3]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "80%",
                        "scroll_depth",
                        "my account screen",
                        "my account screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[3] = true
                }
            } else if (scrollPercent >= 60.0f) {
                if (!reported[2]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "60%",
                        "scroll_depth",
                        "my account screen",
                        "my account screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[2] = true
                }
            } else if (scrollPercent >= 40.0f) {
                if (!reported[1]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "40%",
                        "scroll_depth",
                        "my account screen",
                        "my account screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[1] = true
                }
            } else if (scrollPercent >= 20.0f && !reported[0]) {
                customEvents.newPushCustomEvent(
                    customEvents.EC_USER_INTERACTION,
                    "scroll depth",
                    "20%",
                    "scroll_depth",
                    "my account screen",
                    "my account screen",
                    prevScreenName,
                    null,
                    prevScreenType
                )
                reported[0] = true
            }
        }
    }

    /**
     * A null result keeps the previous eddResult and skips the model rebuild.
     */
    override fun showEddSuccessUi(eddResult: EddResult?) {
        if (null != eddResult) {
            this.eddResult = eddResult
            controller?.requestModelBuild()
        }
    }

    /**
     * The exit-intent check is turned off even when the result is null.
     */
    override fun setPinCheckUIFromUiDelegate(eddResult: EddResult?) {
        exitIntentCheckEnabled = false
        if (null != eddResult) {
            this.eddResult = eddResult
            controller?.requestModelBuild()
        }
    }

    override fun showLuxeColorPopUp() {
        val bundle = Bundle().apply {
            putString("product_id", getProductViewModel().product?.code)
            putString("product_price", getProductViewModel().product?.wasPriceData?.value)
            putString("product_discount", PriceFormattingUtils.getDiscountPercentage(getProductViewModel().product?.price, getProductViewModel().product?.wasPriceData))
            putString("product_selling_price", getProductViewModel().product?.price?.value)
            // When the variant list is null, Kotlin's toString on a null Int sends the text
            // "null".
            putString("product_no_variant", getProductViewModel().rvOtionVariantList?.size.toString())
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("color swatch click", getProductViewModel().product?.code, "pdp screen", BundleUtils.toMap(bundle))
        val luxeColorsFragment = NewLuxeColorsFragment()
        luxeColorsFragment.show(childFragmentManager, "ShowColorFragment")
    }

    override fun showEnterPinCodeFragment(productCode: String?, pinCode: String?) {
        val extraEventData = Bundle()
        extraEventData.putString("pincode", pinCode)
        extraEventData.putString("cod_eligible", "")
        extraEventData.putString("serviceable", "")
        customEvents.newPushCustomEvent(
            customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
            "estimate delivery date",
            "initiate",
            "edd_initiate",
            "pdp screen",
            "pdp screen",
            prevScreenName,
            extraEventData,
            prevScreenType
        )
        val pinCodeFragment = NewPinCodeFragment()
        pinCodeFragment.setProductInfo(productCode, getProductViewModel().product)
        pinCodeFragment.show(childFragmentManager, "EnterPincodeFragment")
    }

    /**
     * Nothing is shown for a null or empty message, or while the activity is missing or finishing.
     * The empty check is what makes the !! below hold.
     */
    fun showNotification(message: String?, contentDescription: String?) {
        if (null != activity && !requireActivity().isFinishing && !TextUtils.isEmpty(message)) {
            activityFragmentListener.showToastNotification(requireActivity(), message!!, 1, contentDescription)
        }
    }

    /**
     * The exit-intent check is turned off before leaving for login.
     */
    fun showLoginDialog() {
        exitIntentCheckEnabled = false
        if (null != activity && !requireActivity().isFinishing) {
            if (null != activity && !requireActivity().isFinishing) {
                ScreenOpener.launchLoginActivity(
                    requireActivity(),
                    0,
                    "",
                    "source - add to closet",
                    53
                )
            }
        }
    }
    /**
     * The first timer set is kept, and later calls are ignored.
     */
    override fun setAddToCartTimer(startAddToCartTimer: StartAddToCartTimer) {
        if (addToCartTimer == null) {
            addToCartTimer = startAddToCartTimer
        }
    }

    /**
     * Backed by a HashSet, so a size selected twice is tracked once.
     */
    override fun setGASelectedSizeInSet(selectedSize: String) {
        trackedItems.add(selectedSize)
    }

    /**
     * Uses the same activity and empty-message guards as showNotification.
     */
    override fun setTopNotificationMsg(msg: String, contentDescription: String?) {
        showNotification(msg, contentDescription)
    }

    /**
     * The models are rebuilt so the sizing switch state shows up in the list.
     */
    override fun setBrandSizingStatus(status: Boolean) {
        brandSizeSwitchStatus = status
        controller?.requestModelBuild()
    }

    /**
     * Free-size products never show a size chart, whatever size guide sources exist.
     */
    override fun shouldSizeChartShown(): Boolean {
        val sizeFreeShowSizeChart = getProductViewModel().freeSize
        //if freesize then no action needed, return false
        if (sizeFreeShowSizeChart) {
            return false
        }
        val enableSizeGuideData: Boolean = CommonUtils.isConfigFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "android_enableSizeGuideUrl")
        // Without colour variant data no chart is shown.
        getProductViewModel().product?.fnlColorVariantData?.let { colorVariantData ->
            // no size guide source available
            if (TextUtils.isEmpty(colorVariantData.sizeGuideServiceUrl)
                && TextUtils.isEmpty(colorVariantData.sizeGuideUrl)
                && (!enableSizeGuideData || TextUtils.isEmpty(colorVariantData.sizeGuideDesktop))
            ) {
                return false
            }
            // desktop size guide also needs the size guide data
            if (enableSizeGuideData && !TextUtils.isEmpty(colorVariantData.sizeGuideDesktop)) {
                return getProductViewModel().product?.productSizeGuideData != null
            }
            return true
        }
        return false
    }

    /**
     * Passing false clears both toolbar texts to empty strings instead of leaving the previous
     * product's title.
     */
    override fun setSimilarToTitleVisible(similaroToVisible: Boolean) {
        if(similaroToVisible) {
            toolbarListener.toolbar?.setProductListTitleText(getString(R.string.similar_to))
            toolbarListener.toolbar?.setProductListDetailText(getProductViewModel().productName)
        }
        else {
            toolbarListener.toolbar?.setProductListTitleText("")
            toolbarListener.toolbar?.setProductListDetailText("")
        }
    }

    /**
     * The stored flag is what setFooterVisible later reads. The footer shows only when the
     * on-screen add-to-cart is hidden and no footer item is visible.
     */
    override fun setCartScreenFooterButtonsGone(isOnScreenScreenAddToCartShown: Boolean) {
        cartScreenFooterVisible = isOnScreenScreenAddToCartShown
        if (!isOnScreenScreenAddToCartShown && !isFooterAnyItemVisible()) {
            footerViewParent.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            customDoDView?.visibility = View.VISIBLE
            // The price error view comes back only when the view model flags an error, but the
            // other branch always hides it.
            if (getProductViewModel().priceError?.showError == true) {
                priceErrorView?.visibility = View.VISIBLE
            }
        } else {
            footerViewParent.visibility = View.GONE
            footerView.visibility = View.GONE
            customDoDView?.visibility = View.GONE
            priceErrorView?.visibility = View.GONE
        }
    }

    /**
     * Unlike setCartScreenFooterButtonsGone, this leaves priceErrorView as it is.
     */
    override fun setFooterVisible() {
        // Throws if setCartScreenFooterButtonsGone has not yet stored a value, because
        // cartScreenFooterVisible starts as null.
        if (!cartScreenFooterVisible!! && !isFooterAnyItemVisible()) {
            footerViewParent.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            customDoDView?.visibility = View.VISIBLE
        } else {
            footerViewParent.visibility = View.GONE
            footerView.visibility = View.GONE
            customDoDView?.visibility = View.GONE
        }
    }

    var recyclerView: RecyclerView? = null
    var addToCartTimer: StartAddToCartTimer? = null
    var priceErrorView: View? = null
    var controller: NewPDPController? = null
    var brandSizeSwitchStatus: Boolean = false
    var eddResult: EddResult? = null
    lateinit var footerView: View
    lateinit var footerViewParent: LinearLayout
    var customDoDView: PDPCustomDoDView? = null
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var tabListener: TabListener
    lateinit var toolbarListener: ToolbarListener
    /**
     * Holds the sizes passed to setGASelectedSizeInSet, without duplicates.
     */
    val trackedItems = HashSet<String>()
    /**
     * Starts true. The pin check callback and showLoginDialog clear it.
     */
    var exitIntentCheckEnabled: Boolean = true
    /**
     * Null until setCartScreenFooterButtonsGone first runs, and setFooterVisible depends on it
     * being set.
     */
    var cartScreenFooterVisible: Boolean? = null
    var sizeMeasurements: String? = null
    var prevScreenName: String? = null
    var prevScreenType: String? = null

    val customEvents: NewCustomEventsRevamp = NewCustomEventsRevamp.getInstance()
    // reported flags for the 20/40/60/80/100 % scroll depths
    val scrollDepthReported: BooleanArray? = BooleanArray(5)


    override fun setSizeMeasurements(sizeInfoValue: String) {
        sizeMeasurements = sizeInfoValue
    }
}
