package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPStylishIdeaAdapterHolder;

/**
 * A Builder interface for a {@link PDPStylishCarouselModel_}
 */
@EpoxyBuildScope
public interface PDPStylishCarouselModelBuilder {

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(long id);

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(long id1, long id2);

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(@Nullable CharSequence key);

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The id for the model
   */
  PDPStylishCarouselModelBuilder id(@Nullable Number... ids);

  /**
   * Layout resource for the model
   */
  PDPStylishCarouselModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a callback to be notified when the model is first bound to a view
   */
  PDPStylishCarouselModelBuilder onBind(
      OnModelBoundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener);;

  /**
   * Add a callback to be notified when the model is unbound from a view
   */
  PDPStylishCarouselModelBuilder onUnbind(
      OnModelUnboundListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener);;

  /**
   * Add a callback to be notified when the model becomes visible on screen
   */
  PDPStylishCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener);;

  /**
   * Add a callback to be notified when the model goes from being visible on screen to not visible
   */
  PDPStylishCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPStylishCarouselModel_, PDPStylishIdeaAdapterHolder> listener);;

  /**
   * Set an override to change the number of spans the model takes in a grid layout. If this model
   * is not part of a grid layout this won't do anything. This requires spans be enabled in the
   * epoxy controller via EpoxyController.setSpanCount
   */
  PDPStylishCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override);

}
