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
 * Builder for {@link ComponentFourImageModel_}.
 */
@EpoxyBuildScope
public interface ComponentFourImageModelBuilder {

  /**
   * The id overloads are different ways of giving a model its id; every model added to a
   * controller needs one.
   */
  ComponentFourImageModelBuilder id(long id);

  ComponentFourImageModelBuilder id(long id1, long id2);

  ComponentFourImageModelBuilder id(@Nullable CharSequence key);

  ComponentFourImageModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  ComponentFourImageModelBuilder id(@Nullable CharSequence key, long id);

  ComponentFourImageModelBuilder id(@Nullable Number... ids);

  ComponentFourImageModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a callback to override the span size of this model.
   */
  ComponentFourImageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The page details, click listener and GA listener all count in the model's equality, so
   * changing any of them causes a rebind.
   */
  ComponentFourImageModelBuilder pageDetails(NewPageDetails pageDetails);

  ComponentFourImageModelBuilder componentClickListener(
      OnComponentClickListener componentClickListener);

  ComponentFourImageModelBuilder onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener);

  /**
   * Register a listener that will be invoked after this model has been bound.
   */
  ComponentFourImageModelBuilder onBind(
      OnModelBoundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked after this model has been unbound from its holder.
   */
  ComponentFourImageModelBuilder onUnbind(
      OnModelUnboundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked when the visibility state of the model's view changes.
   */
  ComponentFourImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked as this model's view visibility changes.
   */
  ComponentFourImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener);
}
