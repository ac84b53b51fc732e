package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;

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
 * Builder for {@link ComponentRVModel_}.
 */
@EpoxyBuildScope
public interface ComponentRVModelBuilder {

  /**
   * The id overloads give the model its id in different forms; a model needs one before it is
   * added to a controller.
   */
  ComponentRVModelBuilder id(long id);

  ComponentRVModelBuilder id(long id1, long id2);

  ComponentRVModelBuilder id(@Nullable CharSequence key);

  ComponentRVModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  ComponentRVModelBuilder id(@Nullable CharSequence key, long id);

  ComponentRVModelBuilder id(@Nullable Number... ids);

  ComponentRVModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a callback to override the span size of this model.
   */
  ComponentRVModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The context is set like any other field and must be given before the model is added.
   */
  ComponentRVModelBuilder context(Context context);

  /**
   * The page details and both component listeners decide whether the model counts as changed
   * between builds.
   */
  ComponentRVModelBuilder pageDetails(NewPageDetails pageDetails);

  ComponentRVModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

  ComponentRVModelBuilder onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener);

  /**
   * Register a listener that will be invoked after this model has been bound.
   */
  ComponentRVModelBuilder onBind(
      OnModelBoundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked after this model has been unbound from its holder.
   */
  ComponentRVModelBuilder onUnbind(
      OnModelUnboundListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked when the visibility state of the model's view changes.
   */
  ComponentRVModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener);

  /**
   * Register a listener that will be invoked as this model's view visibility changes.
   */
  ComponentRVModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentRVModel_, ComponentRVModel.ViewHolder> listener);
}
