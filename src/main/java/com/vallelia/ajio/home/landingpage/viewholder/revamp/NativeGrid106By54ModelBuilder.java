/*
 * Declares the chainable setup calls for NativeGrid106By54Model_: the four lifecycle listener
 * setters, four data settings and the id, layout and span size calls. Every method returns the
 * builder so that a model can be configured in one chain, and @EpoxyBuildScope marks the interface
 * as an Epoxy build scope.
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

@EpoxyBuildScope
public interface NativeGrid106By54ModelBuilder {


  NativeGrid106By54ModelBuilder onBind(OnModelBoundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> boundListener);

  NativeGrid106By54ModelBuilder onUnbind(OnModelUnboundListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> unboundListener);

  NativeGrid106By54ModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> visibilityStateChangedListener);

  NativeGrid106By54ModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NativeGrid106By54Model_, NativeGrid106By54Model.ViewHolder> visibilityChangedListener);
  /**
   * These four data setters match the ones CustomCarouselModel_ exposes: page details, component
   * click listener, analytics event handler and context.
   */
  NativeGrid106By54ModelBuilder pageDetails(NewPageDetails pageDetails);

  NativeGrid106By54ModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

  /**
   * Takes the analytics handler and returns the builder like the other setters; only its signature
   * is wrapped over two lines.
   */
  NativeGrid106By54ModelBuilder onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener);

  NativeGrid106By54ModelBuilder context(Context context);
  /**
   * The id overloads mirror EpoxyModel's, but each returns this builder type instead of
   * EpoxyModel.
   */
  NativeGrid106By54ModelBuilder id(long id);

  NativeGrid106By54ModelBuilder id(long id1, long id2);

  NativeGrid106By54ModelBuilder id(@Nullable CharSequence key);

  NativeGrid106By54ModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  NativeGrid106By54ModelBuilder id(@Nullable CharSequence key, long id);

  NativeGrid106By54ModelBuilder id(@Nullable Number... ids);

  NativeGrid106By54ModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null is accepted, as the annotation shows.
   */
  NativeGrid106By54ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
