/*
 * Declares the chainable calls a controller uses to configure the carousel model: ids, layout, the
 * four bind, unbind and visibility listeners, and span size. There is no data setter, so the
 * carousel's content comes from elsewhere.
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
import com.vallelia.ajio.pdprefresh.holders.PDPCarouselViewHolder;

/**
 * Builder interface for {@link PDPCarouselModel_} used when building models in an Epoxy
 * controller.
 */
@EpoxyBuildScope
public interface PDPCarouselModelBuilder {
  /**
   * The id overloads accept different key shapes for the same purpose, giving the row an identity
   * that Epoxy matches between builds.
   */
  PDPCarouselModelBuilder id(long id);

  PDPCarouselModelBuilder id(long id1, long id2);

  PDPCarouselModelBuilder id(@Nullable CharSequence id);

  PDPCarouselModelBuilder id(@Nullable CharSequence id1, long id2);

  PDPCarouselModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... idN);

  PDPCarouselModelBuilder id(@Nullable Number... ids);

  /**
   * Takes a layout resource id, as the LayoutRes annotation requires.
   */
  PDPCarouselModelBuilder layout(@LayoutRes int layoutRes);

  PDPCarouselModelBuilder onBind(
      OnModelBoundListener<PDPCarouselModel_, PDPCarouselViewHolder> onModelBoundListener);

  PDPCarouselModelBuilder onUnbind(
      OnModelUnboundListener<PDPCarouselModel_, PDPCarouselViewHolder> onModelUnboundListener);

  PDPCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> onModelVisibilityStateChangedListener);

  PDPCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> onModelVisibilityChangedListener);

  /**
   * A null callback is allowed, as the Nullable annotation marks.
   */
  PDPCarouselModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
