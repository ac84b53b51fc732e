/*
 * Declares the chainable setup calls for the PDP price model: event hooks, layout, brand and
 * product names, current and earlier price, id overloads and span sizing. Each call returns the
 * builder, so a model can be set up in one chained expression.
 */
package com.vallelia.ajio.flashsale.pdp.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.pdp.holder.PDPPriceHolder;
import com.vallelia.ajio.services.data.Price;

@EpoxyBuildScope
public interface PDPPriceModelBuilder {

  /**
   * The hook setters take listeners typed to PDPPriceModel_ and PDPPriceHolder.
   */
  PDPPriceModelBuilder onBind(
      OnModelBoundListener<PDPPriceModel_, PDPPriceHolder> hookBuilderBindHooks);

  PDPPriceModelBuilder onUnbind(
      OnModelUnboundListener<PDPPriceModel_, PDPPriceHolder> hookBuilderUnbindHooks);

  PDPPriceModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceModel_, PDPPriceHolder> hookBuilderVisibilityHooks);

  PDPPriceModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceModel_, PDPPriceHolder> hookBuilderVisibilityStateHooks);

  PDPPriceModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The brand and product names are plain strings, and the two price setters each take a Price
   * value.
   */
  PDPPriceModelBuilder brandName(String brand);

  PDPPriceModelBuilder productName(String productName);

  PDPPriceModelBuilder currentPrice(Price currentPrice);

  PDPPriceModelBuilder wasPrice(Price wasPrice);

  /**
   * These overloads form the model's id from character keys, numbers, or a mix of the two.
   */
  PDPPriceModelBuilder id(@Nullable CharSequence key);

  PDPPriceModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PDPPriceModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  PDPPriceModelBuilder id(long id);

  PDPPriceModelBuilder id(long id, long id2);

  PDPPriceModelBuilder id(@Nullable Number... ids);

  /**
   * A null callback leaves the span size to the default behaviour.
   */
  PDPPriceModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
