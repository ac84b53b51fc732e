/*
 * Declares the chainable setters for an order-card model; each one returns the builder so calls
 * can be strung together. OrderCardModel_ implements it. The setters cover id, layout, lifecycle
 * and visibility listeners, page details, context, span size and a click listener.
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

@EpoxyBuildScope
public interface OrderCardModelBuilder {

  /**
   * The id overloads take numbers, strings or both. Each sets the single identity Epoxy uses to
   * match this model with its earlier version when the list is rebuilt.
   */
  OrderCardModelBuilder id(long id);

  OrderCardModelBuilder id(long id1, long id2);

  OrderCardModelBuilder id(@Nullable CharSequence key);

  OrderCardModelBuilder id(@Nullable CharSequence key1, long id2);

  OrderCardModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  OrderCardModelBuilder id(@Nullable Number... ids);

  OrderCardModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listener setters are typed to OrderCardModel_ and its holder, so callbacks receive the
   * concrete model and holder rather than base types.
   */
  OrderCardModelBuilder onBind(
      OnModelBoundListener<OrderCardModel_, OrderCardModel.ViewHolder> listener);

  OrderCardModelBuilder onUnbind(
      OnModelUnboundListener<OrderCardModel_, OrderCardModel.ViewHolder> listener);

  OrderCardModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> listener);

  OrderCardModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> listener);

  OrderCardModelBuilder pageDetails(NewPageDetails pageDetails);

  OrderCardModelBuilder context(Context context);

  OrderCardModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderCardModelBuilder componentClickListener(OnComponentClickListener listener);
}
