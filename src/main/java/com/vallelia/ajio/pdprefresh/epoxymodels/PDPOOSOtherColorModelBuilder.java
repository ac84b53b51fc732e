/*
 * Declares the chainable builder calls for the out-of-stock other-colour row: six id overloads,
 * layout, bind, unbind and visibility listeners, and a span-size override. Each call returns the
 * builder so settings can be chained, and @EpoxyBuildScope marks the interface as a Kotlin DSL
 * scope.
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
import com.vallelia.ajio.pdprefresh.holders.PDPOOSOtherColorHolder;

@EpoxyBuildScope
public interface PDPOOSOtherColorModelBuilder {
  /**
   * Each id form yields the one id Epoxy uses to match this row between builds. Two ids made from
   * the same keys identify the same row.
   */
  PDPOOSOtherColorModelBuilder id(long id);

  PDPOOSOtherColorModelBuilder id(@Nullable Number... ids);

  PDPOOSOtherColorModelBuilder id(long key1, long key2);

  PDPOOSOtherColorModelBuilder id(@Nullable CharSequence key);

  PDPOOSOtherColorModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PDPOOSOtherColorModelBuilder id(@Nullable CharSequence key, long id);

  PDPOOSOtherColorModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types are fixed to PDPOOSOtherColorModel_ and PDPOOSOtherColorHolder, so the
   * callbacks receive exactly that model and holder.
   */
  PDPOOSOtherColorModelBuilder onBind(
      OnModelBoundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> listener);

  PDPOOSOtherColorModelBuilder onUnbind(
      OnModelUnboundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> listener);

  PDPOOSOtherColorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> listener);

  PDPOOSOtherColorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> listener);

  PDPOOSOtherColorModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
