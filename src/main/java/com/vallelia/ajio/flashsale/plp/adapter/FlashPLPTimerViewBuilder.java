package com.vallelia.ajio.flashsale.plp.adapter;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A Builder interface to make the methods of FlashPLPTimerView available in a typed builder
 * interface.
 */
@EpoxyBuildScope
public interface FlashPLPTimerViewBuilder {
}
