package com.vallelia.ajio.pdprefresh.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import org.json.JSONObject
import unnamed.AnalyticsHelper
import unnamed.LazyFactory
import unnamed.MiscUtils

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider,
        PDPUIDelegateListener, OnPromotionClickListener,
        MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener,
        OnProductClickListener, onFragmentBackClickListener,
        LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener,
        SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener, PDPInfoSetter,
        BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {
    lateinit var loginViewModel: LoginViewModel
    var addToClosetButton: ImageButton? = null
    var isLuxeEnabled = false
    var referralAmount = 0f
    var referralLongitude = 0f

    var controller: NewPDPController? = null

    var inAppUpdateWidget: InAppBottomUpdatesView? = null

    var customDoDView: PDPCustomDoDView? = null

    lateinit var productDetailListener: ProductDetailListener

    lateinit var activityFragmentListener: ActivityFragmentListener

    lateinit var homeListener: HomeListener

    lateinit var loginListener: LoginListener

    lateinit var ajioVideoPlayer: AjioMultiVideoPlayer

    var addedToCart = false
    var isKypSeen = false

    var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null


    /**
     * LinearLayoutManager for recyclerview
     */
    var layoutManager2: LinearLayoutManager? = null

    var pdpStartTime: Long = 0
    var pdpEndTime: Long = 0
    /**
     * A set, so each key is tracked once however often it is added.
     */
    val trackedItems = HashSet<String>()
    var exitIntentCheckEnabled = true

    /**
     * Built on first access, not when the fragment is created.
     */
    val analyticsLazy: Lazy<*> = lazy(LazyFactory(this, 8))
    lateinit var eCommerceEvents: NewEEcommerceEventsRevamp
    lateinit var customEvents: NewCustomEventsRevamp

    var sizeRecomResponse: ProductUserSizeRecomResponse? = null
    lateinit var rvSessionKey: String
    var prevScreenName: String? = null
    var prevScreenType: String? = null

    override fun onReferralWidgetClick() {
        // Cleared in every handler that leaves the page for other content, such as referral, size,
        // stylish item and terms.
        exitIntentCheckEnabled = false
        val discountPercentage = PriceFormattingUtils.getDiscountPercentage(
            productViewModel.getProduct()?.price,
            productViewModel.getProduct()?.wasPriceData
        )
        // Stays "" unless the standard size guide is enabled and a size variant is selected.
        var selectedSize: String? = ""
        if (UiUtils.isStandardSizeGuideEnabled()) {
            val selectedSizeVariant = productViewModel.getProduct()?.selectedSizeVariant
            if (selectedSizeVariant != null) {
                selectedSize = SizeUtil.getFullUniversalDisplayValue(selectedSizeVariant)
            }
        }
        // Throws if there is no product, unlike the safe-call reads around it, which fall back to
        // "" or null.
        val colorValue = UiUtils.getColorValue(productViewModel.getProduct()!!)
        val bundle = Bundle()
        bundle.putString(customEvents.PRODUCT_NAME, productViewModel.getProduct()?.name ?: "")
        bundle.putString(customEvents.PRODUCT_ID, productViewModel.getProduct()?.code ?: "")
        bundle.putString(customEvents.PRODUCT_BRAND, productViewModel.getProduct()?.brandName ?: "")
        bundle.putString(customEvents.PRODUCT_PRICE, productViewModel.getProduct()?.price?.value ?: "")
        bundle.putString(customEvents.PRODUCT_COLOR, colorValue)
        bundle.putString(customEvents.PRODUCT_SIZE, selectedSize)
        bundle.putString(customEvents.PRODUCT_DISCOUNT, discountPercentage)
        bundle.putString(customEvents.PRODUCT_CATEGORY, productViewModel.getProduct()?.brickCategory)
        bundle.putString(customEvents.PRODUCT_BRICK, productViewModel.getProduct()?.brickCategory)
        bundle.putString(customEvents.PRODUCT_MRP, productViewModel.getProduct()?.price?.value)
        // Stays "" when the colour variant has no tag.
        var productTag: String? = ""
        if (!TextUtils.isEmpty(UiUtils.getProductTag(productViewModel.getProduct()?.fnlColorVariantData))) {
            productTag = UiUtils.getProductTag(productViewModel.getProduct()?.fnlColorVariantData)
        }
        bundle.putString(customEvents.PRODUCT_TAG, productTag)
        AnalyticsHelper.pushEvent(AnalyticsManager.Companion, "referral card clicked", "referral widget", "pdp screen")
        customEvents.newPushCustomEvent(
            customEvents.EC_WIDGET_INTERACTION,
            "widget click",
            "referral widget",
            "widget_click",
            "pdp screen",
            "pdp screen",
            prevScreenName,
            bundle,
            prevScreenType
        )
        // Offline users get the login dialog instead of the referral screen.
        if (userViewModel.isUserOnline()) {
            activityFragmentListener.addChildFragment(
                activityFragmentListener.getParentFragment(),
                ReferralFragment.newInstance(referralLongitude, referralAmount), true, "ReferralFragment"
            )
        } else {
            loginListener.showLoginDialog("source - referral", 52)
        }
    }

    /**
     * Hides the dependent sections and clears the previous-success flag before the product is
     * reloaded by the same code. A missing product reloads with "".
     */
    override fun onRefreshClicked() {
        scrollToTop()
        setRvVisible(false);
        setSimilarVisible(false);
        setCapsuleVisible(false);
        setKypVisible(false);
        // Cleared first so the reload is not treated as a follow-up to an earlier successful load.
        productViewModel.setPrevProductDetailsSuccessful(false)
        loadProductDetails(productViewModel.getProduct()?.code ?: "", true)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume because onStop overwrites the stored previous screen with "pdp
        // screen". These values then travel with every event pushed from here.
        prevScreenType = eCommerceEvents.getPrevScreenType()
        prevScreenName = eCommerceEvents.getPrevScreen()
        // The toolbar is shown only for a non-Luxe full PDP, and Fleek pages drop the separator.
        if (!isLuxeEnabled && !isHalfPDP()) {
            toolbarListener.showToolbarLayout()
            if(isFleek()){
                toolbarListener.handleToolbarSeparator(false)
            }
        }
        clearScrollFlags()
    }

    /**
     * Order matters here: events are sent, then the selection is updated, then the buttons take
     * stock availability for the new selection, and then the models are rebuilt.
     */
    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        exitIntentCheckEnabled = false;
        productViewModel.sendSizeRelatedEvents(
            sizeCode,
            sizeName,
            brandSizeSwitchStatus
        )
        productViewModel.onSizeClicked(sizeCode)
        if (isLuxe()) {
            updateLuxeCartButton(false, productViewModel.isStockAvailable())
        } else {
            updateAddToBagButton(false, productViewModel.isStockAvailable())
        }
        // The deal view is checked only on the full PDP.
        if (!isHalfPDP()) {
            customDoDView?.checkDeal()
        }
        controller?.requestModelBuild()
        val selectedSize = selectedVariant?.value
        // Sets brandVoiceMessage to the DESCRIPTION of the first sizeJSONArray entry whose
        // non-empty SIZE_NAME equals the selected size, or to "" when there is no array or no
        // match. For example, [{"SIZE_NAME":"M","DESCRIPTION":"Runs small"}] with "M" selected
        // gives "Runs small". optString returns "" for a missing DESCRIPTION, which still counts
        // as a match and ends the search. When sizeRecomResponse is null, the right-hand side is
        // never evaluated.
        sizeRecomResponse?.brandVoiceMessage =
            productViewModel.getProduct()?.fnlColorVariantData?.sizeJSONArray?.let { sizeJSONArray ->
                (0 until sizeJSONArray.length()).firstNotNullOfOrNull {
                    // Throws ClassCastException if an entry is not a JSONObject.
                    val sizeJson = sizeJSONArray[it] as JSONObject
                    val sizeName = sizeJson.optString("SIZE_NAME")
                    if (sizeName.isNotEmpty() && sizeName == selectedSize) {
                        sizeJson.optString("DESCRIPTION")
                    } else {
                        null
                    }
                }
            }.orEmpty()
        // The slider and the size dialog are refreshed only while they are visible. A null
        // delegate skips every step below.
        if (sizeSelectionUiDelegate?.isSliderParentVisible() == true) {
            sizeSelectionUiDelegate?.setSizeUI(
                layoutManager2,
                productViewModel.getSizeProductOptionList(),
                !isLuxe()
            )
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        }
        if (sizeSelectionUiDelegate?.isSizeDialogVisible() == true) {
            sizeSelectionUiDelegate?.updateSizeDialogUI(productViewModel.getSizeProductOptionList())
        }

        if (sizeSelectionUiDelegate?.isProductEligibleForNewSizeInteraction() == true) {

            // The footer is not shown while the half card is open, and it is also skipped when the
            // delegate is null.
            if (sizeSelectionUiDelegate?.isSizeHalfCardOpen() == false) {
                showSizeSelectionFooter()
            }
            sizeSelectionUiDelegate?.updateSizeInstructions(
                position,
                productViewModel.getBrickBrandSizeChart()
            )
        }
    }


    override fun onStart() {
        super.onStart()
        // Luxe pages and the half PDP start without the toolbar.
        if (!isLuxe() && !isHalfPDP()) {
            toolbarListener.showToolbarLayout()
        } else {
            toolbarListener.hideToolbarLayout()
        }
    }


    override fun onStop() {
        super.onStop()
        // Above API 23, players are released in onStop because a paused activity can stay visible
        // in multi-window mode.
        if (Util.SDK_INT > 23) {
            ajioVideoPlayer.releaseMediaPlayerListKyp();
            // Tells local receivers to stop playback as well as the KYP players released above.
            val stopIntent = Intent("media_stop_notification")
            stopIntent.putExtra("action_type", MediaAction.STOP)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(stopIntent)
        }

        // Resets the recently-viewed value and detaches activity-scoped observers so they cannot
        // react while stopped.
        recentlyViewedViewModel.observeFetchRecentlyViewed().value = ""
        recentlyViewedViewModel.observeFetchRecentlyViewed().removeObservers(requireActivity())
        // pdpEndTime must be set before insertRvData, which takes the end time first and the start
        // time second. For example, a start of 10000 and an end of 25000 span 15000 ms on this
        // page.
        pdpEndTime = System.currentTimeMillis()
        productViewModel.insertRvData(
            pdpEndTime,
            pdpStartTime,
            rvSessionKey,
            addedToCart,
            isKypSeen,
            false
        )
        toolbarListener.hideToolbarLayout()
        // Marks this page as the previous screen for whatever screen comes next.
        eCommerceEvents.setPreviousScreenData(
            "pdp screen",
            "pdp screen"
        )
        // Enqueued on the analytics handler, so it runs after onStop returns rather than inline.
        val handler: Handler = AnalyticsGAEventHandler.getInstance()
        val message = Message()
        message.what = 1004
        handler.sendMessage(message)
    }

    override fun onStylishItemClick(postId: String) {
        exitIntentCheckEnabled = false;
        val fragment =
            FeedDetailFragment.newInstance(true, postId)
        activityFragmentListener.addChildFragment(
            activityFragmentListener.getParentFragment(),
            fragment, true, "feed_detail_tag"
        )
    }

    override fun onTermsAndConditionsClick(s: String) {
        exitIntentCheckEnabled = false
        productDetailListener.openTermsAndConditions(s)
    }

    override fun onUpdateStatusChanges(status: Int) {
        // The view event is pushed before setUIForState below, so GONE here is the widget's state
        // from before this status. The event is sent whether or not Luxe is enabled.
        if (status == 4) {
            if (inAppUpdateWidget?.visibility == View.GONE) {
                customEvents.newPushCustomEvent(
                    customEvents.EC_APP_UPDATE_INTERACTION,
                    customEvents.INSTALL_NOW_CTA_VIEW,
                    "",
                    "event_app_update_interaction",
                    MiscUtils.getScreenName(AnalyticsManager.Companion),
                    MiscUtils.getScreenName(AnalyticsManager.Companion),
                    prevScreenName,
                    null,
                    prevScreenType
                )
            }
        }
        // The widget UI follows the status only outside Luxe.
        if (!LuxeUtil.isLuxeEnabled()) {
            inAppUpdateWidget?.setUIForState(status)
        }
    }

}
