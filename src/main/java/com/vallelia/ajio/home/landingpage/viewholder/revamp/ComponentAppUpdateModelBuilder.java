/*
 * Declares the chainable setters for the app update component model. These are the Epoxy id
 * overloads, layout, span size, bind, unbind and visibility listeners typed to
 * ComponentAppUpdateModel_ and AppUpdateVH, and an integer update status. Each method returns the
 * builder so calls can be chained.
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

@EpoxyBuildScope
public interface ComponentAppUpdateModelBuilder {
  /**
   * Each id overload sets the one long id Epoxy uses to tell models apart.
   */
  ComponentAppUpdateModelBuilder id(long id);

  ComponentAppUpdateModelBuilder id(@Nullable Number... ids);

  ComponentAppUpdateModelBuilder id(long id1, long id2);

  ComponentAppUpdateModelBuilder id(@Nullable CharSequence key);

  ComponentAppUpdateModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  ComponentAppUpdateModelBuilder id(@Nullable CharSequence key, long id2);

  ComponentAppUpdateModelBuilder layout(@LayoutRes int layoutRes);

  ComponentAppUpdateModelBuilder onBind(
      OnModelBoundListener<ComponentAppUpdateModel_, AppUpdateVH> listener);

  ComponentAppUpdateModelBuilder onUnbind(
      OnModelUnboundListener<ComponentAppUpdateModel_, AppUpdateVH> listener);

  ComponentAppUpdateModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentAppUpdateModel_, AppUpdateVH> listener);

  ComponentAppUpdateModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentAppUpdateModel_, AppUpdateVH> listener);

  ComponentAppUpdateModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Sets the integer update status. ComponentAppUpdateModel_ counts it in equals and hashCode, and
   * its reset sets it back to 0.
   */
  ComponentAppUpdateModelBuilder appUpdateStatus(int number);
}
