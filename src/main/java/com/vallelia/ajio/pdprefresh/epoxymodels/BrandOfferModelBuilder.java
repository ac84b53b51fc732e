/*
 * Declares the chained setters for the brand-offer row model. Each method returns the builder, so
 * a caller can set identity, layout, selected colour and size, the eddClicked flag, span size and
 * the bind, unbind and visibility listeners in one expression.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdprefresh.holders.BrandOfferHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

@SuppressWarnings("unchecked")
public interface BrandOfferModelBuilder {

  BrandOfferModelBuilder id(long id);

  BrandOfferModelBuilder id(long id1, long id2);

  BrandOfferModelBuilder id(CharSequence key);

  BrandOfferModelBuilder id(CharSequence key1, long id);

  /**
   * The first key is separate from the varargs, so at least one key must be passed.
   */
  BrandOfferModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BrandOfferModelBuilder id(Number... ids);

  BrandOfferModelBuilder layout(int layoutRes);

  /**
   * eddClicked takes a Boolean, so null is a third allowed value beside true and false.
   */
  BrandOfferModelBuilder eddClicked(Boolean eddClicked);

  /**
   * The listener types name the concrete BrandOfferModel_ and BrandOfferHolder, so callbacks get
   * the full model rather than this interface.
   */
  BrandOfferModelBuilder onBind(
      OnModelBoundListener<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onUnbind(
      OnModelUnboundListener<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder selectedColorValue(String selectedColorValue);

  BrandOfferModelBuilder selectedSizeName(String selectedSizeName);

  BrandOfferModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
