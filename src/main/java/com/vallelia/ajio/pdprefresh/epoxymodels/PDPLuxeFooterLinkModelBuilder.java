/*
 * Declares the chained setters a caller uses to configure a PDPLuxeFooterLinkModel: stable ids,
 * layout, span size and the four bind, unbind and visibility listeners. Each method returns the
 * builder so calls can be chained, and the listener types are bound to PDPLuxeFooterLinkModel_ and
 * its holder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeFooterLinkHolder;

/**
 * A builder interface for creating {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPLuxeFooterLinkModel}.
 */
@EpoxyBuildScope
public interface PDPLuxeFooterLinkModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix, so callers can key a model by whatever
   * identifies it.
   */
  PDPLuxeFooterLinkModelBuilder id(long id);

  PDPLuxeFooterLinkModelBuilder id(long id1, long id2);

  PDPLuxeFooterLinkModelBuilder id(@Nullable CharSequence key);

  PDPLuxeFooterLinkModelBuilder id(@Nullable CharSequence key1, long id);

  PDPLuxeFooterLinkModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  PDPLuxeFooterLinkModelBuilder id(@Nullable Number... ids);

  PDPLuxeFooterLinkModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Passing null clears the listener.
   */
  PDPLuxeFooterLinkModelBuilder onBind(
      OnModelBoundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onBind);

  PDPLuxeFooterLinkModelBuilder onUnbind(
      OnModelUnboundListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onUnbind);

  PDPLuxeFooterLinkModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityChanged);

  PDPLuxeFooterLinkModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPLuxeFooterLinkModel_, PDPLuxeFooterLinkHolder> onVisibilityStateChanged);

  /**
   * The callback may be null, as the annotation allows.
   */
  PDPLuxeFooterLinkModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
