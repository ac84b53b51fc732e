/*
 * Kotlin builder functions that let an Epoxy model-building block add the flash-sale product page
 * rows by name. Each one constructs the generated model subclass, passes any FlashSaleInfoProvider
 * or FlashSaleInfoSetter through its constructor, runs the caller's lambda on it to set
 * attributes, and then adds it to the collector.
 */
package com.vallelia.ajio.flashsale.pdp.model

import com.airbnb.epoxy.ModelCollector
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter

fun ModelCollector.header(
  modelInitializer: HeaderModelBuilder.() -> Unit
) {
  // The initializer runs inside apply before add, so every attribute the lambda sets is already on
  // the model when the collector receives it.
  add(
      HeaderModel_()
          .apply { modelInitializer() }
  )
}

fun ModelCollector.pDPBannerImage(flashSaleInfoProvider: FlashSaleInfoProvider,
  modelInitializer: PDPBannerImageModelBuilder.() -> Unit
) {
  add(
      PDPBannerImageModel_(flashSaleInfoProvider)
          .apply { modelInitializer() }
  )
}

fun ModelCollector.pDPInfo(flashSaleInfoProvider: FlashSaleInfoProvider,
  modelInitializer: PDPInfoModelBuilder.() -> Unit
) {
  add(
      PDPInfoModel_(flashSaleInfoProvider)
          .apply { modelInitializer() }
  )
}

fun ModelCollector.pDPPrice(flashSaleInfoProvider: FlashSaleInfoProvider,
  modelInitializer: PDPPriceModelBuilder.() -> Unit
) {
  add(
      PDPPriceModel_(flashSaleInfoProvider)
          .apply { modelInitializer() }
  )
}

fun ModelCollector.pDPReturn(flashSaleInfoProvider: FlashSaleInfoProvider,
  modelInitializer: PDPReturnModelBuilder.() -> Unit
) {
  add(
      PDPReturnModel_(flashSaleInfoProvider)
          .apply { modelInitializer() }
  )
}

/**
 * Only the size row gets the setter as well as the provider, matching the two-argument
 * PDPSizeModel constructor.
 */
fun ModelCollector.pDPSize(flashSaleInfoProvider: FlashSaleInfoProvider,
  flashSaleInfoSetter: FlashSaleInfoSetter, modelInitializer: PDPSizeModelBuilder.() -> Unit
) {
  add(
      PDPSizeModel_(flashSaleInfoProvider,flashSaleInfoSetter)
          .apply { modelInitializer() }
  )
}
