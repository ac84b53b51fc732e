/*
 * Builder functions for an Epoxy controller, each added to the controller that calls it. Each one
 * creates a new model of its view type and hands any listener or context to that model's
 * constructor. It then runs the caller's initializer lambda on the model to set its properties.
 * Models are added in the order the calls run, which sets their order on screen.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener

inline fun EpoxyController.fSPLPSelectedFilterItemView(fsPLPListener: FlashPLPListener, modelInitializer: FSPLPSelectedFilterItemViewBuilder.() -> Unit) = FSPLPSelectedFilterItemView_(fsPLPListener).apply { modelInitializer() }.addTo(this)
/**
 * The context may be null; it is passed to the model without a check.
 */
inline fun EpoxyController.fSPLPSelectedFilterView(context: Context?, fsPLPListener: FlashPLPListener, modelInitializer: FSPLPSelectedFilterViewBuilder.() -> Unit) = FSPLPSelectedFilterView_(context, fsPLPListener).apply { modelInitializer() }.addTo(this)
inline fun EpoxyController.flashLoadingView(modelInitializer: FlashLoadingViewBuilder.() -> Unit) = FlashLoadingView_().apply { modelInitializer() }.addTo(this)
inline fun EpoxyController.flashPLPBannerView(modelInitializer: FlashPLPBannerViewBuilder.() -> Unit) = FlashPLPBannerView_().apply { modelInitializer() }.addTo(this)
inline fun EpoxyController.flashPLPInfoView(modelInitializer: FlashPLPInfoViewBuilder.() -> Unit) = FlashPLPInfoView_().apply { modelInitializer() }.addTo(this)
inline fun EpoxyController.flashPLPListView(flashPLPListener: FlashPLPListener, modelInitializer: FlashPLPListViewBuilder.() -> Unit) = FlashPLPListView_(flashPLPListener).apply { modelInitializer() }.addTo(this)
inline fun EpoxyController.flashPLPTimerView(modelInitializer: FlashPLPTimerViewBuilder.() -> Unit) = FlashPLPTimerView_().apply { modelInitializer() }.addTo(this)
