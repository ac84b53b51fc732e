/*
 * Declares the chainable setup calls that LuxeFooterModel_ implements: the four lifecycle listener
 * setters, the footer data and its click listener, the id overloads, layout and span size
 * override. Each call returns the builder, so a model can be configured in a single expression,
 * and @EpoxyBuildScope marks it as an Epoxy build scope.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener;
import com.vallelia.ajio.services.data.Home.LuxeFooterData;

@EpoxyBuildScope
public interface LuxeFooterModelBuilder {


  LuxeFooterModelBuilder onBind(OnModelBoundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> boundListener);

  LuxeFooterModelBuilder onUnbind(OnModelUnboundListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> unboundListener);

  LuxeFooterModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> visibilityStateChangedListener);

  LuxeFooterModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LuxeFooterModel_, LuxeFooterModel.ViewHolder> visibilityChangedListener);
  /**
   * The footer data and its click listener are the only settings specific to the footer;
   * LuxeFooterModel_ stores both through the parent's setters.
   */
  LuxeFooterModelBuilder luxeFooterData(LuxeFooterData luxeFooterData);

  LuxeFooterModelBuilder luxeFooterClickListener(LuxeFooterClickListener luxeFooterClickListener);
  /**
   * The id overloads match EpoxyModel's, so any form of id can be chained.
   */
  LuxeFooterModelBuilder id(long id);

  LuxeFooterModelBuilder id(long id1, long id2);

  LuxeFooterModelBuilder id(@Nullable CharSequence key);

  LuxeFooterModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  LuxeFooterModelBuilder id(@Nullable CharSequence key, long id);

  LuxeFooterModelBuilder id(@Nullable Number... ids);

  LuxeFooterModelBuilder layout(@LayoutRes int layoutRes);

  LuxeFooterModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
