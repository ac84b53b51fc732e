/*
 * Declares the chainable setters that a controller uses to configure a SimilarToModel_: ids,
 * layout, span size, the four lifecycle listeners and the two data values. Each method returns the
 * builder, so calls can be strung together. SimilarToModel_ implements every method here and
 * returns itself from each.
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
import com.vallelia.ajio.pdprefresh.holders.SimilarToHolder;
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder;

/**
 * The scope annotation stops Kotlin builder lambdas from implicitly calling the methods of an
 * outer builder.
 */
@EpoxyBuildScope
public interface SimilarToModelBuilder {
  SimilarToModelBuilder id(long id);

  SimilarToModelBuilder id(long id1, long id2);

  SimilarToModelBuilder id(@Nullable CharSequence key);

  SimilarToModelBuilder id(@Nullable CharSequence key, long id);

  SimilarToModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  SimilarToModelBuilder id(@Nullable Number... ids);

  SimilarToModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types are bound to SimilarToModel_ and SimilarToHolder, so each callback receives
   * the concrete model and holder.
   */
  SimilarToModelBuilder onBind(
      OnModelBoundListener<SimilarToModel_, SimilarToHolder> boundListener);

  SimilarToModelBuilder onUnbind(
      OnModelUnboundListener<SimilarToModel_, SimilarToHolder> unboundListener);

  SimilarToModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarToModel_, SimilarToHolder> visibilityChangedListener);

  SimilarToModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarToModel_, SimilarToHolder> visibilityStateChangedListener);

  /**
   * This value takes part in the model's equals and hashCode, so setting a different holder marks
   * the model as changed.
   */
  SimilarToModelBuilder similarProductWishlistDataHolder(
      SimilarProductWishlistDataHolder similarProductWishlistDataHolder);

  /**
   * This flag is also compared in equals, and reset sets it back to false.
   */
  SimilarToModelBuilder similarProductsAvailable(boolean similarProductsAvailable);

  SimilarToModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
