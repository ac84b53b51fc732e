/*
 * Declares the chainable configuration calls for a CustomCarouselModel: id and layout, page data,
 * the two listeners held by the model, a Context, span sizing, and the four Epoxy lifecycle
 * listeners. Each call returns the builder type so a controller can chain them before adding the
 * model, and CustomCarouselModel_ supplies the implementations.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;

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
 * A builder interface for generated versions of {@link CustomCarouselModel}.
 *
 * @see CustomCarouselModel
 * @see CustomCarouselModel_
 */
@EpoxyBuildScope
public interface CustomCarouselModelBuilder {
  /**
   * Six overloads that each set the model's one Epoxy id from different kinds of keys.
   */
  CustomCarouselModelBuilder id(long id);

  CustomCarouselModelBuilder id(long id1, long id2);

  CustomCarouselModelBuilder id(@Nullable CharSequence key);

  CustomCarouselModelBuilder id(@Nullable CharSequence key, long id);

  CustomCarouselModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CustomCarouselModelBuilder id(@Nullable Number... ids);

  /**
   * Sets the layout resource that Epoxy inflates for this model.
   */
  CustomCarouselModelBuilder layout(@LayoutRes int layoutRes);

  CustomCarouselModelBuilder pageDetails(NewPageDetails pageDetails);

  CustomCarouselModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

  CustomCarouselModelBuilder onGAEventHandlerListener(OnGAEventHandlerListener onGAEventHandlerListener);

  /**
   * Among the builders shown here, only this one takes a Context alongside the page data.
   */
  CustomCarouselModelBuilder context(Context context);

  CustomCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name the concrete CustomCarouselModel_, so callbacks receive that class
   * together with its holder.
   */
  CustomCarouselModelBuilder onBind(
      OnModelBoundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener);

  CustomCarouselModelBuilder onUnbind(
      OnModelUnboundListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener);

  CustomCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener);

  CustomCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarouselModel.ViewHolder> listener);
}
