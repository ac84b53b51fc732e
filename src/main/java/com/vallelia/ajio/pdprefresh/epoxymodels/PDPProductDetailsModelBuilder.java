/*
 * Declares the chaining setters a caller may use to configure a product details list item:
 * identity, layout, listeners and span size. Every method returns the builder so calls can be
 * chained, and the listener types are tied to PDPProductDetailsModel_ and PDPProductDetailsHolder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPProductDetailsHolder;

/**
 * Marks a DSL scope, so a nested Kotlin builder lambda cannot quietly call methods of an outer
 * builder.
 */
@EpoxyBuildScope
public interface PDPProductDetailsModelBuilder {
  /**
   * The six id overloads let a caller build a stable item id from longs, numbers or text keys, and
   * two models with the same id are treated as the same item when the list is diffed.
   */
  PDPProductDetailsModelBuilder id(long id);

  PDPProductDetailsModelBuilder id(long id1, long id2);

  PDPProductDetailsModelBuilder id(@Nullable CharSequence key);

  PDPProductDetailsModelBuilder id(@Nullable Number... ids);

  PDPProductDetailsModelBuilder id(@Nullable CharSequence key, long id);

  PDPProductDetailsModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PDPProductDetailsModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Each listener receives the concrete model and holder types, so a callback can read them
   * without a cast.
   */
  PDPProductDetailsModelBuilder onBind(
      OnModelBoundListener<PDPProductDetailsModel_, PDPProductDetailsHolder> onModelBoundListener);

  PDPProductDetailsModelBuilder onUnbind(
      OnModelUnboundListener<PDPProductDetailsModel_, PDPProductDetailsHolder> onModelUnboundListener);

  PDPProductDetailsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPProductDetailsModel_, PDPProductDetailsHolder> onModelVisibilityStateChangedListener);

  PDPProductDetailsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPProductDetailsModel_, PDPProductDetailsHolder> onModelVisibilityChangedListener);

  PDPProductDetailsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
