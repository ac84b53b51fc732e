package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPDiscoverBrandsModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceRevealModel
import com.vallelia.ajio.pdprefresh.epoxymodels.RatingAndReviewModel
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData
import com.vallelia.ajio.services.data.Product.SpotLightAttribute
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.StringUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.web.CustomWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsHelper

@AndroidEntryPoint
class NewProductDetailsFragment :  Hilt_NewProductDetailsFragment()
    , PDPInfoProvider
    , PDPInfoSetter
    , PDPUIDelegateListener
    , OnPromotionClickListener
    , MoreProductOfferCallback
    , OnColorClickListener
    , OnSizeClickListener, View.OnClickListener
    , View.OnTouchListener
    , OnProductClickListener
    , onFragmentBackClickListener
    , LuxeFooterClickListener
    , BrandDescriptionClickListener
    , ReferralClickListener
    , FragmentActivityResultListener
    , SimilarPopListener
    , AssuredGiftClickListener
    , InAppUpdateListener
    , RateReviewClickListener
    , BannerClickListner
    , StylishIdeasCallback
    , DiscoverBrandCallback {

    private lateinit var addToCloset: ImageButton
    private var addedToClosetView: View? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var controller: NewPDPController? = null
    private var pdpExtras: PDPExtras? = null

    private lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var homeListener: HomeListener
    private lateinit var cartClosetListener: CartClosetListener
    private lateinit var loginListener: LoginListener
    private var multiVideoPlayer: AjioMultiVideoPlayer? = null

    private val trackedItems = HashSet<Any>()
    // Starts true and is cleared by any in-page action that navigates or opens another screen. It
    // is never set back to true here.
    private var exitIntentCheckEnabled = true

    private var tabType: Int? = null
    private var currentSizeTooltipPriority: EnumPdpSizeTooltipPriority? = null

    override fun onViewGiftClick() {
        exitIntentCheckEnabled = false
        DeepLinkResolver.getInstance().setPageLink(activity, "/assured-gifts", false)
    }


    override fun openAllReviewsPage() {
        exitIntentCheckEnabled = false
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, CustomerReviewsFragment.newInstance(this), true, "CustomerReviewsFragment")
        // Product fields are passed as nullable, so the event still fires before the product has
        // loaded.
        RatingGAutils.pushReviewEventPDP("view all","clicked",null,product?.code,product?.name,product?.brickCode)

    }

    override fun openSizeChartInWebView(url: String?) {
        exitIntentCheckEnabled = false
        CustomWebViewActivity.startForResult(requireContext(),this,url,10,productViewModel.product?.code,productViewModel.product?.name,61)
    }

    // Tries the given priority and, when it can't apply on the first call, falls back once to the
    // next priority from the list. The retry passes isFirstTime = false, so recursion stops after
    // one fallback. A fallback to BRAND_VOICE is never attempted here.
    private fun resolveSizeTooltip(enumPdpSizeTooltipPriority: EnumPdpSizeTooltipPriority,tooltipArrayList:List<EnumPdpSizeTooltipPriority>,product: Product,isFirstTime:Boolean) {
        when(enumPdpSizeTooltipPriority){
            EnumPdpSizeTooltipPriority.SIZE_RECOMMENDATION->{
                if(userViewModel.isUserOnline()) {
                    val recomData = ProductUserSizeRecomData()
                    recomData.productCode = product.code
                    // An online user with no size guide data gets no request and no fallback, so
                    // the tooltip stays unresolved.
                    if (product.productSizeGuideData != null) {
                        recomData.applicationName = product.productSizeGuideData?.applicationName
                        recomData.brickCode = product.productSizeGuideData?.brickCode
                        recomData.brandCode = product.productSizeGuideData?.brandCode
                        recomData.fittingType = product.productSizeGuideData?.fittingType
                        recomData.styleType = product.productSizeGuideData?.styleType
                        recomData.vendorCode = product.productSizeGuideData?.vendorCode
                        recomData.seasonCode = product.seasonCode
                        recomData.brickName = product.brickName
                        recomData.segment = product.productSizeGuideData?.gender
                        recomData.rating = product.ratingsResponse?.aggregateRating?.averageRating
                        productViewModel.getUserSizeRecomData(recomData)
                    }
                }
                else if(isFirstTime)
                {
                    val updatedPriority=resolveSizeTooltipPriority(enumPdpSizeTooltipPriority,tooltipArrayList)
                    if(updatedPriority!=EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        resolveSizeTooltip(updatedPriority, tooltipArrayList, product,false)
                    }
                }
            }
            EnumPdpSizeTooltipPriority.USER_VOICE->{
                // USER_VOICE is recorded as the current priority only while the fit tag is
                // visible. It is stored both here and on the view model.
                if(isFitTagVisible) {
                    currentSizeTooltipPriority = enumPdpSizeTooltipPriority
                    productViewModel.selecetedSizeToolTipPriority = enumPdpSizeTooltipPriority
                }
                else if(isFirstTime)
                {
                    val updatedPriority=resolveSizeTooltipPriority(enumPdpSizeTooltipPriority,tooltipArrayList)
                    if(updatedPriority!=EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        resolveSizeTooltip(updatedPriority, tooltipArrayList, product, false)
                    }
                }
            }
            else -> {}
        }
    }

    // State 1 reveals the price, or asks for login when offline. State 2 adds to the wishlist and
    // state 3 opens it. Any other state is ignored.
    override fun prCTAClicked(state: Int, view: View?) {
        when(state)
        {
            1->{
                AnalyticsManager.instance.gtmEvents.gtmEventsToGaWithCategory(
                    "pdp widget", "pdp_widget_interaction", "price reveal widget", "reveal price", "pdp screen")
                if (userViewModel.isUserOnline()) {
                    UiUtils.performHapticVibrationFeedback(view)
                    SaleUtil.setSaleBtnClick(true)
                    showConfetti()
                    // Moves the widget to state 2, so the next tap on it adds to the wishlist.
                    updatePrState(2)
                }else
                {
                    activity?.also {
                        ScreenOpener.launchLoginActivity(it, this, 56,"source - price reveal widget")
                    }
                }
            }
            2->{
                val customEventsMap = Bundle()
                // Falls back to an empty string so the bundle never carries a null product id.
                customEventsMap.putString("product_id", if (!TextUtils.isEmpty(productCode)) productCode else "")
                AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(
                    "widget interaction",
                    "bbs widget", "add to wishlist", "widget_interaction",
                    "pdp screen",
                    "pdp screen", AnalyticsHelper.getPreviousScreen(AnalyticsManager.Companion),
                    customEventsMap, AnalyticsHelper.getPreviousScreenType(AnalyticsManager.Companion))

                // The wishlist ad event is skipped when no product is loaded, but saving for later
                // still runs.
                productViewModel.product?.let {
                    JioAdsUtil.fireAddToWishListEvent(ScreenName.PDP, it)
                }
                this.handleSaveForLater()
            }
            3->{
                val customEventsMap = Bundle()
                customEventsMap.putString("product_id", if (!TextUtils.isEmpty(productCode)) productCode else "")
                AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(
                    "widget interaction",
                    "bbs widget", "go to wishlist", "widget_interaction",
                    "pdp screen",
                    "pdp screen", AnalyticsHelper.getPreviousScreen(AnalyticsManager.Companion),
                    customEventsMap, AnalyticsHelper.getPreviousScreenType(AnalyticsManager.Companion))

                AnalyticsManager.instance.gtmEvents.gtmEventsToGaWithCategory("pdp widget","pdp_widget_interaction","price reveal widget","go to wishlist","pdp screen")
                cartClosetListener.openClosetFromMenu()
            }


        }
    }

    override fun proceedToCartScreenFromHolder() {
        exitIntentCheckEnabled = false

        pushGoToBagEvent()
    }

    override fun proceedToShare() {
        exitIntentCheckEnabled = false

        productViewModel.onShareBtnClick()

    }

    override fun pushProductSpotlightSeenEvent(spotLightAttributes: MutableList<SpotLightAttribute>?) {
        if (spotLightAttributes != null) {
            var spotlightString = ""
            // Joins attribute names with commas and no trailing comma. For example, ["Fit",
            // "Fabric"] gives "Fit,Fabric". A null name is written as "null" by the string
            // template. An empty list still pushes the event with "".
            spotLightAttributes.forEachIndexed { index, attribute ->
                spotlightString+= if(index != (spotLightAttributes.size-1)) "${attribute.attributeName}," else "${attribute.attributeName}"
            }
            AnalyticsManager.instance.gtmEvents.pushProductSpotlightSeenEvent("PDP screen", "product_spotlight_viewed","product details interactions","product spotlight viewed",spotlightString)
        }

    }

    // Exactly one of addToCloset and addedToClosetView is visible after this, chosen by the
    // current wishlist state. addToCloset must already be initialised.
    private fun updateClosetButtonVisibility(performAccessibilityFocus: Boolean) {

        if (isProductWishListed(productViewModel.product?.code)) {
            addToCloset.visibility = View.GONE
            addedToClosetView?.visibility = View.VISIBLE

            // Focus moves only when performAccessibilityFocus is false. Whichever button becomes
            // visible receives it.
            if (!performAccessibilityFocus) {
                addedToClosetView?.accessibilityFocus()
            }
        } else {
            addToCloset.visibility = View.VISIBLE
            addedToClosetView?.visibility = View.GONE

            if (!performAccessibilityFocus) {
                addToCloset.accessibilityFocus()
            }
        }

    }

    // The product code comes from the extras and falls back to the code of the passed product when
    // blank. Details load only for a non-empty code.
    private fun processPdpExtras(){
        pdpExtras?.also {
            var productCodeFromPdpExtras = it.productCode
            tabType = it.tabType
            val productFromExtra = it.product

            // The store id is set before the product load below, which then runs against that
            // store.
            productViewModel.setStoreId(it.storeId);

            if (productFromExtra != null && TextUtils.isEmpty(productCodeFromPdpExtras)) {
                productCodeFromPdpExtras = productFromExtra.code
            }

            if (!TextUtils.isEmpty(productCodeFromPdpExtras)) {
                // Trims every char up to and including ' ' (controls and spaces) from both ends,
                // the same rule as Java's String.trim().
                productCodeFromPdpExtras = productCodeFromPdpExtras!!.trim { char -> char <= ' ' }
                this.loadProductDetails(productCodeFromPdpExtras, false)
            }
            if (!TextUtils.isEmpty(productCodeFromPdpExtras) && null != productFromExtra) {
                val price = productFromExtra.price
                // A missing price is reported as "0.0", so rounding always gets numeric text. The
                // Criteo event fires only if the rounded value is a number.
                val formattedPrice = if (price == null) "0.0" else price.formattedValue!!
                val roundedPrice = Utility.roundNumber(formattedPrice)
                if (StringUtil.isNumber(roundedPrice)) {
                    AnalyticsManager.instance.criteoEvents.productViewEvent(
                        productCodeFromPdpExtras,
                        roundedPrice
                    )
                }
            }
            // The RTB request uses the part before the first '_'. For example, "460123_blue" sends
            // "460123". Codes without '_' send nothing.
            if (!productCodeFromPdpExtras.isNullOrEmpty() && productCodeFromPdpExtras.indexOf('_') != -1) {
                productViewModel.sendRTBRequest(
                    getString(
                        com.vallelia.mp.services.R.string.rtb_url_product_page,
                        productCodeFromPdpExtras.substring(0, productCodeFromPdpExtras.indexOf('_'))
                    )
                )
            }
        }
    }

    override fun removeFromCloset() {
        exitIntentCheckEnabled = false

        showProgressView()
        productViewModel.removeProductFromCloset()
    }

    // ViewModelProvider(this) returns one instance per class for this fragment, so pdpViewModel
    // and productViewModel are the same NewPDPViewModel.
    private val pdpViewModel: NewPDPViewModel by lazy {
        ViewModelProvider(this)[NewPDPViewModel::class.java]
    }

    private val productViewModel: NewPDPViewModel by lazy {
        ViewModelProvider(this)[NewPDPViewModel::class.java]
    }

    // Returns false only when similarProducts is non-empty and every flag holds. A null
    // similarProducts, or any in-page action that cleared exitIntentCheckEnabled, makes it return
    // true.
    private fun shouldShowExitIntent():Boolean{


        similarProducts?.run {
            return !(isNotEmpty() && exitIntentCheckEnabled && PDPUtils.isFromPDPDeeplink && ConfigUtils.isPdpBagConversationExitIntent()
                    && PDPUtils.exitIntentLoadOncePerSession && StoreUtils.getStoreType() == StoreType.STORE_AJIO.storeId)
        }
        return true
    }

    override fun scrollToDiscover() {
        exitIntentCheckEnabled = false

        // Requires controller to be set. If no model with this id is in the adapter, or it has
        // another type, the list does not scroll.
        val model = controller!!.adapter.getModelById(9006)
        if (model != null && model is PDPDiscoverBrandsModel_) {
            val index =  controller!!.adapter.getModelPosition(model)
            recyclerView?.smoothScrollToPosition(index)
        }
    }

    override fun scrollToRatingModel() {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(requireActivity()) {
                // SNAP_TO_START lands the rating model at the top of the list.
                // smoothScrollToPosition would only scroll until it is visible.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
        // The scroll goes through layoutManager, so nothing happens while it is null even if the
        // model exists.
        val model = controller!!.adapter.getModelById(9003)
        if (model != null && model is RatingAndReviewModel) {
            val index = controller!!.adapter.getModelPosition(model)
            smoothScroller.targetPosition = index
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    override fun scrollToSaleModel() {
        // Scrolls only when the price reveal model is present. Otherwise the call does nothing.
        val model = controller!!.adapter.getModelById(9001)
        if (model != null && model is PDPPriceRevealModel) {
            val index = controller!!.adapter.getModelPosition(model)
            recyclerView?.smoothScrollToPosition(index)
        }
    }
}
