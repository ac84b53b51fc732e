/*
 * Declares the chained setup calls for a shopping-assistant row model: ids, layout, bind and
 * unbind hooks, visibility hooks and span size. It has no setter beyond these common options. Each
 * call returns the builder for chaining, and the hooks are typed to ShoppingAssistantModel_ and
 * ShoppingAssistantHolder.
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
import com.vallelia.ajio.pdprefresh.holders.ShoppingAssistantHolder;

/**
 * Marks the builder as a Kotlin builder scope, so nested blocks cannot silently reach an outer
 * builder.
 */
@EpoxyBuildScope
public interface ShoppingAssistantModelBuilder {
  ShoppingAssistantModelBuilder id(long id);

  ShoppingAssistantModelBuilder id(@Nullable Number... ids);

  ShoppingAssistantModelBuilder id(long key1, long key2);

  ShoppingAssistantModelBuilder id(@Nullable CharSequence key);

  /**
   * The keys are combined into one model id; passing the same keys on every build keeps the row
   * identified as the same model.
   */
  ShoppingAssistantModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  ShoppingAssistantModelBuilder id(@Nullable CharSequence key1, long key2);

  ShoppingAssistantModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener receives the concrete model and holder types, so it needs no casts.
   */
  ShoppingAssistantModelBuilder onBind(
      OnModelBoundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener);

  ShoppingAssistantModelBuilder onUnbind(
      OnModelUnboundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener);

  ShoppingAssistantModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener);

  ShoppingAssistantModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener);

  /**
   * The annotation allows null here, which clears any span override.
   */
  ShoppingAssistantModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
