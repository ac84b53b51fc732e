/*
 * Adds builder-style helpers on Epoxy's ModelCollector, so model-building code can declare each
 * product-detail section in one call. Every function takes the same path. It constructs the
 * matching model class with the listeners, providers, controller or data that model's constructor
 * needs. It then runs the caller's initializer lambda on that new instance through apply and
 * passes the configured model to the collector's add. Constructor arguments are fixed when the
 * model is created, and everything else is set through the builder interface the lambda receives
 * as its receiver. Nothing is stored here, and each call creates a fresh model.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import com.airbnb.epoxy.ModelCollector
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

import java.util.ArrayList

/**
 * Arguments are passed positionally in the order the model's constructor takes them. Here the
 * delegate listener comes first and the info provider second, as in pDPPriceReveal, while pDPEdd
 * and pDPReturn reverse that order. The types differ, so a swapped call fails to compile rather
 * than wiring the wrong object.
 */
fun ModelCollector.heroImage(pdpuiDelegateListener: PDPUIDelegateListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: HeroImageModelBuilder.() -> Unit) {
    // apply runs modelInitializer with the new model as receiver and returns that same instance,
    // so add receives a model whose builder settings are already in place. Anything the lambda
    // leaves unset keeps the model's own defaults at the moment it is added.
    add(HeroImageModel_(pdpuiDelegateListener, pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.luxePDPLinks(pdpInfoProvider: PDPInfoProvider, modelInitializer: LuxePDPLinksModelBuilder.() -> Unit) {
    add(LuxePDPLinksModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * Takes the same OnPromotionClickListener type as offer, but builds a different model that needs
 * only the provider and that listener.
 */
fun ModelCollector.luxePromoOffers(pdpInfoProvider: PDPInfoProvider, onPromotionClickListener: OnPromotionClickListener, modelInitializer: LuxePromoOffersModelBuilder.() -> Unit) {
    add(LuxePromoOffersModel_(pdpInfoProvider, onPromotionClickListener).apply { modelInitializer() })
}


/**
 * One of four functions here taking four dependencies, with pDPDiscoverBrands, pDPStylishCarousel
 * and pDPVideoKYP. All four are handed to the constructor in exactly the listed order.
 */
fun ModelCollector.offer(pdpInfoProvider: PDPInfoProvider, onPromotionClickListener: OnPromotionClickListener, moreProductOfferCallback: MoreProductOfferCallback, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: OfferModelBuilder.() -> Unit) {
    add(OfferModel_(pdpInfoProvider, onPromotionClickListener, moreProductOfferCallback, pdpuiDelegateListener).apply { modelInitializer() })
}


/**
 * Takes only a PDPInfoSetter, so the model built here is given no PDPInfoProvider through its
 * constructor.
 */
fun ModelCollector.pDPBackToTop(pdpInfoSetter: PDPInfoSetter, modelInitializer: PDPBackToTopModelBuilder.() -> Unit) {
    add(PDPBackToTopModel_(pdpInfoSetter).apply { modelInitializer() })
}


fun ModelCollector.pDPBankOffers(pdpInfoProvider: PDPInfoProvider, moreProductOfferCallback: MoreProductOfferCallback, modelInitializer: PDPBankOffersModelBuilder.() -> Unit) {
    add(PDPBankOffersModel_(pdpInfoProvider, moreProductOfferCallback).apply { modelInitializer() })
}


fun ModelCollector.pDPBrandDesc(pdpInfoProvider: PDPInfoProvider, listener: BrandDescriptionClickListener, modelInitializer: PDPBrandDescModelBuilder.() -> Unit) {
    add(PDPBrandDescModel_(pdpInfoProvider, listener).apply { modelInitializer() })
}


/**
 * Along with pDPImageTrustMarker, one of the two functions taking neither PDPInfoProvider nor
 * PDPInfoSetter. amount and referralWidgetInfo pass straight through with no checks, so a zero or
 * negative amount reaches PDPCarouselModel_ unchanged.
 */
fun ModelCollector.pDPCarousel(amount: Float, referralWidgetInfo: ReferralWidgetInfo, onAssuredGiftClickListener: AssuredGiftClickListener, modelInitializer: PDPCarouselModelBuilder.() -> Unit) {
    add(PDPCarouselModel_(amount, referralWidgetInfo, onAssuredGiftClickListener).apply { modelInitializer() })
}


fun ModelCollector.pDPColor(onColorClickListener: OnColorClickListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPColorModelBuilder.() -> Unit) {
    add(PDPColorModel_(onColorClickListener, pdpInfoProvider).apply { modelInitializer() })
}


/**
 * The video player and NewPDPController that go here are also taken by pDPStylishCarousel and
 * pDPVideoKYP, each with the provider first and the controller last.
 */
fun ModelCollector.pDPDiscoverBrands(pdpInfoProvider: PDPInfoProvider, discoverBrandCallback: DiscoverBrandCallback, ajioVideoPlayer: AjioMultiVideoPlayer, newPDPController: NewPDPController, modelInitializer: PDPDiscoverBrandsModelBuilder.() -> Unit) {
    add(PDPDiscoverBrandsModel_(pdpInfoProvider, discoverBrandCallback, ajioVideoPlayer, newPDPController).apply { modelInitializer() })
}


fun ModelCollector.pDPEdd(pdpInfoProvider: PDPInfoProvider, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: PDPEddModelBuilder.() -> Unit) {
    add(PDPEddModel_(pdpInfoProvider, pdpuiDelegateListener).apply { modelInitializer() })
}


fun ModelCollector.pDPEmptySpaceKYP(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPEmptySpaceKYPModelBuilder.() -> Unit) {
    add(PDPEmptySpaceKYPModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * With pDPPriceError, one of the two functions that take both the setter and the provider, with
 * the setter passed first in each.
 */
fun ModelCollector.pDPFooter(pdpInfoSetter: PDPInfoSetter, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPFooterModelBuilder.() -> Unit) {
    add(PDPFooterModel_(pdpInfoSetter, pdpInfoProvider).apply { modelInitializer() })
}


/**
 * kypMedia is bound into the model at construction, so building one section per media item needs
 * one call per item. pDPVideoKYP does the same with the video player and controller added.
 */
fun ModelCollector.pDPImageKYP(pdpInfoProvider: PDPInfoProvider, kypMedia: KYPMedia, modelInitializer: PDPImageKYPModelBuilder.() -> Unit) {
    add(PDPImageKYPModel_(pdpInfoProvider, kypMedia).apply { modelInitializer() })
}


/**
 * The parameter is java.util.ArrayList rather than List. On the JVM, Kotlin's ArrayList is an
 * alias for that class, so an arrayListOf result can be passed directly, but a listOf result must
 * be copied into an ArrayList first. The reference is handed to the constructor without being
 * copied here.
 */
fun ModelCollector.pDPImageTrustMarker(trustMarkerImages: ArrayList<ProductImage>, modelInitializer: PDPImageTrustMarkerModelBuilder.() -> Unit) {
    add(PDPImageTrustMarkerModel_(trustMarkerImages).apply { modelInitializer() })
}


/**
 * Unlike pDPImageTrustMarker, this one takes the provider instead of an image list, so the model
 * is given no image list through its constructor.
 */
fun ModelCollector.pDPImageTrustMarkerNew(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPImageTrustMarkerNewModelBuilder.() -> Unit) {
    add(PDPImageTrustMarkerNewModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPInfo(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPInfoModelBuilder.() -> Unit) {
    add(PDPInfoModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPKnowTheProduct(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPKnowTheProductModelBuilder.() -> Unit) {
    add(PDPKnowTheProductModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPLuxeFooterLink(pdpInfoProvider: PDPInfoProvider, luxeFooterClickListener: LuxeFooterClickListener, modelInitializer: PDPLuxeFooterLinkModelBuilder.() -> Unit) {
    add(PDPLuxeFooterLinkModel_(pdpInfoProvider, luxeFooterClickListener).apply { modelInitializer() })
}


fun ModelCollector.pDPLuxeSizeContainer(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPLuxeSizeContainerModelBuilder.() -> Unit) {
    add(PDPLuxeSizeContainerModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPMoreInformation(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPMoreInformationModelBuilder.() -> Unit) {
    add(PDPMoreInformationModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * Takes the same listener and provider types, in the same order, as pDPColor, but constructs a
 * different model class.
 */
fun ModelCollector.pDPOOSOtherColor(onColorClickListener: OnColorClickListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPOOSOtherColorModelBuilder.() -> Unit) {
    add(PDPOOSOtherColorModel_(onColorClickListener, pdpInfoProvider).apply { modelInitializer() })
}


/**
 * Shares the DiscoverBrandCallback type with pDPDiscoverBrands, so one callback object can be
 * given to both sections.
 */
fun ModelCollector.pDPPriceBrand(pdpInfoProvider: PDPInfoProvider, discoverBrandCallback: DiscoverBrandCallback, modelInitializer: PDPPriceBrandModelBuilder.() -> Unit) {
    add(PDPPriceBrandModel_(pdpInfoProvider, discoverBrandCallback).apply { modelInitializer() })
}


fun ModelCollector.pDPPriceDetails(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPPriceDetailsModelBuilder.() -> Unit) {
    add(PDPPriceDetailsModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPPriceError(pdpInfoSetter: PDPInfoSetter, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPPriceErrorModelBuilder.() -> Unit) {
    add(PDPPriceErrorModel_(pdpInfoSetter, pdpInfoProvider).apply { modelInitializer() })
}


/**
 * Delegate listener first and provider second, matching heroImage rather than pDPEdd or pDPReturn.
 */
fun ModelCollector.pDPPriceReveal(pdpuiDelegateListener: PDPUIDelegateListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPPriceRevealModelBuilder.() -> Unit) {
    add(PDPPriceRevealModel_(pdpuiDelegateListener, pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPProductDetails(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPProductDetailsModelBuilder.() -> Unit) {
    add(PDPProductDetailsModel_(pdpInfoProvider).apply { modelInitializer() })
}


fun ModelCollector.pDPReturn(pdpInfoProvider: PDPInfoProvider, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: PDPReturnModelBuilder.() -> Unit) {
    add(PDPReturnModel_(pdpInfoProvider, pdpuiDelegateListener).apply { modelInitializer() })
}


fun ModelCollector.pDPRv(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPRvModelBuilder.() -> Unit) {
    add(PDPRvModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * pDPSimilarTo, shoppingAssistant and similarTo all take a provider and then an
 * OnProductClickListener. Since the signatures match, the function name alone decides which model
 * class is built.
 */
fun ModelCollector.pDPSimilarTo(pdpInfoProvider: PDPInfoProvider, onProductClickListener: OnProductClickListener, modelInitializer: PDPSimilarToModelBuilder.() -> Unit) {
    add(PDPSimilarToModel_(pdpInfoProvider, onProductClickListener).apply { modelInitializer() })
}


fun ModelCollector.pDPSimilarToTitle(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPSimilarToTitleModelBuilder.() -> Unit) {
    add(PDPSimilarToTitleModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * The only function taking an OnSizeClickListener. The order is provider, size listener, then
 * delegate listener.
 */
fun ModelCollector.pDPSize(pdpInfoProvider: PDPInfoProvider, onSizeClickListener: OnSizeClickListener, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: PDPSizeModelBuilder.() -> Unit) {
    add(PDPSizeModel_(pdpInfoProvider, onSizeClickListener, pdpuiDelegateListener).apply { modelInitializer() })
}


/**
 * The callback and the video player are swapped relative to pDPDiscoverBrands: here the player
 * comes second and the callback third. Because the types differ, a mix-up is caught at compile
 * time.
 */
fun ModelCollector.pDPStylishCarousel(pdpInfoProvider: PDPInfoProvider, ajioVideoPlayer: AjioMultiVideoPlayer, stylishIdeasCallback: StylishIdeasCallback, newPDPController: NewPDPController, modelInitializer: PDPStylishCarouselModelBuilder.() -> Unit) {
    add(PDPStylishCarouselModel_(pdpInfoProvider, ajioVideoPlayer, stylishIdeasCallback, newPDPController).apply { modelInitializer() })
}


fun ModelCollector.pDPTrustMarker(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPTrustMarkerModelBuilder.() -> Unit) {
    add(PDPTrustMarkerModel_(pdpInfoProvider).apply { modelInitializer() })
}


/**
 * The order is provider, player, media, controller, so kypMedia sits where the discover and
 * stylish functions place their callbacks.
 */
fun ModelCollector.pDPVideoKYP(pdpInfoProvider: PDPInfoProvider, ajioVideoPlayer: AjioMultiVideoPlayer, kypMedia: KYPMedia, newPDPController: NewPDPController, modelInitializer: PDPVideoKYPModelBuilder.() -> Unit) {
    add(PDPVideoKYPModel_(pdpInfoProvider, ajioVideoPlayer, kypMedia, newPDPController).apply { modelInitializer() })
}


fun ModelCollector.shoppingAssistant(pdpInfoProvider: PDPInfoProvider, onProductClickListener: OnProductClickListener, modelInitializer: ShoppingAssistantModelBuilder.() -> Unit) {
    add(ShoppingAssistantModel_(pdpInfoProvider, onProductClickListener).apply { modelInitializer() })
}


/**
 * Differs from pDPSimilarTo only in its name and in the model class it creates, SimilarToModel_
 * rather than PDPSimilarToModel_. Both take the same two arguments in the same order.
 */
fun ModelCollector.similarTo(pdpInfoProvider: PDPInfoProvider, onProductClickListener: OnProductClickListener, modelInitializer: SimilarToModelBuilder.() -> Unit) {
    add(SimilarToModel_(pdpInfoProvider, onProductClickListener).apply { modelInitializer() })
}
