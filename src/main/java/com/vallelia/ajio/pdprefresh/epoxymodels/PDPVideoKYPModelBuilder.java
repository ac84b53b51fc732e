/*
 * Declares the chained setup calls for a KYP video row model: ids, layout, bind and unbind hooks,
 * visibility hooks, span size and the video position. Each call returns the builder so calls can
 * be chained. The hooks are typed to PDPVideoKYPModel_ and PDPVideoKYPHolder, so a listener
 * receives the concrete model and holder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder;

/**
 * Marks the builder as a Kotlin builder scope, so nested blocks cannot silently call an outer
 * builder.
 */
@EpoxyBuildScope
public interface PDPVideoKYPModelBuilder {
  PDPVideoKYPModelBuilder id(long id);

  PDPVideoKYPModelBuilder id(@Nullable Number... ids);

  PDPVideoKYPModelBuilder id(long key1, long key2);

  PDPVideoKYPModelBuilder id(@Nullable CharSequence key);

  /**
   * The keys are combined into one model id, so the same keys must be passed on each build to keep
   * the same row.
   */
  PDPVideoKYPModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PDPVideoKYPModelBuilder id(@Nullable CharSequence key1, long key2);

  PDPVideoKYPModelBuilder layout(@LayoutRes int layoutRes);

  PDPVideoKYPModelBuilder onBind(
      OnModelBoundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener);

  PDPVideoKYPModelBuilder onUnbind(
      OnModelUnboundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener);

  PDPVideoKYPModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener);

  PDPVideoKYPModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener);

  PDPVideoKYPModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The only setter specific to this row; because the type is a boxed Long, null is accepted.
   */
  PDPVideoKYPModelBuilder videoModelPosition(Long videoModelPosition);
}
