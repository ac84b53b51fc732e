/*
 * Gives an EpoxyController a short call for adding each product-page row model. Every function
 * builds the matching underscore-suffixed model class from its dependencies and runs the caller's
 * builder lambda on it. It then adds the model to this controller. Because the lambda runs through
 * also before addTo, everything it sets, such as the id, is already on the model when the
 * controller receives it. These calls are meant for use while the controller builds its models.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener

import com.airbnb.epoxy.EpoxyController

/**
 * Arguments go to the model constructor by position, in the order they are declared here, so a
 * change to that constructor's parameter order must be mirrored here. Being inline, the builder
 * lambda is inlined at the call site and allocates no function object.
 */
inline fun EpoxyController.brandOffer(pdpInfoProvider: PDPInfoProvider, onPromotionClickListener: OnPromotionClickListener, moreProductOfferCallback: MoreProductOfferCallback, modelInitializer: BrandOfferModelBuilder.() -> Unit) {
    BrandOfferModel_(pdpInfoProvider, onPromotionClickListener, moreProductOfferCallback).also(modelInitializer).addTo(this)
}

/**
 * Unlike the other rows, the hero image takes the UI delegate listener before the info provider.
 */
inline fun EpoxyController.heroImage(pdpuiDelegateListener: PDPUIDelegateListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: HeroImageModelBuilder.() -> Unit) {
    HeroImageModel_(pdpuiDelegateListener, pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.luxePDPLinks(pdpInfoProvider: PDPInfoProvider, modelInitializer: LuxePDPLinksModelBuilder.() -> Unit) {
    LuxePDPLinksModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.luxePromoOffers(pdpInfoProvider: PDPInfoProvider, onPromotionClickListener: OnPromotionClickListener, modelInitializer: LuxePromoOffersModelBuilder.() -> Unit) {
    LuxePromoOffersModel_(pdpInfoProvider, onPromotionClickListener).also(modelInitializer).addTo(this)
}

/**
 * This row gets only the info setter, so it can write page state but is given no provider to read
 * it from.
 */
inline fun EpoxyController.pDPBackToTop(pdpInfoSetter: PDPInfoSetter, modelInitializer: PDPBackToTopModelBuilder.() -> Unit) {
    PDPBackToTopModel_(pdpInfoSetter).also(modelInitializer).addTo(this)
}

/**
 * The capsule model fetches its own setter from the provider at construction, so callers pass no
 * setter here.
 */
inline fun EpoxyController.pDPCapsule(pdpInfoProvider: PDPInfoProvider, productDetailListener: ProductDetailListener, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: PDPCapsuleModelBuilder.() -> Unit) {
    PDPCapsuleModel_(pdpInfoProvider, productDetailListener, pdpuiDelegateListener).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPColor(onColorClickListener: OnColorClickListener, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPColorModelBuilder.() -> Unit) {
    PDPColorModel_(onColorClickListener, pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPEdd(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPEddModelBuilder.() -> Unit) {
    PDPEddModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

/**
 * The footer takes both the setter and the provider, in that order.
 */
inline fun EpoxyController.pDPFooter(pdpInfoSetter: PDPInfoSetter, pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPFooterModelBuilder.() -> Unit) {
    PDPFooterModel_(pdpInfoSetter, pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPInfo(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPInfoModelBuilder.() -> Unit) {
    PDPInfoModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

/**
 * The footer-link click listener comes after the provider here, the reverse of the colour row's
 * order.
 */
inline fun EpoxyController.pDPLuxeFooterLink(pdpInfoProvider: PDPInfoProvider, luxeFooterClickListener: LuxeFooterClickListener, modelInitializer: PDPLuxeFooterLinkModelBuilder.() -> Unit) {
    PDPLuxeFooterLinkModel_(pdpInfoProvider, luxeFooterClickListener).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPReturn(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPReturnModelBuilder.() -> Unit) {
    PDPReturnModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPRv(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPRvModelBuilder.() -> Unit) {
    PDPRvModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPSimilarTo(pdpInfoProvider: PDPInfoProvider, onProductClickListener: OnProductClickListener, modelInitializer: PDPSimilarToModelBuilder.() -> Unit) {
    PDPSimilarToModel_(pdpInfoProvider, onProductClickListener).also(modelInitializer).addTo(this)
}

inline fun EpoxyController.pDPSimilarToTitle(pdpInfoProvider: PDPInfoProvider, modelInitializer: PDPSimilarToTitleModelBuilder.() -> Unit) {
    PDPSimilarToTitleModel_(pdpInfoProvider).also(modelInitializer).addTo(this)
}

/**
 * This row takes three dependencies: the provider, the size click listener and the UI delegate
 * listener, in that order.
 */
inline fun EpoxyController.pDPSize(pdpInfoProvider: PDPInfoProvider, onSizeClickListener: OnSizeClickListener, pdpuiDelegateListener: PDPUIDelegateListener, modelInitializer: PDPSizeModelBuilder.() -> Unit) {
    PDPSizeModel_(pdpInfoProvider, onSizeClickListener, pdpuiDelegateListener).also(modelInitializer).addTo(this)
}
