/*
 * Extends FSPLPSelectedFilterItemView, which receives the FlashPLPListener, into an Epoxy model
 * with one filter attribute, a holder factory and optional bind, unbind and visibility listeners.
 * The filter setter calls onMutation, addTo records a hashCode snapshot, and the pre- and
 * post-bind hooks compare the current hashCode with it. For that reason the filter has to be set
 * before the model is added to a controller. equals and hashCode combine the filter with whether
 * each listener is set, and Epoxy uses them to decide whether the item must be rebound.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter;
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener;

import org.jetbrains.annotations.NotNull;

/**
 * The filter value lives in FSPLPSelectedFilterItemView and is reached only through getFilter and
 * setFilter.
 */
public class FSPLPSelectedFilterItemView_ extends FSPLPSelectedFilterItemView implements GeneratedModel<FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder>, FSPLPSelectedFilterItemViewBuilder {
  /**
   * Listener fields stay null until their builder methods assign them and are cleared again by
   * reset().
   */
  public OnModelBoundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The FlashPLPListener is handed unchanged to the superclass constructor.
   */
  public FSPLPSelectedFilterItemView_(@NotNull(exception = Exception.class, value = "") FlashPLPListener flashPLPListener) {
    super(flashPLPListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the model is added and records the hashCode that later
    // validation compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FSPLPSelectedFilterItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FSPLPSelectedFilterItemView_ that = (FSPLPSelectedFilterItemView_) o;
    // Only the presence of each listener matters, so swapping one non-null listener for another
    // keeps the models equal and avoids a rebind.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Filters are compared with FSSelectedFilter.equals, and two null filters count as equal.
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same order as equals. Example: with super giving h, no listeners and a null
    // filter, the result is 31*31*31*31*31*h, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The filter is printed first and super.toString() is appended after the closing brace.
    return "FSPLPSelectedFilterItemView_{"
        + "filter=" + getFilter()
        + "}"
        + super.toString();
  }

  /**
   * Returns an empty holder; its views are filled in only when Epoxy binds it to the inflated
   * layout.
   */
  @Override
  public FSPLPSelectedFilterItemViewHolder createNewHolder(ViewParent parent) {
    return new FSPLPSelectedFilterItemViewHolder();
  }

  @Override
  public FSPLPSelectedFilterItemView_ filter(FSSelectedFilter filter) {
    // onMutation runs before setFilter so that changing a model already added is reported before
    // the value changes.
    onMutation();
    super.setFilter(filter);
    return this;
  }

  @Override
  public void handlePostBind(final FSPLPSelectedFilterItemViewHolder object, int index) {
    // The bind listener runs after binding; the check that follows fails if the bind or the
    // listener changed the filter or the listener presence.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FSPLPSelectedFilterItemViewHolder object, final int position) {
    // Catches changes made between addTo and binding, before the holder is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FSPLPSelectedFilterItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ onBind(OnModelBoundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ onUnbind(OnModelUnboundListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ reset() {
    // Listeners and the filter go back to null before super.reset(), so a reused model starts
    // empty.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFilter(null);
    super.reset();
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ layout(@LayoutRes int layoutRes) {
    // Layout, visibility and span methods only forward to the superclass and return this typed as
    // FSPLPSelectedFilterItemView_.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(FSPLPSelectedFilterItemViewHolder object) {
    // The superclass unbinds first; the listener is called afterwards with the same holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Plain getter with no mutation check, safe to call at any point.
   */
  public FSSelectedFilter filter() {
    return super.getFilter();
  }

  @Override
  public FSPLPSelectedFilterItemView_ onVisibilityChanged(OnModelVisibilityChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> listener) {
    // Like the other listener setters, it calls onMutation first, and this listener's presence
    // affects equals and hashCode.
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FSPLPSelectedFilterItemView_, FSPLPSelectedFilterItemViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FSPLPSelectedFilterItemViewHolder object) {
    // The listener is notified before super.onVisibilityChanged, with the values passed through
    // unchanged.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FSPLPSelectedFilterItemViewHolder object) {
    // The listener is notified before the superclass, matching the order used for visibility
    // changes.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(@Nullable CharSequence key, @Nullable CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public FSPLPSelectedFilterItemView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
