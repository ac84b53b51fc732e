package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPTrustMarkerHolder;

/**
 * A Builder interface for a {@link PDPTrustMarkerModel_}
 */
@EpoxyBuildScope
public interface PDPTrustMarkerModelBuilder {

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(long id);

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(long id1, long id2);

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(@Nullable CharSequence key);

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The id for the model
   */
  PDPTrustMarkerModelBuilder id(@Nullable Number... ids);

  /**
   * Layout resource for the model
   */
  PDPTrustMarkerModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a callback to be notified when the model is first bound to a view
   */
  PDPTrustMarkerModelBuilder onBind(
      OnModelBoundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener);;

  /**
   * Add a callback to be notified when the model is unbound from a view
   */
  PDPTrustMarkerModelBuilder onUnbind(
      OnModelUnboundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener);;

  /**
   * Add a callback to be notified when the model becomes visible on screen
   */
  PDPTrustMarkerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener);;

  /**
   * Add a callback to be notified when the model goes from being visible on screen to not visible
   */
  PDPTrustMarkerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener);;

  /**
   * Set an override to change the number of spans the model takes in a grid layout. If this model
   * is not part of a grid layout this won't do anything. This requires spans be enabled in the
   * epoxy controller via EpoxyController.setSpanCount
   */
  PDPTrustMarkerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override);

}
