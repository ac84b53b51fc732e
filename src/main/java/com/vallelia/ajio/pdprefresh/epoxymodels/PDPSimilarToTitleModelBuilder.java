/*
 * Declares the chainable setup calls for a title model. Each method sets one property, id, layout,
 * span behaviour or lifecycle listener and returns the builder, so calls can be chained.
 * PDPSimilarToTitleModel_ implements it and returns itself from every call.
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
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToTitleHolder;

@EpoxyBuildScope
public interface PDPSimilarToTitleModelBuilder {
  /**
   * The six id overloads accept numeric or text keys; whichever one is called last sets the id.
   */
  PDPSimilarToTitleModelBuilder id(long id);

  PDPSimilarToTitleModelBuilder id(@Nullable Number... ids);

  PDPSimilarToTitleModelBuilder id(long id1, long id2);

  PDPSimilarToTitleModelBuilder id(@Nullable CharSequence key);

  PDPSimilarToTitleModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  PDPSimilarToTitleModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * This is the only data property, and it maps to the model's similarProductsAvailable flag.
   */
  PDPSimilarToTitleModelBuilder similarProductsAvailable(boolean similarProductsAvailable);

  PDPSimilarToTitleModelBuilder layout(@LayoutRes int layoutRes);

  PDPSimilarToTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback l);

  PDPSimilarToTitleModelBuilder onBind(
      OnModelBoundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> l);

  PDPSimilarToTitleModelBuilder onUnbind(
      OnModelUnboundListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> l);

  PDPSimilarToTitleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> l);

  PDPSimilarToTitleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPSimilarToTitleModel_, PDPSimilarToTitleHolder> l);
}
