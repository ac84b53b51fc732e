/*
 * Declares the chained configuration calls for a PDPImageTrustMarkerModel: six id overloads, a
 * layout resource, four optional callbacks typed to PDPImageTrustMarkerModel_ and
 * PDPImageTrustMarkerHolder, and a span size override. Each call returns the builder itself so
 * calls can be chained.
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
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerHolder;

/**
 * A convenience interface to build com.vallelia.ajio.pdprefresh.epoxymodels.PDPImageTrustMarkerModel.
 */
@EpoxyBuildScope
public interface PDPImageTrustMarkerModelBuilder {

  /**
   * The id overloads give the model a stable identity from a string, a number or combinations of
   * them, and Epoxy treats models with the same id as the same item.
   */
  PDPImageTrustMarkerModelBuilder id(@Nullable CharSequence key);

  PDPImageTrustMarkerModelBuilder id(@Nullable CharSequence key,
      long id);

  PDPImageTrustMarkerModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  PDPImageTrustMarkerModelBuilder id(@Nullable Number... keys);

  PDPImageTrustMarkerModelBuilder id(long id);

  PDPImageTrustMarkerModelBuilder id(long id1, long id2);

  PDPImageTrustMarkerModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name PDPImageTrustMarkerModel_, so callbacks receive that concrete model
   * together with its holder.
   */
  PDPImageTrustMarkerModelBuilder onBind(
      OnModelBoundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> onModelBoundListener);

  PDPImageTrustMarkerModelBuilder onUnbind(
      OnModelUnboundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> onModelUnboundListener);

  PDPImageTrustMarkerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> onModelVisibilityStateChangedListener);

  PDPImageTrustMarkerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> onModelVisibilityChangedListener);

  PDPImageTrustMarkerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
