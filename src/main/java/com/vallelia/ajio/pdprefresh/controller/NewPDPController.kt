/*
 * Builds the product detail page as one Epoxy list of rows. buildModels asks AppUtils for a
 * section config keyed by section name, based on stock, luxe and utm source, and walks its keys.
 * Each recognised key becomes zero, one or several row models, all reading from the shared
 * PDPInfoProvider and reporting clicks to the listeners given to the constructor. A section can be
 * dropped twice over: its branch may skip it outright, for example on a half PDP, and many models
 * are then added only through addIf with a data check. A back-to-top row is appended after the
 * loop, and detaching a PDPSimilarToModel row posts an analytics message.
 */
package com.vallelia.ajio.pdprefresh.controller

import android.os.Message
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ReferralWidgetModel_
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.epoxymodels.CustomerPhotosModel
import com.vallelia.ajio.pdprefresh.epoxymodels.HeroImageModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.LuxePDPLinksModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.LuxePromoOffersModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.OfferModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPBackToTopModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPBankOffersModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPBrandDescModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPCarouselEpoxyModel
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPCarouselModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPColorModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPDiscoverBrandsModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPEddModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPEmptySpaceKYPModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPFooterModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPImageKYPModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPImageTrustMarkerModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPImageTrustMarkerNewModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPInfoModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPKnowTheProductModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPLuxeFooterLinkModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPLuxeSizeContainerModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPMoreInformationModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPOOSOtherColorModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceBrandModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceDetailsModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceErrorModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceRevealModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPProductDetailsModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPReturnModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPRvModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPSimilarToModel
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPSimilarToModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPSimilarToTitleModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPSizeModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPStylishCarouselModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPTrustMarkerModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPVideoKYPModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.RatingAndReviewModel
import com.vallelia.ajio.pdprefresh.epoxymodels.ReviewContainerModel
import com.vallelia.ajio.pdprefresh.epoxymodels.ShoppingAssistantModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.SimilarToModel_
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.contains
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.util.Locale
import unnamed.readConfigFlag

/**
 * Keeps no row list of its own: every buildModels pass rebuilds all rows from the provider's
 * current values, so callers update provider state and then request a new model build. The last
 * two constructor arguments default to null and are handed on unchanged, the banner listener to
 * the banner carousel and the lambda to the customer photos row. The single ajioVideoPlayer is
 * shared by the video know-the-product rows, the discover brands row and the styling ideas
 * carousel.
 */
