/*
 * Declares the chained setup calls for a PDPImageTrustMarkerNewModel: id overloads, a layout
 * resource, bind, unbind and two visibility callbacks typed to PDPImageTrustMarkerNewModel_ and
 * PDPImageTrustMarkerNewHolder, and a span size override. Every method returns the builder so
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
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerNewHolder;

/**
 * A convenience interface to build com.vallelia.ajio.pdprefresh.epoxymodels.PDPImageTrustMarkerNewModel.
 */
@EpoxyBuildScope
public interface PDPImageTrustMarkerNewModelBuilder {

  /**
   * Ids may be built from strings, numbers or mixes of both, and Epoxy uses the resulting id to
   * match this model across rebuilds.
   */
  PDPImageTrustMarkerNewModelBuilder id(@Nullable CharSequence key);

  PDPImageTrustMarkerNewModelBuilder id(@Nullable CharSequence key,
      long id);

  PDPImageTrustMarkerNewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  PDPImageTrustMarkerNewModelBuilder id(@Nullable Number... keys);

  PDPImageTrustMarkerNewModelBuilder id(long id);

  PDPImageTrustMarkerNewModelBuilder id(long id1, long id2);

  PDPImageTrustMarkerNewModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Callbacks receive the concrete PDPImageTrustMarkerNewModel_ and its holder, matching the
   * generic types declared here.
   */
  PDPImageTrustMarkerNewModelBuilder onBind(
      OnModelBoundListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> onModelBoundListener);

  PDPImageTrustMarkerNewModelBuilder onUnbind(
      OnModelUnboundListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> onModelUnboundListener);

  PDPImageTrustMarkerNewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> onModelVisibilityStateChangedListener);

  PDPImageTrustMarkerNewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> onModelVisibilityChangedListener);

  PDPImageTrustMarkerNewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
