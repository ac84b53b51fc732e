package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

/**
 * A builder interface for creating {@link VideoAndImageModel} instances.
 * <p>
 * To set an id on models created with this builder see {@link #id(CharSequence)} as an example.
 * You can do this for the other id methods available.
 * <p>
 */
@EpoxyBuildScope
public interface VideoAndImageModelBuilder {

  /**
   * Add an epoxy model id to be used in calculating a stable id for the model
   */
  VideoAndImageModelBuilder id(long id);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(long)
   */
  VideoAndImageModelBuilder id(@Nullable Number... ids);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(long, long)
   */
  VideoAndImageModelBuilder id(long id1, long id2);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence)
   */
  VideoAndImageModelBuilder id(@Nullable CharSequence key);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence, CharSequence...)
   */
  VideoAndImageModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  /**
   * Add an epoxy model id(s) to be used in calculating a stable id for the model
   *
   * @see #id(CharSequence, long)
   */
  VideoAndImageModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set a layout which overrides the default layout for this model
   */
  VideoAndImageModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Register a callback to be called when this model has been bound.
   *
   * @see #onBind(OnModelBoundListener)
   */
  VideoAndImageModelBuilder onBind(
      OnModelBoundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> listener);

  /**
   * Register a callback to be called when this model has been unbound.
   *
   * @see #onUnbind(OnModelUnboundListener)
   */
  VideoAndImageModelBuilder onUnbind(
      OnModelUnboundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> listener);

  /**
   * Register a callback to be called when the visibility of this model changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  VideoAndImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> listener);

  /**
   * Register a callback to be called when the visibility state of this model changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  VideoAndImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> listener);

  /**
   * Set a callback to override span size values based on the total span count available for the
   * item.
   */
  VideoAndImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the page details for the model. Like the other setters it returns this builder, so it
   * chains with the id and layout calls. Set it while building, before the model is added to a
   * controller.
   */
  VideoAndImageModelBuilder pageDetails(NewPageDetails pageDetails);

  /**
   * Sets the OnComponentClickListener for the model. Returns this builder for chaining; set it
   * before the model is added to a controller, as with every other setter here.
   */
  VideoAndImageModelBuilder componentClickListener(OnComponentClickListener listener);

  /**
   * Sets the OnGAEventHandlerListener for the model. Returns this builder for chaining; like the
   * other setters, call it during building rather than after the model has been added.
   */
  VideoAndImageModelBuilder onGAEventHandlerListener(OnGAEventHandlerListener listener);
}
