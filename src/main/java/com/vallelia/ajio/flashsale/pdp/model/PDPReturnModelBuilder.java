/*
 * Declares the chainable setup calls for the return row model: layout, six ways to form an id,
 * bind, unbind and visibility listeners typed to PDPReturnModel_ and PDPReturnHolder, and a span
 * size override. Each call returns the builder so settings can be chained, and there are no data
 * setters.
 */
package com.vallelia.ajio.flashsale.pdp.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.pdp.holder.PDPReturnHolder;

/**
 * Epoxy's build-scope marker limits which builder's methods are reachable inside nested Kotlin
 * build lambdas.
 */
@EpoxyBuildScope
public interface PDPReturnModelBuilder {
  PDPReturnModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads accept numbers, strings, or combinations of them. Whichever is used becomes
   * the key Epoxy matches across builds.
   */
  PDPReturnModelBuilder id(long id);

  PDPReturnModelBuilder id(long id1, long id2);

  PDPReturnModelBuilder id(@Nullable CharSequence key);

  PDPReturnModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  PDPReturnModelBuilder id(@Nullable CharSequence key, long id);

  PDPReturnModelBuilder id(@Nullable Number... formatArgs);

  /**
   * The listener types are tied to PDPReturnModel_, so callbacks receive the concrete model and
   * holder.
   */
  PDPReturnModelBuilder onBind(
      OnModelBoundListener<PDPReturnModel_, PDPReturnHolder> onModelBoundListener);

  PDPReturnModelBuilder onUnbind(
      OnModelUnboundListener<PDPReturnModel_, PDPReturnHolder> onModelUnboundListener);

  PDPReturnModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityChangedListener);

  PDPReturnModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityStateChangedListener);

  PDPReturnModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
