/*
 * Declares the chainable setters for the two image component model. These are the Epoxy id
 * overloads, layout, span size, and bind, unbind and visibility listeners typed to
 * ComponentDioTwoImageModel_ and its nested ViewHolder. It also declares three inputs: the page
 * details, a component click listener and an analytics event handler listener. Every method
 * returns the builder, so one expression can set them all.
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
public interface ComponentDioTwoImageModelBuilder {
  /**
   * Each id overload produces the single long id Epoxy uses to match this model from one build to
   * the next. A CharSequence key is hashed down to that long.
   */
  ComponentDioTwoImageModelBuilder id(long id);

  ComponentDioTwoImageModelBuilder id(@Nullable Number... ids);

  ComponentDioTwoImageModelBuilder id(long id1, long id2);

  ComponentDioTwoImageModelBuilder id(@Nullable CharSequence key);

  ComponentDioTwoImageModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  ComponentDioTwoImageModelBuilder id(@Nullable CharSequence key, long id2);

  ComponentDioTwoImageModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name the concrete model and the nested holder, so callbacks receive both
   * without casts.
   */
  ComponentDioTwoImageModelBuilder onBind(
      OnModelBoundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener);

  ComponentDioTwoImageModelBuilder onUnbind(
      OnModelUnboundListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener);

  ComponentDioTwoImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener);

  ComponentDioTwoImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentDioTwoImageModel_, ComponentDioTwoImageModel.ViewHolder> listener);

  ComponentDioTwoImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Sets the page details. Unlike the id keys, neither this setter nor the two listener setters
   * below carry a nullability annotation.
   */
  ComponentDioTwoImageModelBuilder pageDetails(NewPageDetails pageDetails);

  ComponentDioTwoImageModelBuilder componentClickListener(OnComponentClickListener onComponentClickListener);

  ComponentDioTwoImageModelBuilder onGAEventHandlerListener(OnGAEventHandlerListener onGAEventHandlerListener);
}
