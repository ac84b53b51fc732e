/*
 * Declares the chained configuration calls for the video model: page details, click and analytics
 * listeners, four lifecycle listener setters, layout, span size and six forms of id, each
 * returning the builder so calls can be strung together. @EpoxyBuildScope marks it as a Kotlin DSL
 * scope, so nested builder blocks reach only the innermost builder's methods without a receiver.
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
public interface ComponentVideoViewModelBuilder {
  ComponentVideoViewModelBuilder pageDetails(NewPageDetails pageDetails);

  ComponentVideoViewModelBuilder componentClickListener(
      OnComponentClickListener componentClickListener);

  ComponentVideoViewModelBuilder onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener);

  /**
   * Lifecycle listeners are typed to the concrete ComponentVideoViewModel_ and its ViewHolder, not
   * to this interface.
   */
  ComponentVideoViewModelBuilder onBind(
      OnModelBoundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener);

  ComponentVideoViewModelBuilder onUnbind(
      OnModelUnboundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener);

  ComponentVideoViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener);

  ComponentVideoViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener);

  /**
   * Takes a layout resource id; spanSizeOverride below accepts null.
   */
  ComponentVideoViewModelBuilder layout(@LayoutRes int layoutRes);

  ComponentVideoViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * All six id forms set one model id, built from numbers, keys or a key with a number.
   */
  ComponentVideoViewModelBuilder id(long id);

  ComponentVideoViewModelBuilder id(@Nullable Number... ids);

  ComponentVideoViewModelBuilder id(long id1, long id2);

  ComponentVideoViewModelBuilder id(@Nullable CharSequence key);

  ComponentVideoViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  ComponentVideoViewModelBuilder id(@Nullable CharSequence key, long id);
}
