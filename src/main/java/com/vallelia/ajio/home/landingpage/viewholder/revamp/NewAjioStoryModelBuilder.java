/*
 * Declares the chained configuration calls for a NewAjioStoryModel row: ids, page data, click
 * listener, context, layout, four lifecycle listeners and span size. Every method returns the
 * builder, and NewAjioStoryModel_ implements each one by returning itself so chains keep working.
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
 * Scopes these calls for Epoxy's builder DSL, so that nested builder blocks cannot call an outer
 * builder by mistake.
 */
@EpoxyBuildScope
public interface NewAjioStoryModelBuilder {

  NewAjioStoryModelBuilder id(long id);

  NewAjioStoryModelBuilder id(long id1, long id2);

  NewAjioStoryModelBuilder id(@Nullable CharSequence key);

  /**
   * Each id overload reduces its keys or numbers to the model's single id; models in one
   * controller need distinct ids.
   */
  NewAjioStoryModelBuilder id(@Nullable CharSequence key, long id1);

  NewAjioStoryModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  NewAjioStoryModelBuilder id(@Nullable Number... ids);

  /**
   * Page data, click listener and context are the only data setters, and each is part of
   * NewAjioStoryModel_'s equality.
   */
  NewAjioStoryModelBuilder pageDetails(NewPageDetails pageDetails);

  NewAjioStoryModelBuilder componentClickListener(
      OnComponentClickListener componentClickListener);

  NewAjioStoryModelBuilder context(Context context);

  NewAjioStoryModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener setters are typed on NewAjioStoryModel_ and its ViewHolder, so callbacks get the
   * concrete model.
   */
  NewAjioStoryModelBuilder onBind(
      OnModelBoundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelBoundListener);

  NewAjioStoryModelBuilder onUnbind(
      OnModelUnboundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelUnboundListener);

  NewAjioStoryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityStateChangedListener);

  NewAjioStoryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityChangedListener);

  NewAjioStoryModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
