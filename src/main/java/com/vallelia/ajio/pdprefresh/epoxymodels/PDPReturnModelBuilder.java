/*
 * Declares the chaining setters a caller may use to configure a return policy list item. Each
 * method returns the builder so calls can be chained, and the listener types are tied to
 * PDPReturnModel_ and PDPReturnHolder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder;

/**
 * Marks a DSL scope, so nested Kotlin builder lambdas cannot quietly call an outer builder.
 */
@EpoxyBuildScope
public interface PDPReturnModelBuilder {
  /**
   * The six id overloads form one stable item id from longs, numbers or text keys, and that id is
   * used to match items between list updates.
   */
  PDPReturnModelBuilder id(long id);

  PDPReturnModelBuilder id(long id1, long id2);

  PDPReturnModelBuilder id(@Nullable CharSequence key);

  PDPReturnModelBuilder id(@Nullable Number... ids);

  PDPReturnModelBuilder id(@Nullable CharSequence key, long id);

  PDPReturnModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PDPReturnModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners receive the concrete model and holder, so they can read either one without a cast.
   */
  PDPReturnModelBuilder onBind(
      OnModelBoundListener<PDPReturnModel_, PDPReturnHolder> onModelBoundListener);

  PDPReturnModelBuilder onUnbind(
      OnModelUnboundListener<PDPReturnModel_, PDPReturnHolder> onModelUnboundListener);

  PDPReturnModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityStateChangedListener);

  PDPReturnModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityChangedListener);

  PDPReturnModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
