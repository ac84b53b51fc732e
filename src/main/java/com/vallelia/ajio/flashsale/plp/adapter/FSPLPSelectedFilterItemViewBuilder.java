/*
 * Declares the chainable builder API for the selected-filter item model: layout, id overloads,
 * span override, the single filter attribute and the four lifecycle listeners, each returning the
 * builder so calls can be chained.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter;

/**
 * A generated interface from the {@link FSPLPSelectedFilterItemView} class.
 */
@EpoxyBuildScope
public interface FSPLPSelectedFilterItemViewBuilder {

  /**
   * @param layoutRes The layout resource to use for this model.
   */
  FSPLPSelectedFilterItemViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads match the superclass's id forms; a stable id lets Epoxy recognise the same
   * item across rebuilds.
   */
  FSPLPSelectedFilterItemViewBuilder id(long id);

  FSPLPSelectedFilterItemViewBuilder id(long id1, long id2);

  FSPLPSelectedFilterItemViewBuilder id(@Nullable CharSequence key);

  FSPLPSelectedFilterItemViewBuilder id(@Nullable CharSequence key, long id);

  FSPLPSelectedFilterItemViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FSPLPSelectedFilterItemViewBuilder id(@Nullable Number... ids);

  FSPLPSelectedFilterItemViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the FSSelectedFilter shown by this item; FSPLPSelectedFilterItemView_ stores it through
   * setFilter and counts it in equals and hashCode.
   */
  FSPLPSelectedFilterItemViewBuilder filter(FSSelectedFilter filter);

  /**
   * Listener types name FSPLPSelectedFilterItemView_ and its nested holder, so callbacks receive
   * the concrete model together with the bound holder.
   */
  FSPLPSelectedFilterItemViewBuilder onBind(
      OnModelBoundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder> listener);

  FSPLPSelectedFilterItemViewBuilder onUnbind(
      OnModelUnboundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder> listener);

  FSPLPSelectedFilterItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder> listener);

  FSPLPSelectedFilterItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder> listener);
}
