/*
 * Declares the chainable setup for the bank offers row: the same id, layout, span size and
 * lifecycle listener setters as the back-to-top builder, plus offersAvailable, its one content
 * setter. The listener types name PDPBankOffersModel_ and PDPBankOffersHolder, so callbacks
 * receive that concrete model and holder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPBankOffersHolder;

@EpoxyBuildScope
public interface PDPBankOffersModelBuilder {
  /**
   * Each id overload returns the builder so calls can be chained.
   */
  PDPBankOffersModelBuilder id(long id);

  PDPBankOffersModelBuilder id(@Nullable Number... ids);

  PDPBankOffersModelBuilder id(long id1, long id2);

  PDPBankOffersModelBuilder id(@Nullable CharSequence key);

  PDPBankOffersModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  PDPBankOffersModelBuilder id(@Nullable CharSequence key, long id);

  PDPBankOffersModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback is accepted, as Nullable marks.
   */
  PDPBankOffersModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PDPBankOffersModelBuilder onBind(
      OnModelBoundListener<PDPBankOffersModel_, PDPBankOffersHolder> listener);

  PDPBankOffersModelBuilder onUnbind(
      OnModelUnboundListener<PDPBankOffersModel_, PDPBankOffersHolder> listener);

  PDPBankOffersModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> listener);

  PDPBankOffersModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBankOffersModel_, PDPBankOffersHolder> listener);

  /**
   * Takes a boxed Boolean, so null is a legal value alongside true and false; the returned builder
   * continues the chain.
   */
  PDPBankOffersModelBuilder offersAvailable(Boolean offersAvailable);
}
