/*
 * Declares the chained configuration calls for the rotating image model: data and listener
 * setters, four lifecycle listener setters, layout, span size and six ways to set an id, each
 * returning the builder so calls can be strung together. @EpoxyBuildScope marks it as a Kotlin DSL
 * scope, so inside nested builder blocks only the innermost builder's methods are reachable
 * without a receiver.
 */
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

@EpoxyBuildScope
public interface ComponentRotatingImageModelBuilder {
  ComponentRotatingImageModelBuilder pageDetails(NewPageDetails pageDetails);

  ComponentRotatingImageModelBuilder componentClickListener(
      OnComponentClickListener componentClickListener);

  ComponentRotatingImageModelBuilder onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener);

  /**
   * Lifecycle listeners receive the concrete ComponentRotatingImageModel_ and its ViewHolder
   * rather than this interface.
   */
  ComponentRotatingImageModelBuilder onBind(
      OnModelBoundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener);

  ComponentRotatingImageModelBuilder onUnbind(
      OnModelUnboundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener);

  ComponentRotatingImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener);

  ComponentRotatingImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener);

  /**
   * Takes a layout resource id; spanSizeOverride below accepts null.
   */
  ComponentRotatingImageModelBuilder layout(@LayoutRes int layoutRes);

  ComponentRotatingImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Every id overload sets the same single model id, from numbers, keys or a key plus number.
   */
  ComponentRotatingImageModelBuilder id(long id);

  ComponentRotatingImageModelBuilder id(@Nullable Number... ids);

  ComponentRotatingImageModelBuilder id(long id1, long id2);

  ComponentRotatingImageModelBuilder id(@Nullable CharSequence key);

  ComponentRotatingImageModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  ComponentRotatingImageModelBuilder id(@Nullable CharSequence key, long id);
}
