package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

/**
 * A builder interface for creating {@link SpaceModel} instances.
 * <p>
 * To set an id on models created with this builder see {@link #id(CharSequence)} as an example.
 * You can do this for the other id methods available.
 * <p>
 */
@EpoxyBuildScope
public interface SpaceModelBuilder {

  /**
   * Add an epoxy model id to be used in calculating a stable id for the model
   */
  SpaceModelBuilder id(long id);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(long)
   */
  SpaceModelBuilder id(@Nullable Number... ids);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(long, long)
   */
  SpaceModelBuilder id(long id1, long id2);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence)
   */
  SpaceModelBuilder id(@Nullable CharSequence key);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence, CharSequence...)
   */
  SpaceModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence, long)
   */
  SpaceModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set a layout which overrides the default layout for this model
   */
  SpaceModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Register a callback to be called when this model has been bound.
   *
   * @see #onBind(OnModelBoundListener)
   */
  SpaceModelBuilder onBind(
      OnModelBoundListener<SpaceModel_, SpaceModel.ViewHolder> listener);

  /**
   * Register a callback to be called when this model has been unbound.
   *
   * @see #onUnbind(OnModelUnboundListener)
   */
  SpaceModelBuilder onUnbind(
      OnModelUnboundListener<SpaceModel_, SpaceModel.ViewHolder> listener);

  /**
   * Register a callback to be called when the visibility of this model changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  SpaceModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceModel_, SpaceModel.ViewHolder> listener);

  /**
   * Register a callback to be called when the visibility state of this model changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  SpaceModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceModel_, SpaceModel.ViewHolder> listener);

  /**
   * Set a callback to override span size values based on the total span count available for the
   * item.
   */
  SpaceModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the page details the space model is built from. The value takes part in the model's
   * equals and hashCode, so details that compare equal to the previous build's leave the model
   * unchanged for diffing, while any difference rebinds the view. Null is accepted and matches
   * only null. Call it while building, before the model is added to a controller, since setting it
   * counts as a mutation. Returns the builder so the call can be chained.
   */
  SpaceModelBuilder pageDetails(NewPageDetails pageDetails);
}
