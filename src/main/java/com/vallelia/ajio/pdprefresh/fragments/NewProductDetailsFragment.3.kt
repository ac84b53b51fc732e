package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.pdprefresh.bottompopup.SimilarToBottomSheetFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.data.PDPBrandOffersPrice
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.recentlyviewed.RVModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.safeLet
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Product detail page fragment; it serves as its own listener for the many PDP callbacks, so the
 * same instance is passed wherever one of those roles is needed.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter,
    PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback,
    OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener,
    OnProductClickListener, onFragmentBackClickListener, LuxeFooterClickListener,
    BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener,
    SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener,
    BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    val pdpViewModel: NewPDPViewModel by lazy { ViewModelProvider(this)[NewPDPViewModel::class.java] }
    /**
     * Scoped to the activity, not the fragment, so the recently viewed list is shared with other
     * fragments in the same activity and outlives this one.
     */
    val rvModel: RVModel by lazy { ViewModelProvider(requireActivity())[RVModel::class.java] }
    private lateinit var loginViewModel: LoginViewModel

    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    private val uniqueItems = HashSet<Any>()

    private lateinit var addToCloset: ImageButton
    private var recyclerView: RecyclerView? = null
    private var controller: NewPDPController? = null
    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    private var similarToVM: SimilarToVM? = null
    private var similarToBottomSheet: SimilarToBottomSheetFragment? = null
    private var toolbar: Toolbar? = null
    private var layoutManager2: LinearLayoutManager? = null
    private var homeListener: HomeListener? = null
    private var cartClosetListener: CartClosetListener? = null
    private var activityFragmentListener: ActivityFragmentListener? = null
    private var sizeRecomResponse: ProductUserSizeRecomResponse? = null
    private var customDoDView: PDPCustomDoDView? = null
    private var addedToCart: Boolean = false

    private var prevScreenName: String? = null
    private var prevScreenType: String? = null

    private val brandOffersPrice = PDPBrandOffersPrice()

    //Luxe Footer Data
    private var luxeFooterData: ArrayList<LuxeFooterData>? = null

    //price error view
    private var priceErrorView: View? = null
    private var priceErrorText: TextView? = null

    private lateinit var sliderSizeView: View
    private lateinit var sliderSizeViewMainLayout: LinearLayout

    //current size tooltip priority
    private var currentSizeTooltipPriority: EnumPdpSizeTooltipPriority? = null

    companion object {

        @JvmStatic
        fun newInstance(pdpExtras: PDPExtras): NewProductDetailsFragment {
            val fragment = NewProductDetailsFragment()
            val bundle = Bundle()
            // Whatever reads the arguments must use the same "PDP_DATA" key, and PDPExtras must be
            // Serializable for putSerializable.
            bundle.putSerializable("PDP_DATA", pdpExtras)
            fragment.arguments = bundle
            return fragment
        }

        val OPTIONS: Array<String>
            get() = optionsArray
    }

    /**
     * Does nothing for a null product. Otherwise it fills the view model from the product, then
     * builds the page and sends the view analytics. Later steps read pdpViewModel.product, so
     * setProductData must run first.
     */
    private fun setProductDetailView(product: Product?) {
        if (product != null) {
            // A string template prints nulls as text, so a null brandName gives a title such as
            // "null Shirt".
            val productTitle = "${product.brandName} ${product.name}"
            // The host toolbar and this page's own toolbar get the same spoken header, built from
            // acc_page_header_pdp with the title.
            val toolbarView = toolbarListener.toolbar
            if (toolbarView != null) {
                val header = getString(R.string.acc_page_header_pdp)
                toolbarView.contentDescription = String.format(header, productTitle)
            }
            val pageToolbar: View? = toolbar
            if (pageToolbar != null) {
                val header = getString(R.string.acc_page_header_pdp)
                pageToolbar.contentDescription = String.format(header, productTitle)
            }
            // The focus event is posted 300 ms later on the main looper, after the descriptions
            // above are in place. toolbar is read when the runnable runs, so if it is null by then
            // nothing is sent.
            Handler(Looper.getMainLooper()).postDelayed({
                toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 300L)
            product.populate()
            pdpViewModel.setProductData(product)
            // Reads the option list after setProductData, so it belongs to the current product.
            customDoDView?.setSizeProductOptionList(pdpViewModel.sizeProductOptionList)
            brandOffersPrice.productPromotions = pdpViewModel.product?.potentialPromotions as ArrayList?
            val bundleOfferAvailable = pdpViewModel.product?.isBundleOfferAvailable()
            brandOffersPrice.bundleOffersAvailable = bundleOfferAvailable!!
            pdpViewModel.setPriceUi()
            pdpViewModel.getModelInfo()
            // The banner shows only when there is a price error and no footer item is visible.
            // Otherwise it is hidden, which also clears a banner left from an earlier product.
            if (pdpViewModel.checkPriceError() && !isFooterAnyItemVisible()) {
                priceErrorView?.visibility = View.VISIBLE
                priceErrorText?.text = pdpViewModel.priceError?.errorMsg
            } else {
                priceErrorView?.visibility = View.GONE
            }

            // The fallback strings carry Java float suffixes that toFloat accepts: "0f", "0.0f"
            // and "0.0d" all parse to 0.0.
            val defaultMrp = "0f"
            var finalPrice: String? = "0.0"
            val price: String
            if (pdpViewModel.product?.price != null) {
                var value = pdpViewModel.product!!.price!!.value
                if (TextUtils.isEmpty(value)) {
                    value = "0.0"
                }
                price = value!!
                // Recently viewed is touched only on the full page, not the half page. An in-stock
                // product is recorded with its price, and an out-of-stock one only reloads the
                // list.
                if (!isHalfPDP()) {
                    if (pdpViewModel.isStockAvailable()) {
                        val code = pdpViewModel.product!!.code!!
                        val priceValue = pdpViewModel.product!!.price!!.value
                        // A null price value becomes "0f", recorded as 0.0.
                        rvModel.addRecentlyViewed(code, (priceValue ?: "0f").toFloat(), isLuxe())
                    } else {
                        rvModel.getRecentlyViewedProducts()
                    }
                }
            } else {
                if (!isHalfPDP()) {
                    rvModel.getRecentlyViewedProducts()
                }
                price = "0.0d"
            }

            // Similar products are requested only on the full page and when the feature is on. The
            // stock flag and the ratings setting go with the request.
            if (!isHalfPDP() && pdpViewModel.isSimilarProductEnable()) {
                similarToVM?.getSimilarProducts(
                    pdpViewModel.product?.code,
                    pdpViewModel.isStockAvailable(),
                    ConfigUtils.isRatingsReviewEnabledPDP()
                )
            }

            // The colour variant's brand is preferred over the product's own brand. If both are
            // absent the value is null.
            val brandName: String? = if (pdpViewModel.product?.fnlColorVariantData?.brandName != null) {
                pdpViewModel.product?.fnlColorVariantData?.brandName
            } else if (pdpViewModel.product?.brandName != null) {
                pdpViewModel.product?.brandName
            } else {
                null
            }

            // This contentView is sent only when the product has a non-empty code.
            if (pdpViewModel.product != null && !TextUtils.isEmpty(pdpViewModel.product?.code)) {
                val fb = AnalyticsManager.getInstance().fb
                fb.contentView(
                    AnalyticsData.Builder()
                        .productCode(pdpViewModel.product?.code!!)
                        .setBrand(brandName)
                        .setCatalogId(pdpViewModel.product?.catalog)
                        .price(price)
                        .build()
                )
            }

            // Reset for each product so the footer starts in the not-added state. Luxe products
            // use their own footer layout.
            addedToCart = false
            if (isLuxe()) {
                updateLuxeFooterButtons(false, pdpViewModel.isStockAvailable())
            } else {
                updateFooterButtons(false, pdpViewModel.isStockAvailable())
            }
            controller?.requestModelBuild()
            customEvents.newPushCustomEvent(
                customEvents.EC_PRODUCT_DETAILS_INTERACTIONS, "select size view", "",
                "event_size_guide_interactions", "pdp screen", "pdp screen", prevScreenName,
                prevScreenType = prevScreenType
            )
            // A new delegate is built for every product and replaces the earlier one. The fragment
            // fills all four listener parameters.
            val sizeDelegate = SizeSelectionUiDelegate(
                this, this, this, this, sliderSizeView, sliderSizeViewMainLayout, true, recyclerView
            )
            sizeSelectionUiDelegate = sizeDelegate
            sizeDelegate.setSizeUI(layoutManager2, pdpViewModel.sizeProductOptionList, !isLuxe())
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
            if (!isHalfPDP()) {
                customDoDView?.checkDeal()
            }

            if (pdpViewModel != null || pdpViewModel.product != null) {
                if (pdpViewModel.product?.price != null) {
                    val value = pdpViewModel.product?.price?.value
                    if (!TextUtils.isEmpty(value)) {
                        finalPrice = value
                    }
                } else {
                    finalPrice = "0.0d"
                }

                // Same brand rule as above. This contentView is sent even with an empty code,
                // which is passed as "".
                val eventBrandName: String? = if (pdpViewModel.product?.fnlColorVariantData?.brandName != null) {
                    pdpViewModel.product?.fnlColorVariantData?.brandName
                } else if (pdpViewModel.product?.brandName != null) {
                    pdpViewModel.product?.brandName
                } else {
                    null
                }

                val fb = AnalyticsManager.getInstance().fb
                val code = pdpViewModel.product?.code
                val productCode = if (!code.isNullOrEmpty()) pdpViewModel.product?.code!! else ""
                fb.contentView(
                    AnalyticsData.Builder()
                        .productCode(productCode)
                        .price(finalPrice!!)
                        .setCatalogId(pdpViewModel.product?.catalog)
                        .setBrand(eventBrandName)
                        .build()
                )

                if (pdpViewModel.product != null && pdpViewModel.product?.fnlColorVariantData != null
                    && pdpViewModel.product?.price != null
                ) {
                    // The MRP comes from the first variant's wasPriceData. It falls back to "0.0f"
                    // when the list is null or empty, when wasPriceData is missing, or when its
                    // value is empty.
                    var mrp: String?
                    if (pdpViewModel.product?.variantOptions != null) {
                        if (pdpViewModel.product?.variantOptions?.isNotEmpty()!!) {
                            if (pdpViewModel.product?.variantOptions?.get(0)?.wasPriceData != null) {
                                mrp = pdpViewModel.product?.variantOptions?.get(0)?.wasPriceData?.value
                                if (TextUtils.isEmpty(mrp)) {
                                    mrp = "0.0f"
                                }
                            } else {
                                mrp = "0.0f"
                            }
                        } else {
                            mrp = "0.0f"
                        }
                    } else {
                        mrp = "0.0f"
                    }

                    if (pdpViewModel.product != null) {
                        val currentProduct = pdpViewModel.product
                        val bundle = Bundle()
                        bundle.putString("Product_Vertical", currentProduct!!.verticalColor)
                        bundle.putString("Product_Brick", currentProduct.brickName)
                        bundle.putString("productName", currentProduct.name)
                        if (ConfigUtils.isRatingsReviewEnabledPDP()) {
                            val averageRating =
                                pdpViewModel.product!!.ratingsResponse?.aggregateRating?.averageRating
                            val numUserRatings =
                                pdpViewModel.product!!.ratingsResponse?.aggregateRating?.numUserRatings
                            safeLet(averageRating, numUserRatings) { _, _ -> }
                        }
                    }

                    GAEcommerceEvents.pushProductDetails(
                        pdpViewModel.product,
                        pdpViewModel.product?.name,
                        pdpViewModel.product?.code,
                        finalPrice,
                        pdpViewModel.product?.fnlColorVariantData?.brandName,
                        pdpViewModel.product?.fnlProductData?.planningCategory,
                        "pdp screen"
                    )

                    val eventMap = HashMap<String, Any?>()
                    eventMap["SKU"] = pdpViewModel.product!!.code
                    eventMap["Name"] = pdpViewModel.product!!.name
                    eventMap["Product_url"] = pdpViewModel.product!!.url
                    // Inside this block the price object exists, so finalPrice is either its value
                    // or "0.0".
                    eventMap["Final_price"] = finalPrice.toFloat()
                    eventMap["MRP"] = (mrp ?: defaultMrp).toFloat()
                    if (!TextUtils.isEmpty(pdpViewModel.product?.fnlColorVariantData?.color)) {
                        eventMap["color"] = pdpViewModel.product?.verticalColor
                    }
                    if (pdpViewModel.product?.productGalleryImageUrls != null) {
                        if (pdpViewModel.product?.productGalleryImageUrls?.isNotEmpty() == true) {
                            eventMap["image_url"] = pdpViewModel.product?.productGalleryImageUrls?.get(0)?.url
                        }
                    }
                    if (!pdpViewModel.product?.fnlColorVariantData?.brandName.isNullOrEmpty()) {
                        eventMap["Brand"] = pdpViewModel.product?.fnlColorVariantData?.brandName
                    }
                    if (pdpViewModel.product?.fnlProductData != null) {
                        if (pdpViewModel.product?.fnlProductData?.planningCategory != null) {
                            eventMap["Category"] = pdpViewModel.product?.fnlProductData?.planningCategory
                        }
                    }
                    if (pdpViewModel.product?.fnlProductData != null) {
                        if (pdpViewModel.product?.fnlProductData?.productGroups != null) {
                            eventMap["Vertical"] = pdpViewModel.product!!.fnlProductData!!.productGroups
                        }
                    }
                    // The colour variant's brick name is preferred. The product's brickName is
                    // used when that is null or empty, and the key is sent only when the result is
                    // non-empty.
                    var brickName: String? = if (pdpViewModel.product!!.fnlColorVariantData != null) {
                        pdpViewModel.product!!.fnlColorVariantData?.brickName
                    } else {
                        null
                    }
                    if (TextUtils.isEmpty(brickName)) {
                        brickName = pdpViewModel.product!!.brickName
                    }
                    if (!TextUtils.isEmpty(brickName)) {
                        eventMap["Brick"] = brickName
                    }
                    if (pdpViewModel.product != null && !TextUtils.isEmpty(pdpViewModel.product?.catalog)) {
                        eventMap["catalogId"] = pdpViewModel.product?.catalog
                    }
                    AnalyticsManager.getInstance().ct.pdpViewed(AnalyticsData.Builder().eventMap(eventMap).build())
                    pdpViewModel.sendCategoryDataToCleverTap(pdpViewModel.product?.brickCategory)
                }
            }

            // With size recommendation on, the tooltip priority is resolved from BRAND_VOICE
            // against the filtered array. Otherwise it is USER_VOICE when user voice is available,
            // else BRAND_VOICE, and it is stored both here and in the view model.
            if (Utility.isSizeRecommendationFeatureEnabled()) {
                val isReturnable = getBaseOptionsOption()?.isReturnable() ?: false
                val isExchangeable = getBaseOptionsOption()?.isExchangeable() ?: false
                val fraudEngineReturnLayoutMessage = Utility.getFraudEngineReturnLayoutMessage(
                    isReturnable, isExchangeable, getBaseOptionsOption()?.returnWindow ?: 0
                )
                val newCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
                val bundle = Bundle()
                val fnlProductData = product.fnlProductData
                // The fraud flags are sent as ints: 1 only when the flag is true, and 0 when it is
                // false, null, or fnlProductData is missing.
                bundle.putInt(
                    "isCODfraud",
                    if (fnlProductData != null) {
                        if (fnlProductData.codDetailsHonoredWithFraud == true) 1 else 0
                    } else {
                        0
                    }
                )
                val returnFnlProductData = product.fnlProductData
                bundle.putInt(
                    "isRWfraud",
                    if (returnFnlProductData != null) {
                        if (returnFnlProductData.returnDetailsHonoredWithFraud == true) 1 else 0
                    } else {
                        0
                    }
                )
                bundle.putString("product_id", product.code)
                bundle.putString("product_name", product.name)
                bundle.putString("product_category", product.brickCategory)
                bundle.putString("product_brick", product.brickName)
                // Negates codAllowed into text: true gives "false", false gives "true", and null
                // gives "null".
                bundle.putString("isCodBlocked", product.fnlProductData?.codAllowed?.not().toString())
                newCustomEventsRevamp.newPDPInteractionsCustomEvent(
                    "return window & COD status", fraudEngineReturnLayoutMessage, "pdp screen", bundle
                )
                val sizeRecommendationFilteredArray = Utility.getSizeRecommendationFilteredArray()
                handleSizeTooltip(
                    resolveSizeTooltipPriority(EnumPdpSizeTooltipPriority.BRAND_VOICE, sizeRecommendationFilteredArray),
                    sizeRecommendationFilteredArray, product, true
                )
            } else if (isUserVoiceAvailable()) {
                val priority = EnumPdpSizeTooltipPriority.USER_VOICE
                currentSizeTooltipPriority = priority
                pdpViewModel.setSelecetedSizeToolTipPriority(priority)
            } else {
                val priority = EnumPdpSizeTooltipPriority.BRAND_VOICE
                currentSizeTooltipPriority = priority
                pdpViewModel.setSelecetedSizeToolTipPriority(priority)
            }

            if (isLuxe()) {
                // The Luxe footer entries are read as a JSON list from the remote config key
                // "selfcarekeys". Any exception while parsing is logged, and luxeFooterData keeps
                // its earlier value.
                val footerJson = ConfigManager.getInstance(AJIOApplication.getContext())
                    .getAppConfigInstance().getString("selfcarekeys")
                val luxeFooterType = object : TypeToken<ArrayList<LuxeFooterData>>() {}.type
                try {
                    val footerList: ArrayList<LuxeFooterData>? = Gson().fromJson(footerJson, luxeFooterType)
                    luxeFooterData = footerList
                    if (footerList != null) {
                        val enabledFooters = ArrayList<LuxeFooterData>()
                        for (footer in footerList) {
                            if (footer.isEnable()) {
                                enabledFooters.add(footer)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                AppUtils.hideUTACoachMark()
                // The wishlist coach mark is anchored on addToCloset. It shows only when the view
                // model allows it and hideUTACoachMark returns false.
                val showCoachMark = !AppUtils.hideUTACoachMark()
                if (pdpViewModel.canDisplayFooterCoachMarkInRevamp() && showCoachMark) {
                    CoachMarkUtils.setCouchMarView3(
                        requireActivity(), addToCloset, R.color.color_2c4152, R.string.wishlist_for_later, 16,
                        R.string.pdp_revamp_coachmark_desc, 12, 100,
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10),
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
                    ) { }
                }
            }
        }
    }

}
