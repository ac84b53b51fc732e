package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPPriceDetailHolder;

/**
 * A builder interface to set attributes of {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceDetailsModel}
 */
@EpoxyBuildScope
public interface PDPPriceDetailsModelBuilder {
  /**
   * These id overloads all set the item id that Epoxy uses to match models between builds.
   */
  PDPPriceDetailsModelBuilder id(long key, long value);

  PDPPriceDetailsModelBuilder id(@Nullable CharSequence key, long value);

  PDPPriceDetailsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  /**
   * @param id item id
   */
  PDPPriceDetailsModelBuilder id(long id);

  PDPPriceDetailsModelBuilder id(@Nullable Number... keys);

  PDPPriceDetailsModelBuilder id(@Nullable CharSequence key);

  /**
   * Set the layout for this item.
   */
  PDPPriceDetailsModelBuilder layout(@LayoutRes int arg);

  /**
   * Add a listener that will be called when this model is bound to a view
   */
  PDPPriceDetailsModelBuilder onBind(
      OnModelBoundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener);

  /**
   * Add a listener that will be called when this model is unbound from a view
   */
  PDPPriceDetailsModelBuilder onUnbind(
      OnModelUnboundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener);

  /**
   * Add a listener that will be called when the visibility state of this model changes.
   */
  PDPPriceDetailsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener);

  /**
   * Add a listener that will be called when the visibility of this model changes.
   */
  PDPPriceDetailsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener);

  /**
   * A null callback is accepted here.
   */
  PDPPriceDetailsModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * This builder exposes the selected size and eddClicked, but not a selected color value.
   */
  PDPPriceDetailsModelBuilder selectedSizeName(String selectedSizeName);

  /**
   * This is a boxed Boolean, so null is a possible value distinct from false.
   */
  PDPPriceDetailsModelBuilder eddClicked(Boolean eddClicked);
}
