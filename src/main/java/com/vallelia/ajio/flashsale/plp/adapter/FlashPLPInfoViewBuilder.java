/*
 * Declares the chainable setters for configuring a FlashPLPInfoView_ model: id variants, layout,
 * span size, sale info, a FlashPLPListener, and the four lifecycle listeners. Each method returns
 * the builder, and FlashPLPInfoView_ implements every one by returning itself, so calls can be
 * chained in any order.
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
import com.vallelia.ajio.flashsale.model.transform.FSSaleTransformInfo;
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener;

/**
 * A Builder interface to make all methods in FlashPLPInfoView available in a typed builder
 * interface.
 */
@EpoxyBuildScope
public interface FlashPLPInfoViewBuilder {
  /**
   * The id overloads take longs, numbers or char sequences; Epoxy uses the resulting id to match
   * this model across builds.
   */
  FlashPLPInfoViewBuilder id(long id);

  FlashPLPInfoViewBuilder id(@Nullable Number... ids);

  FlashPLPInfoViewBuilder id(long id1, long id2);

  FlashPLPInfoViewBuilder id(@Nullable CharSequence key);

  FlashPLPInfoViewBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  FlashPLPInfoViewBuilder id(@Nullable CharSequence key, long id);

  FlashPLPInfoViewBuilder layout(@LayoutRes int layoutRes);

  FlashPLPInfoViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * saleInfo and flashPLPListener are the model's data; FlashPLPInfoView_ compares both with
   * equals, so changing either marks the model as changed for diffing.
   */
  FlashPLPInfoViewBuilder saleInfo(FSSaleTransformInfo saleInfo);

  FlashPLPInfoViewBuilder flashPLPListener(FlashPLPListener flashPLPListener);

  /**
   * The listener type parameters name FlashPLPInfoView_ itself, so a callback receives the
   * concrete model without a cast.
   */
  FlashPLPInfoViewBuilder onBind(
      OnModelBoundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener);

  FlashPLPInfoViewBuilder onUnbind(
      OnModelUnboundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener);

  FlashPLPInfoViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener);

  FlashPLPInfoViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener);
}
