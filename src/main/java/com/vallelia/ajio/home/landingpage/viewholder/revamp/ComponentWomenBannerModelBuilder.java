/*
 * Declares the chainable calls a controller uses to configure a ComponentWomenBannerModel before
 * adding it: id and layout, page data, the two listeners held by the parent, span sizing and the
 * four Epoxy lifecycle listeners. Every method returns the builder type so calls can be chained,
 * and ComponentWomenBannerModel_ implements them, calling onMutation in the data and listener
 * setters before storing each value.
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
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

/**
 * A builder interface for generated versions of {@link ComponentWomenBannerModel}.
 *
 * @see ComponentWomenBannerModel
 * @see ComponentWomenBannerModel_
 */
@EpoxyBuildScope
public interface ComponentWomenBannerModelBuilder {
  /**
   * The six id overloads all set the same single Epoxy id; a caller picks whichever form matches
   * the keys it has.
   */
  ComponentWomenBannerModelBuilder id(long id);

  ComponentWomenBannerModelBuilder id(long id1, long id2);

  ComponentWomenBannerModelBuilder id(@Nullable CharSequence key);

  ComponentWomenBannerModelBuilder id(@Nullable CharSequence key, long id);

  ComponentWomenBannerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ComponentWomenBannerModelBuilder id(@Nullable Number... ids);

  ComponentWomenBannerModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The implementation compares this value with equals when diffing, so a changed value rebinds
   * the view.
   */
  ComponentWomenBannerModelBuilder pageDetails(NewPageDetails pageDetails);

  /**
   * Compared with full equals, so a new listener instance on each build makes the model differ.
   */
  ComponentWomenBannerModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

  ComponentWomenBannerModelBuilder onGAEventHandlerListener(OnGAEventHandlerListener onGAEventHandlerListener);

  ComponentWomenBannerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name the concrete ComponentWomenBannerModel_, so callbacks receive the
   * model with its getters.
   */
  ComponentWomenBannerModelBuilder onBind(
      OnModelBoundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener);

  ComponentWomenBannerModelBuilder onUnbind(
      OnModelUnboundListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener);

  ComponentWomenBannerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener);

  ComponentWomenBannerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentWomenBannerModel_, ComponentWomenBannerModel.ViewHolder> listener);
}
