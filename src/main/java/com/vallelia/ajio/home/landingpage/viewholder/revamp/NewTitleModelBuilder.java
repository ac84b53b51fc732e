/*
 * Declares the chained configuration calls for a NewTitleModel row: ids, page data, click
 * listener, context, layout, lifecycle listeners typed on NewTitleModel_ and its ViewHolder, and
 * span size. Every method returns the builder, so settings can be written as one chained
 * expression.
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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

/**
 * Scopes these calls for Epoxy's builder DSL, so nested builder blocks cannot call an outer
 * builder by mistake.
 */
@EpoxyBuildScope
public interface NewTitleModelBuilder {

  NewTitleModelBuilder id(long id);

  NewTitleModelBuilder id(long id1, long id2);

  NewTitleModelBuilder id(@Nullable CharSequence key);

  /**
   * Each id overload reduces its key and numbers to one model id; models in one controller need
   * distinct ids.
   */
  NewTitleModelBuilder id(@Nullable CharSequence key, long id1);

  NewTitleModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  NewTitleModelBuilder id(@Nullable Number... ids);

  /**
   * Page data, click listener and context are the only data setters this builder exposes.
   */
  NewTitleModelBuilder pageDetails(NewPageDetails pageDetails);

  NewTitleModelBuilder componentClickListener(
      OnComponentClickListener componentClickListener);

  NewTitleModelBuilder context(Context context);

  NewTitleModelBuilder layout(@LayoutRes int layoutRes);

  NewTitleModelBuilder onBind(
      OnModelBoundListener<NewTitleModel_, NewTitleModel.ViewHolder> onModelBoundListener);

  NewTitleModelBuilder onUnbind(
      OnModelUnboundListener<NewTitleModel_, NewTitleModel.ViewHolder> onModelUnboundListener);

  NewTitleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewTitleModel_, NewTitleModel.ViewHolder> onModelVisibilityStateChangedListener);

  NewTitleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewTitleModel_, NewTitleModel.ViewHolder> onModelVisibilityChangedListener);

  /**
   * A null callback is accepted here, as the parameter's annotation allows.
   */
  NewTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
