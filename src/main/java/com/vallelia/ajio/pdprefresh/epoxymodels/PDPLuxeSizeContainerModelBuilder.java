/*
 * Declares the chained setters for configuring a PDPLuxeSizeContainerModel: stable ids, layout,
 * span size, the four bind, unbind and visibility listeners, plus two model values,
 * selectedSizeName and eddClicked. Every method returns the builder, so a caller can set several
 * values in one chain before the model is added.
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
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeSizeContainerHolder;

/**
 * A builder interface for creating {@link com.vallelia.ajio.pdprefresh.epoxymodels.PDPLuxeSizeContainerModel}.
 */
@EpoxyBuildScope
public interface PDPLuxeSizeContainerModelBuilder {
  /**
   * The id overloads take numbers, strings or both, so the caller keys the model by whatever
   * identifies it.
   */
  PDPLuxeSizeContainerModelBuilder id(long id);

  PDPLuxeSizeContainerModelBuilder id(long id1, long id2);

  PDPLuxeSizeContainerModelBuilder id(@Nullable CharSequence key);

  PDPLuxeSizeContainerModelBuilder id(@Nullable CharSequence key1, long id);

  PDPLuxeSizeContainerModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  PDPLuxeSizeContainerModelBuilder id(@Nullable Number... ids);

  PDPLuxeSizeContainerModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null listener means no callback.
   */
  PDPLuxeSizeContainerModelBuilder onBind(
      OnModelBoundListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> onBind);

  PDPLuxeSizeContainerModelBuilder onUnbind(
      OnModelUnboundListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> onUnbind);

  PDPLuxeSizeContainerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> onVisibilityChanged);

  PDPLuxeSizeContainerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> onVisibilityStateChanged);

  /**
   * Takes a plain String with no nullability annotation.
   */
  PDPLuxeSizeContainerModelBuilder selectedSizeName(String selectedSizeName);

  /**
   * Boxed Boolean, so null can be passed as well as true or false.
   */
  PDPLuxeSizeContainerModelBuilder eddClicked(Boolean eddClicked);

  /**
   * The callback may be null, as its annotation allows.
   */
  PDPLuxeSizeContainerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
