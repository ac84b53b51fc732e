/*
 * Declares the chained setters for configuring an OfferModel in an Epoxy controller: two strings
 * for the selected colour and size, three flags, the id overloads, layout, span size and four
 * listener hooks typed on OfferModel_ and OfferHolder. Each method returns the builder so calls
 * can be strung together.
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
import com.vallelia.ajio.pdprefresh.holders.OfferHolder;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyController} models from {@link OfferModel}.
 */
@EpoxyBuildScope
public interface OfferModelBuilder {
  OfferModelBuilder selectedColorValue(String selectedColorValue);

  OfferModelBuilder selectedSizeName(String selectedSizeName);

  /**
   * The three flags take boxed Boolean, so null can be passed as well as true or false; unboxing a
   * null into a boolean would throw.
   */
  OfferModelBuilder offersAvailable(Boolean offersAvailable);

  OfferModelBuilder eddClicked(Boolean eddClicked);

  OfferModelBuilder earlyAccessSalePDPEnable(Boolean earlyAccessSalePDPEnable);

  /**
   * The id overloads accept numbers, strings or a string with a number, giving several ways to
   * form the same kind of model id.
   */
  OfferModelBuilder id(long id);

  OfferModelBuilder id(long id1, long id2);

  OfferModelBuilder id(@Nullable CharSequence key);

  OfferModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  OfferModelBuilder id(@Nullable CharSequence key, long id);

  OfferModelBuilder id(@Nullable Number... ids);

  OfferModelBuilder layout(@LayoutRes int layoutRes);

  OfferModelBuilder onBind(
      OnModelBoundListener<OfferModel_, OfferHolder> boundListener);

  OfferModelBuilder onUnbind(
      OnModelUnboundListener<OfferModel_, OfferHolder> unboundListener);

  OfferModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OfferModel_, OfferHolder> visibilityChangedListener);

  OfferModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OfferModel_, OfferHolder> visibilityStateChangedListener);

  /**
   * Passing null leaves the span size to the default handling for this model.
   */
  OfferModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
