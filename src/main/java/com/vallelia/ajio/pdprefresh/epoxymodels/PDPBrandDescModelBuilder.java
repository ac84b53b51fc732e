/*
 * Declares the chainable calls a controller uses to configure the brand-description model: ids,
 * layout, the four bind, unbind and visibility listeners, span size and the rvBrandDescAvailable
 * flag. Each call returns the builder so that configuration can be written as one chain.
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
import com.vallelia.ajio.pdprefresh.holders.PDPBrandDescHolder;

/**
 * Builder interface for {@link PDPBrandDescModel_} used when building models in an Epoxy
 * controller.
 */
@EpoxyBuildScope
public interface PDPBrandDescModelBuilder {
  /**
   * The id overloads give the same row identity from different key shapes (longs, char sequences,
   * numbers), and Epoxy relies on that identity to match rows between builds.
   */
  PDPBrandDescModelBuilder id(long id);

  PDPBrandDescModelBuilder id(long id1, long id2);

  PDPBrandDescModelBuilder id(@Nullable CharSequence id);

  PDPBrandDescModelBuilder id(@Nullable CharSequence id1, long id2);

  PDPBrandDescModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... idN);

  PDPBrandDescModelBuilder id(@Nullable Number... ids);

  /**
   * Takes a layout resource id, as the LayoutRes annotation requires, not an arbitrary int.
   */
  PDPBrandDescModelBuilder layout(@LayoutRes int layoutRes);

  PDPBrandDescModelBuilder onBind(
      OnModelBoundListener<PDPBrandDescModel_, PDPBrandDescHolder> onModelBoundListener);

  PDPBrandDescModelBuilder onUnbind(
      OnModelUnboundListener<PDPBrandDescModel_, PDPBrandDescHolder> onModelUnboundListener);

  PDPBrandDescModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> onModelVisibilityStateChangedListener);

  PDPBrandDescModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBrandDescModel_, PDPBrandDescHolder> onModelVisibilityChangedListener);

  /**
   * A primitive flag, so it cannot be null; the implementing model includes it in equality and
   * hashing.
   */
  PDPBrandDescModelBuilder rvBrandDescAvailable(boolean rvBrandDescAvailable);

  PDPBrandDescModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
