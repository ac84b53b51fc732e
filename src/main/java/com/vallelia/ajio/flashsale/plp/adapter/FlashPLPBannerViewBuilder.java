/*
 * Declares the chainable setters for the FlashPLPBannerView_ model, each returning the builder so
 * calls can be strung together. Apart from identity, layout and callbacks, it exposes a single
 * content setter, for the banner image URL, and the listener types are bound to
 * FlashPLPBannerView_ and its holder.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyBuildScope marks this as a build scope, so nested build blocks cannot implicitly reach an
 * outer builder's methods.
 */
@EpoxyBuildScope
public interface FlashPLPBannerViewBuilder {

  /**
   * Six id overloads follow, all setting the single model id from a number, several numbers, or
   * string keys.
   */
  FlashPLPBannerViewBuilder id(long id);

  FlashPLPBannerViewBuilder id(@Nullable Number... ids);

  FlashPLPBannerViewBuilder id(long id1, long id2);

  FlashPLPBannerViewBuilder id(@Nullable CharSequence key);

  FlashPLPBannerViewBuilder id(@Nullable CharSequence key, long id);

  FlashPLPBannerViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValue);

  /**
   * Chooses the layout resource the model inflates.
   */
  FlashPLPBannerViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * The only setter here that carries content rather than configuration.
   */
  FlashPLPBannerViewBuilder bannerImageUrl(String bannerImageUrl);

  /**
   * Each listener setter takes one listener and replaces any earlier one.
   */
  FlashPLPBannerViewBuilder onBind(OnModelBoundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener);

  FlashPLPBannerViewBuilder onUnbind(OnModelUnboundListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener);

  FlashPLPBannerViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener);

  FlashPLPBannerViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPBannerView_, FlashPLPBannerView.FlashPLPBannerViewHolder> listener);

  /**
   * Takes a nullable callback that decides the span size of this model in a grid.
   */
  FlashPLPBannerViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
