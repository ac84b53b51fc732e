/*
 * Declares the chainable setup calls for a size model: ids, layout, span behaviour, lifecycle
 * listeners typed on PDPSizeModel_ and PDPSizeHolder, and six data setters. Each method returns
 * the builder.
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
import com.vallelia.ajio.pdprefresh.holders.PDPSizeHolder;

@EpoxyBuildScope
public interface PDPSizeModelBuilder {
  /**
   * The id overloads cover one or two numbers, a number array, text keys, and a text key with a
   * number.
   */
  PDPSizeModelBuilder id(long id);

  PDPSizeModelBuilder id(@Nullable Number... ids);

  PDPSizeModelBuilder id(long id1, long id2);

  PDPSizeModelBuilder id(@Nullable CharSequence key);

  PDPSizeModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PDPSizeModelBuilder id(@Nullable CharSequence key, long id);

  PDPSizeModelBuilder layout(@LayoutRes int layoutRes);

  PDPSizeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback l);

  PDPSizeModelBuilder onBind(OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> l);

  PDPSizeModelBuilder onUnbind(OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> l);

  PDPSizeModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> l);

  PDPSizeModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> l);

  /**
   * The data setters take text values and flags. stockAvailable and eddClicked use boxed Boolean
   * and so accept null, while brandSizingSwitchStatus is a primitive and cannot be null.
   */
  PDPSizeModelBuilder sizeRecommendData(String sizeRecommendData);

  PDPSizeModelBuilder stockAvailable(Boolean stockAvailable);

  PDPSizeModelBuilder selectedSizeName(String selectedSizeName);

  PDPSizeModelBuilder selectedColorValue(String selectedColorValue);

  PDPSizeModelBuilder eddClicked(Boolean eddClicked);

  PDPSizeModelBuilder brandSizingSwitchStatus(boolean brandSizingSwitchStatus);
}
