/*
 * Declares the chainable configuration calls for PDPPriceRevealModel_. These are the id overloads,
 * span size, layout, the four bind, unbind and visibility listeners, and two content setters,
 * priceReveal and state. Each call returns the builder so calls chain.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPPriceRevealHolder;
import com.vallelia.ajio.services.data.Price;

/**
 * A builder interface for {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceRevealModel_}.
 */
@EpoxyBuildScope
public interface PDPPriceRevealModelBuilder {

  PDPPriceRevealModelBuilder id(long id);

  PDPPriceRevealModelBuilder id(long id1, long id2);

  PDPPriceRevealModelBuilder id(@Nullable CharSequence id);

  PDPPriceRevealModelBuilder id(@Nullable CharSequence key, long id);

  PDPPriceRevealModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

  PDPPriceRevealModelBuilder id(@Nullable Number... ids);

  PDPPriceRevealModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Sets the Price the model carries; this interface places no constraint on null.
   */
  PDPPriceRevealModelBuilder priceReveal(Price priceReveal);

  /**
   * A plain int with no range declared here.
   */
  PDPPriceRevealModelBuilder state(int state);

  PDPPriceRevealModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listener types name the concrete model and PDPPriceRevealHolder, so callbacks need no casts.
   */
  PDPPriceRevealModelBuilder onBind(
      OnModelBoundListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener);

  PDPPriceRevealModelBuilder onUnbind(
      OnModelUnboundListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener);

  PDPPriceRevealModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener);

  PDPPriceRevealModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener);
}
