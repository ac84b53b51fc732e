package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdprefresh.holders.BrandOfferHolder;

import unnamed.av;
import unnamed.cv;
import unnamed.dv;
import unnamed.ev;
import unnamed.mu;

/**
 * Every call returns the builder so calls can be chained. The implementing model narrows the
 * return type to itself.
 */
@SuppressWarnings("unchecked")
public interface BrandOfferModelBuilder {

  BrandOfferModelBuilder id(long id);

  BrandOfferModelBuilder id(long id1, long id2);

  BrandOfferModelBuilder id(CharSequence key);

  BrandOfferModelBuilder id(CharSequence key1, long id);

  BrandOfferModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BrandOfferModelBuilder id(Number... ids);

  BrandOfferModelBuilder layout(int layoutRes);

  /**
   * Takes a Boolean, so null is a valid value. The model's reset puts it back to null.
   */
  BrandOfferModelBuilder eddClicked(Boolean eddClicked);

  BrandOfferModelBuilder onBind(
      av<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onUnbind(
      cv<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onVisibilityStateChanged(
      ev<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder onVisibilityChanged(
      dv<BrandOfferModel_, BrandOfferHolder> listener);

  BrandOfferModelBuilder selectedColorValue(String selectedColorValue);

  BrandOfferModelBuilder selectedSizeName(String selectedSizeName);

  BrandOfferModelBuilder spanSizeOverride(mu.c spanSizeOverride);
}
