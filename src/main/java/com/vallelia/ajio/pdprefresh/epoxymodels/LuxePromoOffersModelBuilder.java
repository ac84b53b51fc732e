/*
 * Declares the chained setters that configure a LuxePromoOffersModel inside an Epoxy controller:
 * two string attributes, the id overloads, layout, span size and the four listener hooks. Every
 * method returns the builder itself so calls can be strung together. LuxePromoOffersModel_
 * implements it, and each of its setters also checks that the model has not yet been added.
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
import com.vallelia.ajio.pdprefresh.holders.LuxePromoOffersHolder;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyController} models from {@link LuxePromoOffersModel}.
 */
@EpoxyBuildScope
public interface LuxePromoOffersModelBuilder {
  /**
   * The selected colour and size are the only data attributes. Both take part in the implementing
   * model's equality and hash, so a change to either is seen as a model change when the controller
   * diffs.
   */
  LuxePromoOffersModelBuilder selectedColorValue(String selectedColorValue);

  LuxePromoOffersModelBuilder selectedSizeName(String selectedSizeName);

  LuxePromoOffersModelBuilder id(long id);

  LuxePromoOffersModelBuilder id(long id1, long id2);

  LuxePromoOffersModelBuilder id(@Nullable CharSequence key);

  LuxePromoOffersModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  LuxePromoOffersModelBuilder id(@Nullable CharSequence key, long id);

  LuxePromoOffersModelBuilder id(@Nullable Number... ids);

  LuxePromoOffersModelBuilder layout(@LayoutRes int layoutRes);

  LuxePromoOffersModelBuilder onBind(
      OnModelBoundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> boundListener);

  LuxePromoOffersModelBuilder onUnbind(
      OnModelUnboundListener<LuxePromoOffersModel_, LuxePromoOffersHolder> unboundListener);

  LuxePromoOffersModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> visibilityChangedListener);

  LuxePromoOffersModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LuxePromoOffersModel_, LuxePromoOffersHolder> visibilityStateChangedListener);

  LuxePromoOffersModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
