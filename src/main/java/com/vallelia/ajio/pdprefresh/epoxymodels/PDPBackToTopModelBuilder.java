/*
 * Declares the chainable setup for the back-to-top row: id overloads, layout, span size and the
 * four lifecycle listener setters, each of which returns the builder. The listener types name
 * PDPBackToTopModel_ and PDPBackToTopHolder, so callbacks receive that concrete model and holder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPBackToTopHolder;

@EpoxyBuildScope
public interface PDPBackToTopModelBuilder {
  /**
   * Six id overloads take a long, two longs, numbers, a key, several keys, or a key with a long;
   * the builder declares no content setters.
   */
  PDPBackToTopModelBuilder id(long id);

  PDPBackToTopModelBuilder id(@Nullable Number... ids);

  PDPBackToTopModelBuilder id(long id1, long id2);

  PDPBackToTopModelBuilder id(@Nullable CharSequence key);

  PDPBackToTopModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  PDPBackToTopModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The argument must be a layout resource id, as LayoutRes marks.
   */
  PDPBackToTopModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback is accepted, as Nullable marks.
   */
  PDPBackToTopModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PDPBackToTopModelBuilder onBind(
      OnModelBoundListener<PDPBackToTopModel_, PDPBackToTopHolder> listener);

  PDPBackToTopModelBuilder onUnbind(
      OnModelUnboundListener<PDPBackToTopModel_, PDPBackToTopHolder> listener);

  PDPBackToTopModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> listener);

  PDPBackToTopModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> listener);
}
