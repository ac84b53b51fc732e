/*
 * Provides Kotlin DSL builders that add flash-sale product page rows to an EpoxyController. Most
 * builders pass a FlashSaleInfoProvider into the generated model's constructor, and pDPSize also
 * passes a FlashSaleInfoSetter. Because addTo registers the model with the controller, Epoxy
 * requires these calls to be made while the controller is building its models.
 */
package com.vallelia.ajio.flashsale.pdp.model

import com.airbnb.epoxy.EpoxyController
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter

// Each builder creates its model, lets modelInitializer configure it and adds it to this controller.

fun EpoxyController.header(modelInitializer: HeaderModelBuilder.() -> Unit) {
        // HeaderModel_ takes no constructor arguments, so the header gets no provider and relies
        // only on what modelInitializer sets.
        val model = HeaderModel_()
        model.modelInitializer()
        model.addTo(this)
}

fun EpoxyController.pDPBannerImage(
        flashSaleInfoProvider: FlashSaleInfoProvider,
        modelInitializer: PDPBannerImageModelBuilder.() -> Unit
) {
        // The provider is fixed at construction, so modelInitializer cannot replace it and
        // configures only the builder's properties.
        val model = PDPBannerImageModel_(flashSaleInfoProvider)
        model.modelInitializer()
        model.addTo(this)
}

fun EpoxyController.pDPInfo(
        flashSaleInfoProvider: FlashSaleInfoProvider,
        modelInitializer: PDPInfoModelBuilder.() -> Unit
) {
        val model = PDPInfoModel_(flashSaleInfoProvider)
        model.modelInitializer()
        model.addTo(this)
}

fun EpoxyController.pDPPrice(
        flashSaleInfoProvider: FlashSaleInfoProvider,
        modelInitializer: PDPPriceModelBuilder.() -> Unit
) {
        val model = PDPPriceModel_(flashSaleInfoProvider)
        model.modelInitializer()
        model.addTo(this)
}

fun EpoxyController.pDPReturn(
        flashSaleInfoProvider: FlashSaleInfoProvider,
        modelInitializer: PDPReturnModelBuilder.() -> Unit
) {
        val model = PDPReturnModel_(flashSaleInfoProvider)
        model.modelInitializer()
        model.addTo(this)
}

fun EpoxyController.pDPSize(
        flashSaleInfoProvider: FlashSaleInfoProvider,
        flashSaleInfoSetter: FlashSaleInfoSetter,
        modelInitializer: PDPSizeModelBuilder.() -> Unit
) {
        // Only the size row receives a FlashSaleInfoSetter, which makes it the single model here
        // that is handed a way to change flash-sale state besides reading it.
        val model = PDPSizeModel_(flashSaleInfoProvider, flashSaleInfoSetter)
        model.modelInitializer()
        model.addTo(this)
}
