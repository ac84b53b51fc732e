/*
 * Declares the chainable setters for the FlashLoadingView_ model: each method returns the builder
 * so calls can be strung together. The listener types are bound to FlashLoadingView_ and its
 * holder, so callbacks receive the concrete model and holder.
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
 * EpoxyBuildScope marks this as a build scope, limiting which builder's methods can be reached
 * implicitly inside nested build blocks.
 */
@EpoxyBuildScope
public interface FlashLoadingViewBuilder {

  /**
   * Six id overloads follow, all setting the single model id from a number, several numbers, or
   * string keys.
   */
  FlashLoadingViewBuilder id(long id);

  FlashLoadingViewBuilder id(@Nullable Number... ids);

  FlashLoadingViewBuilder id(long id1, long id2);

  FlashLoadingViewBuilder id(@Nullable CharSequence key);

  FlashLoadingViewBuilder id(@Nullable CharSequence key, long id);

  FlashLoadingViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValue);

  /**
   * Chooses the layout resource the model inflates.
   */
  FlashLoadingViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * Each listener setter takes one listener and replaces any earlier one.
   */
  FlashLoadingViewBuilder onBind(OnModelBoundListener<FlashLoadingView_, FlashLoadingView.FlashLoadingViewHolder> listener);

  FlashLoadingViewBuilder onUnbind(OnModelUnboundListener<FlashLoadingView_, FlashLoadingView.FlashLoadingViewHolder> listener);

  FlashLoadingViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashLoadingView_, FlashLoadingView.FlashLoadingViewHolder> listener);

  FlashLoadingViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashLoadingView_, FlashLoadingView.FlashLoadingViewHolder> listener);

  /**
   * Takes a nullable callback that decides the span size of this model in a grid.
   */
  FlashLoadingViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
