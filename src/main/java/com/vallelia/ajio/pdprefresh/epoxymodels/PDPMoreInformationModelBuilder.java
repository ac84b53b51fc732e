/*
 * Declares the chainable setters available while building the more-information row: six id
 * overloads, a layout, listeners for bind, unbind and both visibility events, and a span-size
 * override. Each call returns the builder so calls can be chained, and @EpoxyBuildScope marks the
 * interface as a Kotlin DSL scope.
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
import com.vallelia.ajio.pdprefresh.holders.PDPMoreInformationHolder;

@EpoxyBuildScope
public interface PDPMoreInformationModelBuilder {
  /**
   * The id overloads all set the single id that Epoxy diffing uses to match this row across
   * builds. They differ only in the mix of longs, numbers and character sequences they accept.
   */
  PDPMoreInformationModelBuilder id(long id);

  PDPMoreInformationModelBuilder id(@Nullable Number... ids);

  PDPMoreInformationModelBuilder id(long key1, long key2);

  PDPMoreInformationModelBuilder id(@Nullable CharSequence key);

  PDPMoreInformationModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PDPMoreInformationModelBuilder id(@Nullable CharSequence key, long id);

  PDPMoreInformationModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener generics bind the callbacks to PDPMoreInformationModel_ and
   * PDPMoreInformationHolder, so a listener for another row type does not compile here.
   */
  PDPMoreInformationModelBuilder onBind(
      OnModelBoundListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener);

  PDPMoreInformationModelBuilder onUnbind(
      OnModelUnboundListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener);

  PDPMoreInformationModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener);

  PDPMoreInformationModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener);

  PDPMoreInformationModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