class NewPDPController(
    private val pdpuiDelegateListener: PDPUIDelegateListener,
    private val pdpInfoProvider: PDPInfoProvider,
    private val pdpInfoSetter: PDPInfoSetter,
    private val onPromotionClickListener: OnPromotionClickListener,
    private val moreProductOfferCallback: MoreProductOfferCallback,
    private val onColorClickListener: OnColorClickListener,
    private val onSizeClickListener: OnSizeClickListener,
    private val onProductClickListener: OnProductClickListener,
    private val productDetailListener: ProductDetailListener,
    private val luxeFooterClickListener: LuxeFooterClickListener,
    private val onBrandDescClickListener: BrandDescriptionClickListener,
    private val onAssuredGiftClickListener: AssuredGiftClickListener,
    private val referralWidgetInfo: ReferralWidgetInfo,
    private val ajioVideoPlayer: AjioMultiVideoPlayer,
    private val rateReviewClickListener: RateReviewClickListener,
    private val stylishIdeasCallback: StylishIdeasCallback,
    private val discoverBrandCallback: DiscoverBrandCallback,
    private val bannerClickListner: BannerClickListner? = null,
    private val onCustomerPhotoClick: (() -> Unit)? = null
) : EpoxyController() {

    /**
     * Re-evaluated on every read. It is true only when the description list for the currently
     * selected size code is both non-null and has at least one entry; the new product details row
     * is added only when it holds.
     */
    private val isDescriptionDataList: Boolean
        get() {
            val descriptionDataList =
                pdpInfoProvider.getDescriptionDataList(pdpInfoProvider.selectedSizeCode)
            return descriptionDataList != null && descriptionDataList.isNotEmpty()
        }

    /**
     * Computed on every read rather than cached, so it follows the provider's current color list.
     */
    private val shouldShowColorSection: Boolean
        get() {
            // Shown by default. Only when the new color palette config is on and the page is not
            // luxe does visibility depend on the color count, which must then exceed one.
            var isShow = true
            if (ConfigUtils.isNewColorPaletteOn() && !LuxeUtil.isLuxeEnabled()) {
                isShow = false
                // Example: palette on, non-luxe, one color gives false; two colors give true; with
                // the palette off the result is true whatever the count, even for a null list.
                if (pdpInfoProvider.colorList != null && pdpInfoProvider.colorList!!.size > 1) {
                    isShow = true
                }
            }
            return isShow
        }

    // Keeps only the components that have subcomponents
    private fun validateComponentArray(pdpInfoProvider: PDPInfoProvider?): List<PostsResponse.Component> {
        // Returns a fresh list and leaves the input list as it was. It is empty when the provider,
        // its posts response or the component list is null, and null components are dropped along
        // with those whose subcomponent is null or empty. Example: [A with two subcomponents,
        // null, B with none] gives [A].
        val list: MutableList<PostsResponse.Component> = ArrayList()
        val componentList = pdpInfoProvider?.postsResponse()?.components
        if (componentList != null) {
            for (component in componentList) {
                if (component != null && !component.subcomponent.isNullOrEmpty()) {
                    list.add(component)
                }
            }
        }
        return list
    }

    /**
     * Epoxy calls this for each model build. Rows appear in the order the config keys are
     * iterated, so the config rather than this method decides section order. Inside the when,
     * continue ends work on the current key and moves to the next one.
     */
    public override fun buildModels() {
        // The config depends on stock, luxe and utm source, so a change in any of them can change
        // which sections exist and in what order on the next build.
        val linkedHashMap = AppUtils.getInstance().getPDPUiConfig(
            pdpInfoProvider.isStockAvailable,
            pdpInfoProvider.isLuxe,
            pdpInfoProvider.utmSource
        )

        // Read once per build and reused by the discover brands and styling ideas branches; the
        // referral branch reads StoreUtils again on its own.
        val fleekEnabled = StoreUtils.isFleekEnabled()

        for ((key1, _) in linkedHashMap) {
            // Upper-cased with Locale.ROOT so matching ignores case in the config and does not
            // depend on the device locale. A key that matches no branch falls into the empty else
            // and adds nothing.
            val s = key1.uppercase(Locale.ROOT)
            when (s) {
                "COLOR MODEL" -> if (!pdpInfoProvider.isHalfPDP && shouldShowColorSection) {
                    // On an out-of-stock AJIO-store page with the OOS scenario config on, the
                    // other-colors row takes the place of the normal color picker. Both variants
                    // use the id "COLOR MODEL" and only one is built per pass.
                    if (!pdpInfoProvider.isStockAvailable
                        && ConfigUtils.getPdpOOSScenario() && StoreUtils.getStoreType() == StoreType.STORE_AJIO.storeId
                    ) {
                        // Needs a non-empty other color list on top of the provider allowing the
                        // color component and a non-luxe page.
                        PDPOOSOtherColorModel_(onColorClickListener, pdpInfoProvider)
                            .id("COLOR MODEL")
                            .addIf(
                                pdpInfoProvider.shouldShowColorComponent() && !pdpInfoProvider.isLuxe && !pdpInfoProvider.otherColorList.isNullOrEmpty(),
                                this
                            )
                    } else {
                        // The normal picker uses the same visibility check minus the other color
                        // list, and carries the provider's selected color at build time.
                        val colorModel = PDPColorModel_(onColorClickListener, pdpInfoProvider)
                        colorModel.selectedColorValue = pdpInfoProvider.selectedColor
                        colorModel.id("COLOR MODEL")
                            .addIf(
                                pdpInfoProvider.shouldShowColorComponent() && !pdpInfoProvider.isLuxe,
                                this
                            )
                    }
                }
                "RETURN MODEL" -> if (StoreUtils.getStoreType() != StoreType.STORE_AJIO.storeId || !ConfigUtils.isBetterCommunicationPdpEnabled()) PDPReturnModel_(
                    pdpInfoProvider, pdpuiDelegateListener
                )
                    .id("RETURN MODEL")
                    .addTo(this)
                "PDP_KNOW_THE_PRODUCT" -> {
                    // Half PDP pages leave out the whole know-the-product block.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // Two gates must pass: the product's brick code must be in the comprehensive
                    // KYP brick list, and KYP must be enabled in the comprehensive settings.
                    val appUtils = AppUtils.Companion
                    if (appUtils.comprehensiveBrickProdDetailsList.contains(pdpInfoProvider.product?.brickCode)) {
                        if (appUtils.comprehensiveKypSettings.enableKyp) {
                            val imageAndVideoList =
                                pdpInfoProvider.comprehensiveProductImagesVideos
                            // The heading row and the closing spacer below use the same non-empty
                            // check, so they appear together or not at all.
                            if (imageAndVideoList.isNotEmpty()) {
                                PDPKnowTheProductModel_(pdpInfoProvider)
                                    .id("PDP_KNOW_THE_PRODUCT")
                                    .addTo(this)
                            }

                            // Media type 2 is a video, 1 is an image
                            var index = 0
                            // index advances for every entry, including media types that add no
                            // row, so ids follow list position. The third entry is keyed by 9004
                            // whatever its type, and a video row uses the same number as its
                            // player position.
                            for (kypMedia in imageAndVideoList) {
                                // Example: [video, media type 3, image] gives a video row with id
                                // and player position 9002, no row for 9003, and an image row with
                                // id 9004.
                                if (kypMedia.mediaType == 2) {
                                    // The video row receives the shared player and this controller
                                    // as well as its media entry.
                                    PDPVideoKYPModel_(
                                        pdpInfoProvider,
                                        ajioVideoPlayer,
                                        kypMedia,
                                        this
                                    )
                                        .id("PDP_KYP_MEDIA", (index + 9002).toLong())
                                        .videoModelPosition((index + 9002).toLong())
                                        .addTo(this)
                                } else if (kypMedia.mediaType == 1) {
                                    PDPImageKYPModel_(pdpInfoProvider, kypMedia)
                                        .id("PDP_KYP_MEDIA", (index + 9002).toLong())
                                        .addTo(this)
                                }
                                index++
                            }

                            // Closes the block after the last media row, so the spacer always
                            // follows every media entry that was added.
                            if (imageAndVideoList.isNotEmpty()) {
                                PDPEmptySpaceKYPModel_(pdpInfoProvider)
                                    .id("PDP_EMPTY_SPACE_KNOW_THE_PRODUCT")
                                    .addTo(this)
                            }
                        }
                    }
                }
                "TRUST_MARKER" -> {
                    // Half PDP pages skip the trust marker; otherwise it is added only when the
                    // trust marker text is non-empty.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    PDPTrustMarkerModel_(pdpInfoProvider)
                        .id("TRUST_MARKER")
                        .addIf(
                            !pdpInfoProvider.trustMarkerText.isNullOrEmpty(),
                            this
                        )
                }
                "PRICE BRAND MODEL" -> {
                    // Built on full and half pages alike, with no visibility check, so the price
                    // and brand row is present whenever the config lists it.
                    val priceBrandModel_ =
                        PDPPriceBrandModel_(pdpInfoProvider, discoverBrandCallback)
                    priceBrandModel_.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    priceBrandModel_.selectedColorValue = pdpInfoProvider.selectedColor
                    // The EDD clicked state is copied only on luxe pages; other pages keep
                    // whatever the model holds by default.
                    if (pdpInfoProvider.isLuxe)
                        priceBrandModel_.eddClicked = pdpInfoProvider.isClickedEdd
                    priceBrandModel_.id("PRICE BRAND MODEL")
                        .addTo(this)
                }
                "PRICE REVEAL MODEL" -> if (pdpInfoProvider.isPREnabled && !SaleUtil.isEarlyAccessSalePDPConfigEnable()
                ) PDPPriceRevealModel_(pdpuiDelegateListener, pdpInfoProvider).id(9001L)
                    .addTo(this)
                "PDP_NEW_PRODUCT_DETAILS" -> {
                    // Half PDP pages skip the new product details row.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // This row serves products whose brick code is in the comprehensive list,
                    // while "INFO MODEL" checks the same list the other way round, so one product
                    // gets the detailed row or the plain info row, never both.
                    if (AppUtils.comprehensiveBrickCodeList.contains(
                            pdpInfoProvider.product?.brickCode
                        )
                    ) {
                        // Needs description data for the selected size, through
                        // isDescriptionDataList, besides the brick code match.
                        PDPProductDetailsModel_(pdpInfoProvider)
                            .id("PDP_NEW_PRODUCT_DETAILS")
                            .addIf(isDescriptionDataList, this)
                    }
                }
                "INFO MODEL" -> if (!pdpInfoProvider.isHalfPDP && !AppUtils.comprehensiveBrickCodeList.contains(
                        pdpInfoProvider.product?.brickCode
                    )
                ) {
                    // The plain info row covers full pages for products outside the comprehensive
                    // brick list, and carries the selected size code.
                    val infoModel = PDPInfoModel_(pdpInfoProvider)
                    infoModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    infoModel.id("INFO MODEL")
                        .addTo(this)
                }
                "LUXE_FOOTER_LINKS" -> {
                    // Half PDP pages skip the luxe footer links.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    val luxeFooterLinkModel =
                        PDPLuxeFooterLinkModel_(pdpInfoProvider, luxeFooterClickListener)
                    // False when the footer data is null or empty; the row needs this together
                    // with a luxe page.
                    val isLuxeFooterLinks = pdpInfoProvider.luxeFooterData?.isNotEmpty() ?: false
                    luxeFooterLinkModel
                        .id("LUXE_FOOTER_LINKS")
                        .addIf(
                            pdpInfoProvider.isLuxe && isLuxeFooterLinks, this
                        )
                }

                "CUSTOMER_REVIEWS" -> {
                    // Four conditions: the PDP ratings config, a non-luxe page, the provider
                    // returning exactly true for showing ratings (a null result counts as false),
                    // and the reviews config.
                    if (ConfigUtils.isRatingsReviewEnabledPDP() && !pdpInfoProvider.isLuxe
                        && pdpInfoProvider.showShowRatingsView() == true &&
                        ConfigUtils.isReviewsEnabled()
                    ) {
                        // The review id change and login flow flags come from ratingInfo and are
                        // passed as null when ratingInfo is null.
                        ReviewContainerModel(
                            pdpInfoProvider,
                            rateReviewClickListener,
                            pdpInfoProvider.ratingInfo?.reviewIdChanged,
                            pdpInfoProvider.ratingInfo?.isFromLoginFlow
                        ).id("CUSTOMER_REVIEWS").addTo(this)
                    }

                }
                "EDD MODEL" -> if (!pdpInfoProvider.isHalfPDP) {
                    // The EDD row is left out of half pages; otherwise it is always added,
                    // carrying the selected size and the last pincode result held by the provider
                    // at build time.
                    val eddModel = PDPEddModel_(pdpInfoProvider, pdpuiDelegateListener)
                    eddModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    eddModel.pincodeResult = pdpInfoProvider.eddResult
                    eddModel.id("EDD MODEL").addTo(this)
                }
                "BANK_OFFERS_EDD" -> if (!pdpInfoProvider.isHalfPDP && !ConfigUtils.isOffersAndCouponMergeOn()) {
                    // Skipped when the offers and coupon merge config is on. This variant shows
                    // for bank offer experiment value 2, while "BANK_OFFERS" builds the same model
                    // class for value 1, so a given value shows at most one of them and any other
                    // value shows neither.
                    val bankOffersModel = PDPBankOffersModel_(
                        pdpInfoProvider,
                        moreProductOfferCallback
                    )
                    bankOffersModel.offersAvailable = pdpInfoProvider.isBankOfferApiAvailable
                    bankOffersModel
                        .id("BANK_OFFERS_EDD")
                        .addIf(
                            pdpInfoProvider.bankOfferExpValue == 2 && pdpInfoProvider.bankOfferEnable,
                            this
                        )
                }
                "PRICE_ERROR_MODEL" -> if (!pdpInfoProvider.isHalfPDP) PDPPriceErrorModel_(
                    pdpInfoSetter,
                    pdpInfoProvider
                )
                    .id("PRICE_ERROR_MODEL")
                    .addIf(
                        pdpInfoProvider.showPriceError(),
                        this
                    )
                "HEADER MODEL" -> {
                    // Built on every page type. The hero row is told whether similar products
                    // exist, with a null list counted as none, and whether the early access sale
                    // config is on.
                    val heroImageModel = HeroImageModel_(pdpuiDelegateListener, pdpInfoProvider)
                    heroImageModel.selectedColorValue = pdpInfoProvider.selectedColor
                    heroImageModel.similarProductsAvailable =
                        pdpInfoProvider.similarProducts?.isNotEmpty() ?: false
                    heroImageModel.earlyAccessSalePDPEnable = SaleUtil.isEarlyAccessSalePDPConfigEnable()
                    heroImageModel
                        .id("HEADER MODEL")
                        .addTo(this)
                }
                "SIMILAR MODEL PRODUCT" -> if (!pdpInfoProvider.isHalfPDP) {
                    // The title and the product row read the same availability check, so they
                    // appear together, under different ids.
                    val titleModel = PDPSimilarToTitleModel_(pdpInfoProvider)
                    val similarAvailable = pdpInfoProvider.similarProducts?.isNotEmpty() ?: false
                    titleModel.similarProductsAvailable = similarAvailable
                    titleModel.id("SIMILAR MODEL TITLE").addIf(similarAvailable, this)
                    // The config flag picks the product row class; both variants use the id
                    // "SIMILAR MODEL PRODUCT", get the same availability value and wishlist state
                    // holder, and only one is built per pass.
                    if (pdpInfoProvider.similarToJetpackConfig) {
                        val similarToModel = SimilarToModel_(pdpInfoProvider, onProductClickListener)
                        val productsAvailable = pdpInfoProvider.similarProducts?.isNotEmpty() ?: false
                        similarToModel.similarProductsAvailable = productsAvailable
                        similarToModel.similarProductWishlistDataHolder = pdpInfoProvider.similarProductsWishlistState
                        similarToModel
                            .id("SIMILAR MODEL PRODUCT")
                            .addIf(productsAvailable, this)
                    } else {
                        val similarToModel = PDPSimilarToModel_(pdpInfoProvider, onProductClickListener)
                        val productsAvailable = pdpInfoProvider.similarProducts?.isNotEmpty() ?: false
                        similarToModel.similarProductsAvailable = productsAvailable
                        similarToModel.similarProductWishlistDataHolder = pdpInfoProvider.similarProductsWishlistState
                        similarToModel
                            .id("SIMILAR MODEL PRODUCT")
                            .addIf(productsAvailable, this)
                    }
                }
                "DISCOVER_BRANDS" -> if (!pdpInfoProvider.isHalfPDP && fleekEnabled) {
                    // The fleek video setup runs before the row is built, with the autoplay value
                    // from the video config, or null when that config is null. The styling ideas
                    // branch makes the same call, so a config listing both sections makes it twice
                    // per build.
                    pdpInfoProvider.initFleekVideo(AjioVideoUtil.getFlekVideoConfig()?.shouldAutoPlay)
                    // Uses the fixed numeric id 9006 and is added only when the brand response
                    // holds a non-null brand.
                    PDPDiscoverBrandsModel_(
                        pdpInfoProvider,
                        discoverBrandCallback,
                        ajioVideoPlayer,
                        this
                    )
                        .id(9006L)
                        .addIf(pdpInfoProvider.brandResponse()?.brand != null, this)
                }

                "RATING AND REVIEW MODEL" -> {
                    // Same gates as "CUSTOMER_REVIEWS" minus the reviews config, with the fixed
                    // numeric id 9003.
                    if (ConfigUtils.isRatingsReviewEnabledPDP() && !pdpInfoProvider.isLuxe && pdpInfoProvider.showShowRatingsView() == true) {
                        RatingAndReviewModel(pdpInfoProvider, rateReviewClickListener)
                            .id(9003L).addTo(this)
                    }
                }
                "LUXE_SIZE_SELECTION_CONTAINER" -> {
                    //EDD LUXE UI
                    if (pdpInfoProvider.isLuxe) {
                        // Luxe-only size container carrying the selected size and EDD clicked
                        // state; non-luxe pages get their size picker from "SIZE MODEL", which is
                        // never added on luxe pages.
                        val luxeSizeContainerModel = PDPLuxeSizeContainerModel_(pdpInfoProvider)
                        luxeSizeContainerModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                        luxeSizeContainerModel.eddClicked = pdpInfoProvider.isClickedEdd
                        luxeSizeContainerModel
                            .id("LUXE_SIZE_SELECTION_CONTAINER")
                            .addTo(this)
                    }
                }
                "TRUST MARKER IMAGE MODEL NEW" -> {
                    // Skipped on half and luxe pages. This row and "TRUST MARKER IMAGE MODEL" test
                    // isTrustMarkerImagesAvailable in opposite ways: this one needs it false and
                    // the new trust marker data non-empty.
                    if (pdpInfoProvider.isHalfPDP || pdpInfoProvider.isLuxe) {
                        continue
                    }
                    PDPImageTrustMarkerNewModel_(pdpInfoProvider)
                        .id("TRUST MARKER IMAGE MODEL NEW")
                        .addIf(
                            !pdpInfoProvider.isTrustMarkerImagesAvailable && !pdpInfoProvider.trustMarkerNewData.isNullOrEmpty(),
                            this
                        )
                }
                "BANK_OFFERS" -> {
                    // Half PDP pages skip the bank offers row.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // Value 1 variant of the bank offers row; unlike "BANK_OFFERS_EDD" it is not
                    // affected by the offers and coupon merge config.
                    val bankOffersModel = PDPBankOffersModel_(pdpInfoProvider, moreProductOfferCallback)
                    bankOffersModel.offersAvailable = pdpInfoProvider.isBankOfferApiAvailable
                    bankOffersModel
                        .id("BANK_OFFERS")
                        .addIf(
                            pdpInfoProvider.bankOfferExpValue == 1 && pdpInfoProvider.bankOfferEnable,
                            this
                        )
                }
                "CUSTOMER_PHOTOS" -> {
                    // Same gates as the rating row; the thumbnails come from UtilsReviews for this
                    // provider.
                    if (ConfigUtils.isRatingsReviewEnabledPDP() && !pdpInfoProvider.isLuxe && pdpInfoProvider.showShowRatingsView() == true) {
                        // The optional photo click lambda is passed through and may be null.
                        CustomerPhotosModel(
                            pdpInfoProvider, rateReviewClickListener,
                            UtilsReviews.getThumbnailArray(pdpInfoProvider), onCustomerPhotoClick
                        )
                                .id("CUSTOMER_PHOTOS")
                                .addTo(this)
                    }
                }
                "TRUST MARKER IMAGE MODEL" -> {
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // The images are handed straight to the row, which is added only when the
                    // availability flag is true, on full pages only.
                    val trustMarkerImages = pdpInfoProvider.trustMarkerImages
                    PDPImageTrustMarkerModel_(trustMarkerImages)
                        .id("TRUST MARKER IMAGE MODEL")
                        .addIf(pdpInfoProvider.isTrustMarkerImagesAvailable, this)
                }
                "FOOTER MODEL" -> if (!pdpInfoProvider.isHalfPDP) {
                    // Full pages only, with no visibility check beyond that. The footer carries
                    // cart, stock, selected size, deal-end and wishlist state read from the
                    // provider at build time.
                    val footerModel = PDPFooterModel_(
                        pdpInfoSetter,
                        pdpInfoProvider
                    )
                    footerModel.itemAddedToBag = pdpInfoProvider.isAddedToCart
                    footerModel.stockAvalable = pdpInfoProvider.isStockAvailable
                    footerModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    footerModel.dodEnded = pdpInfoProvider.isDODEnded
                    // The wishlist lookup receives the product code, which is null when the
                    // product is null.
                    footerModel.isProductWishListed =
                        pdpInfoProvider.isProductWishListed(pdpInfoProvider.product?.code)
                    footerModel
                        .id("FOOTER MODEL")
                        .addTo(this)
                }
                "RV MODEL" -> if (!pdpInfoProvider.isHalfPDP) {
                    val rvModel = PDPRvModel_(pdpInfoProvider)
                    // A null recently viewed list counts as empty, so the row is skipped.
                    val rvAvailable = pdpInfoProvider.recentlyViewedProducts?.isNotEmpty() ?: false
                    rvModel.rvProductsAvailable = rvAvailable
                    rvModel.id("RV MODEL")
                        .addIf(
                            rvAvailable,
                            this
                        )
                }
                "BRAND_DESC_MODEL" -> if (!pdpInfoProvider.isHalfPDP) {
                    // Added only when the provider says the brand description should show; the
                    // same flag is stored on the model.
                    val brandDescModel = PDPBrandDescModel_(pdpInfoProvider, onBrandDescClickListener)
                    val brandDescAvailable = pdpInfoProvider.isShowBrandDescription
                    brandDescModel.rvBrandDescAvailable = brandDescAvailable
                    brandDescModel.id("BRAND_DESC_MODEL").addIf(
                        brandDescAvailable,
                        this
                    )
                }
                "LUXE_PROMO_OFFER" -> {
                    // Half PDP pages skip the luxe promo offers.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // Luxe-only row that needs non-empty promotion offers; the more-offers
                    // callback is set as a property rather than passed to the constructor.
                    val luxePromoOffersModel = LuxePromoOffersModel_(pdpInfoProvider, onPromotionClickListener)
                    luxePromoOffersModel.selectedColorValue = pdpInfoProvider.selectedColor
                    luxePromoOffersModel.moreProductOfferCallback = moreProductOfferCallback
                    luxePromoOffersModel
                        .id("LUXE_PROMO_OFFER")
                        .addIf(
                            pdpInfoProvider.isLuxe && !pdpInfoProvider.promotionOffers.isNullOrEmpty(),
                            this
                        )
                }
                "REFERRAL_MODEL" -> if (!pdpInfoProvider.isHalfPDP) {
                    // With fleek on, the assured gift setting picks between the gift carousel and
                    // the referral widget, and either one needs referral to be enabled. Without
                    // fleek the same id goes to a banner carousel instead. Every variant uses the
                    // id "REFERRAL_MODEL" and only one is built.
                    if (StoreUtils.isFleekEnabled()) {
                        if (AjioSingletonObjects.pdpAssuredGift()) {
                            PDPCarouselModel_(
                                pdpInfoProvider.referralAmount,
                                referralWidgetInfo,
                                onAssuredGiftClickListener
                            )
                                .id("REFERRAL_MODEL")
                                .addIf(referralWidgetInfo.isReferralEnabled, this)
                        } else {
                            if (referralWidgetInfo.isReferralEnabled) {
                                val referralWidgetModel = ReferralWidgetModel_(referralWidgetInfo)
                                referralWidgetModel.id("REFERRAL_MODEL")
                                referralWidgetModel.amount(pdpInfoProvider.referralAmount)
                                // Plain add is used because the enclosing referral check already
                                // decides visibility.
                                add(referralWidgetModel)
                            }
                        }
                    } else {
                        // True only when the banner component exists and holds at least one
                        // banner.
                        val isComponent =
                            !pdpInfoProvider.bannerComponent?.banners.isNullOrEmpty()

                        // Receives the optional banner listener, which stays null when none was
                        // given to the constructor.
                        if (isComponent) PDPCarouselEpoxyModel(
                            bannerClickListner,
                            pdpInfoProvider
                        )
                            .id("REFERRAL_MODEL")
                            .addTo(this)


                    }
                }
                "STYLING_IDEAS" -> if (!pdpInfoProvider.isHalfPDP && fleekEnabled
                ) {
                    // Same video setup call as "DISCOVER_BRANDS", made before the components are
                    // filtered.
                    pdpInfoProvider.initFleekVideo(AjioVideoUtil.getFlekVideoConfig()?.shouldAutoPlay)
                    val postsResponse = pdpInfoProvider.postsResponse()
                    if (postsResponse != null) {
                        // Writes the filtered list into the response object returned by the
                        // provider, so the carousel gets only components with subcomponents. When
                        // the response is null nothing is written.
                        postsResponse.components =
                            validateComponentArray(pdpInfoProvider)
                    }
                    // Uses the fixed numeric id 9005 and is added only when the provider's posts
                    // response has at least one component.
                    PDPStylishCarouselModel_(
                        pdpInfoProvider,
                        ajioVideoPlayer,
                        stylishIdeasCallback,
                        this
                    )
                        .id(9005L)
                        .addIf(
                            !pdpInfoProvider.postsResponse()?.components.isNullOrEmpty(),
                            this
                        )
                }
                "SHOPPING ASSISTANT MODEL" -> {
                    // Luxe pages only. A shopping assistant config value of 0 skips the row; any
                    // other value leaves it to stock availability.
                    if (pdpInfoProvider.isLuxe) {
                        if (ConfigUtils.isShoppingAssistantEnabled() == 0) {
                            continue
                        }
                        if (pdpInfoProvider.isStockAvailable) {
                            ShoppingAssistantModel_(pdpInfoProvider, onProductClickListener)
                                .id("SHOPPING ASSISTANT MODEL")
                                .addTo(this)
                        }
                    }
                }
                "PDP_MORE_INFORMATION" -> {
                    // Half PDP pages skip the more information row.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // Added for products whose brick code is in the comprehensive list, the same
                    // check used by the new product details row.
                    if (AppUtils.comprehensiveBrickCodeList.contains(
                            pdpInfoProvider.product?.brickCode
                        )
                    )
                        PDPMoreInformationModel_(pdpInfoProvider)
                            .id("PDP_MORE_INFORMATION")
                            .addTo(this)
                }
                "PRICE_DETAIL_VIEW_MODEL" -> {
                    // Built on full and half pages; it carries the selected size and is added only
                    // when the provider allows the price break-up.
                    val priceDetailsModel = PDPPriceDetailsModel_(pdpInfoProvider)
                    priceDetailsModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    priceDetailsModel
                        .id("PRICE_DETAIL_VIEW_MODEL")
                        .addIf(
                            pdpInfoProvider.showPriceBreakUp(),
                            this
                        )
                }
                "OFFER MODEL" -> if (!pdpInfoProvider.isLuxe) {
                    // Non-luxe only and added only when promotion offers are non-empty. It copies
                    // the selected size and color, the early access sale flag and the bank offer
                    // API availability from the current state.
                    val offerModel = OfferModel_(
                        pdpInfoProvider,
                        onPromotionClickListener,
                        moreProductOfferCallback,
                        pdpuiDelegateListener
                    )
                    offerModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    offerModel.selectedColorValue = pdpInfoProvider.selectedColor
                    offerModel.earlyAccessSalePDPEnable = SaleUtil.isEarlyAccessSalePDPConfigEnable()
                    offerModel.offersAvailable = pdpInfoProvider.isBankOfferApiAvailable
                    offerModel.id("OFFER MODEL")
                        .addIf(
                            !pdpInfoProvider.promotionOffers.isNullOrEmpty(),
                            this
                        )
                }
                "LUXE_BOTTOM_LINKS" -> {
                    // Half PDP pages skip the bottom links.
                    if (pdpInfoProvider.isHalfPDP) {
                        continue
                    }
                    // On luxe pages the links are added and the key ends here; the addIf condition
                    // is always true at this point.
                    if (pdpInfoProvider.isLuxe) {
                        LuxePDPLinksModel_(pdpInfoProvider).id("LUXE_BOTTOM_LINKS")
                            .addIf(pdpInfoProvider.isLuxe, this)
                        continue
                    }
                    // Non-Luxe pages show the links only when the remote config flag is on
                    if (readConfigFlag(
                            AJIOApplication.Companion,
                            ConfigManager.Companion,
                            "shopMoreSectionForAjio"
                        )
                    ) {
                        // Non-luxe pages reach this only when the "shopMoreSectionForAjio" config
                        // flag is on.
                        LuxePDPLinksModel_(pdpInfoProvider).id("LUXE_BOTTOM_LINKS")
                            .addIf(true, this)
                    }
                }
                "SIZE MODEL" -> {
                    // Added only when the provider allows the size component and the page is not
                    // luxe; on luxe pages "LUXE_SIZE_SELECTION_CONTAINER" covers size selection.
                    val sizeModel = PDPSizeModel_(
                        pdpInfoProvider,
                        onSizeClickListener,
                        pdpuiDelegateListener
                    )
                    sizeModel.selectedSizeName = pdpInfoProvider.selectedSizeCode
                    // Null when no variant is selected.
                    sizeModel.stockAvailable = pdpInfoProvider.selectedVariant?.isStockAvailable
                    sizeModel.selectedColorValue = pdpInfoProvider.selectedColor
                    sizeModel.brandSizingSwitchStatus = pdpInfoProvider.brandSizeSwitchStatus
                    if (pdpInfoProvider.sizeRecommendationData != null) {
                        // Joins size name and image URL into one string, for example size "M" and
                        // URL "u" give "Mu". Because the left side is nullable, a missing part
                        // turns into the text "null" in the result.
                        sizeModel.sizeRecommendData =
                            pdpInfoProvider.sizeRecommendationData?.sizeName + pdpInfoProvider.sizeRecommendationData?.imageUrl
                    }
                    // The EDD clicked state is set on every page type, unlike the price brand row,
                    // which copies it only on luxe pages.
                    sizeModel.eddClicked = pdpInfoProvider.isClickedEdd
                    sizeModel
                        .id("SIZE MODEL")
                        .addIf(
                            pdpInfoProvider.shouldShowSizeComponent() && !pdpInfoProvider.isLuxe,
                            this
                        )
                }
                else -> {
                }
            }
        }
        // Runs after the loop, so the back-to-top row is always last, and it is added only on full
        // luxe pages.
        if (!pdpInfoProvider.isHalfPDP) {
            PDPBackToTopModel_(pdpInfoSetter).id("LUXE_BACK_TO_TOP")
                .addIf(pdpInfoProvider.isLuxe, this)
        }
    }

    /**
     * Epoxy calls this when a row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: EpoxyViewHolder, model: EpoxyModel<*>) {
        // Only rows that are PDPSimilarToModel instances trigger the analytics message.
        if (model is PDPSimilarToModel) {
            // A new message carrying only the what code 1004 goes to the shared analytics handler
            // each time such a row is detached.
            val message = Message()
            message.what = 1004
            AnalyticsGAEventHandler.getInstance().sendMessage(message)
        }
        // Called for every model so Epoxy's own detach handling still runs after the analytics
        // message.
        super.onViewDetachedFromWindow(holder, model)
    }
}
