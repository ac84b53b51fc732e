/*
 * Declares the chainable setters for a FlashPLPListView_ model: id variants, layout, span size,
 * the product info, and the four lifecycle listeners. Each method returns the builder, so
 * configuration calls can be chained in any order.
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
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo;

/**
 * A Builder interface to make all methods in FlashPLPListView available in a typed builder
 * interface.
 */
@EpoxyBuildScope
public interface FlashPLPListViewBuilder {
  /**
   * The id overloads take longs, numbers or char sequences; Epoxy uses the resulting id to tell
   * models apart across builds.
   */
  FlashPLPListViewBuilder id(long id);

  FlashPLPListViewBuilder id(@Nullable Number... ids);

  FlashPLPListViewBuilder id(long id1, long id2);

  FlashPLPListViewBuilder id(@Nullable CharSequence key);

  FlashPLPListViewBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  FlashPLPListViewBuilder id(@Nullable CharSequence key, long id);

  FlashPLPListViewBuilder layout(@LayoutRes int layoutRes);

  FlashPLPListViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The only data setter here; the other setters configure id, layout, span or listeners.
   */
  FlashPLPListViewBuilder flashPLPProductInfo(FlashPLPTransformProductInfo flashPLPProductInfo);

  /**
   * The listener type parameters use FlashPLPListView_ itself, so a callback receives the concrete
   * model and its holder without a cast.
   */
  FlashPLPListViewBuilder onBind(
      OnModelBoundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener);

  FlashPLPListViewBuilder onUnbind(
      OnModelUnboundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener);

  FlashPLPListViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener);

  FlashPLPListViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener);
}
