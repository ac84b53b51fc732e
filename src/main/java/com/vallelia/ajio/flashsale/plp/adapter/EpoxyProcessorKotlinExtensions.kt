/*
 * Provides a builder syntax for the flash-sale Epoxy models. Each function creates the underscore
 * model class, passing any listener or context to its constructor. It then runs the caller's block
 * on the model to set its attributes and adds the model to the collector, so a controller can
 * declare its rows inside a model-building block.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.content.Context
import com.airbnb.epoxy.ModelCollector
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener

inline fun ModelCollector.fSPLPSelectedFilterItemView(
  fsPLPListener: FlashPLPListener,
  modelInitializer: FSPLPSelectedFilterItemViewBuilder.() -> Unit
) {
  add(
      FSPLPSelectedFilterItemView_(fsPLPListener)
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.fSPLPSelectedFilterView(
  context: Context?,
  fsPLPListener: FlashPLPListener,
  modelInitializer: FSPLPSelectedFilterViewBuilder.() -> Unit
) {
  add(
      FSPLPSelectedFilterView_(context, fsPLPListener)
      .apply(modelInitializer)
  )
}

/**
 * crossinline forbids a non-local return from the initializer block. The two functions above leave
 * it out, so a bare return is allowed there.
 */
inline fun ModelCollector.flashLoadingView(crossinline
    modelInitializer: FlashLoadingViewBuilder.() -> Unit
) {
  add(
      FlashLoadingView_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.flashPLPBannerView(crossinline
    modelInitializer: FlashPLPBannerViewBuilder.() -> Unit
) {
  add(
      FlashPLPBannerView_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.flashPLPInfoView(crossinline
    modelInitializer: FlashPLPInfoViewBuilder.() -> Unit
) {
  add(
      FlashPLPInfoView_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.flashPLPListView(
  flashPLPListener: FlashPLPListener,
  crossinline modelInitializer: FlashPLPListViewBuilder.() -> Unit
) {
  add(
      FlashPLPListView_(flashPLPListener)
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.flashPLPTimerView(crossinline
    modelInitializer: FlashPLPTimerViewBuilder.() -> Unit
) {
  add(
      FlashPLPTimerView_()
      .apply(modelInitializer)
  )
}
