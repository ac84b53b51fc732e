package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PriceBrandHolder;

/**
 * A builder interface to set attributes of {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceBrandModel}
 */
@EpoxyBuildScope
public interface PDPPriceBrandModelBuilder {
  /**
   * These id overloads all set the item id that Epoxy uses to match models across builds.
   */
  PDPPriceBrandModelBuilder id(long key, long value);

  PDPPriceBrandModelBuilder id(@Nullable CharSequence key, long value);

  PDPPriceBrandModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  /**
   * @param id item id
   */
  PDPPriceBrandModelBuilder id(long id);

  PDPPriceBrandModelBuilder id(@Nullable Number... keys);

  PDPPriceBrandModelBuilder id(@Nullable CharSequence key);

  /**
   * Set the layout for this item.
   */
  PDPPriceBrandModelBuilder layout(@LayoutRes int arg);

  /**
   * Add a listener that will be called when this model is bound to a view
   */
  PDPPriceBrandModelBuilder onBind(
      OnModelBoundListener<PDPPriceBrandModel_, PriceBrandHolder> listener);

  /**
   * Add a listener that will be called when this model is unbound from a view
   */
  PDPPriceBrandModelBuilder onUnbind(
      OnModelUnboundListener<PDPPriceBrandModel_, PriceBrandHolder> listener);

  /**
   * Add a listener that will be called when the visibility state of this model changes.
   */
  PDPPriceBrandModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceBrandModel_, PriceBrandHolder> listener);

  /**
   * Add a listener that will be called when the visibility of this model changes.
   */
  PDPPriceBrandModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceBrandModel_, PriceBrandHolder> listener);

  /**
   * A null callback is accepted here.
   */
  PDPPriceBrandModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * These three attributes take part in equals and hashCode in the generated model, so changing
   * any of them makes the item differ from its previous build.
   */
  PDPPriceBrandModelBuilder selectedColorValue(String selectedColorValue);

  PDPPriceBrandModelBuilder selectedSizeName(String selectedSizeName);

  /**
   * This is a boxed Boolean, so null is a third value distinct from false, and it is the value
   * reset restores.
   */
  PDPPriceBrandModelBuilder eddClicked(Boolean eddClicked);

}
