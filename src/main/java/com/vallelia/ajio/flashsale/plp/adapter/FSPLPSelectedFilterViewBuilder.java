/*
 * Declares the chainable builder API for the model that shows the list of selected filters:
 * layout, id overloads, span override, a filters list and the four lifecycle listeners, each
 * returning the builder so calls can be chained.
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

import java.util.List;

/**
 * A generated interface from the {@link FSPLPSelectedFilterView} class.
 */
@EpoxyBuildScope
public interface FSPLPSelectedFilterViewBuilder {

  /**
   * @param layoutRes The layout resource to use for this model.
   */
  FSPLPSelectedFilterViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads match the superclass's id forms; Epoxy uses the id to match this row across
   * rebuilds.
   */
  FSPLPSelectedFilterViewBuilder id(long id);

  FSPLPSelectedFilterViewBuilder id(long id1, long id2);

  FSPLPSelectedFilterViewBuilder id(@Nullable CharSequence key);

  FSPLPSelectedFilterViewBuilder id(@Nullable CharSequence key, long id);

  FSPLPSelectedFilterViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FSPLPSelectedFilterViewBuilder id(@Nullable Number... ids);

  FSPLPSelectedFilterViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the whole list of FSSelectedFilter values at once, unlike the item builder, which takes
   * a single filter.
   */
  FSPLPSelectedFilterViewBuilder filters(List<FSSelectedFilter> filters);

  /**
   * Listener types name FSPLPSelectedFilterView_ and its nested holder, so callbacks receive the
   * concrete model together with the bound holder.
   */
  FSPLPSelectedFilterViewBuilder onBind(
      OnModelBoundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder> listener);

  FSPLPSelectedFilterViewBuilder onUnbind(
      OnModelUnboundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder> listener);

  FSPLPSelectedFilterViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder> listener);

  FSPLPSelectedFilterViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder> listener);
}
