/*
 * Declares the chainable calls used to configure a PDPPriceErrorModel_ before it is added to a
 * controller: the id overloads, span size, layout, and the bind, unbind and visibility listeners.
 * Every method returns the builder so calls chain. There are no content setters, which leaves the
 * model's data to its constructor arguments.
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
import com.vallelia.ajio.pdprefresh.holders.PDPPriceErrorHolder;

/**
 * A builder interface for {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceErrorModel_}.
 */
@EpoxyBuildScope
public interface PDPPriceErrorModelBuilder {

  /**
   * The overloads give several ways to form one id: from numbers, from strings, or from a string
   * key with a number.
   */
  PDPPriceErrorModelBuilder id(long id);

  PDPPriceErrorModelBuilder id(long id1, long id2);

  PDPPriceErrorModelBuilder id(@Nullable CharSequence id);

  PDPPriceErrorModelBuilder id(@Nullable CharSequence key, long id);

  PDPPriceErrorModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

  PDPPriceErrorModelBuilder id(@Nullable Number... ids);

  PDPPriceErrorModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  PDPPriceErrorModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners are typed to PDPPriceErrorModel_ and PDPPriceErrorHolder, so a callback receives the
   * concrete model and holder.
   */
  PDPPriceErrorModelBuilder onBind(
      OnModelBoundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener);

  PDPPriceErrorModelBuilder onUnbind(
      OnModelUnboundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener);

  PDPPriceErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener);

  PDPPriceErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener);
}
