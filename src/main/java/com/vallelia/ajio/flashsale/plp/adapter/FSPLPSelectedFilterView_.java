/*
 * Defines a list model for the Epoxy library that carries a list of FSSelectedFilter items and
 * adds chainable setters, four optional listeners and equality over the filters to
 * FSPLPSelectedFilterView. Setters call onMutation before changing state, so Epoxy can refuse
 * edits once the model is in a controller. addTo records a hash through addWithDebugValidation,
 * and the pre-bind and post-bind hooks compare the current hash against it, so every field that
 * affects display must feed hashCode. Listeners are invoked around the superclass callbacks, and
 * reset empties the model for reuse.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

import android.content.Context;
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FSPLPSelectedFilterView_ extends FSPLPSelectedFilterView
    implements GeneratedModel<FSPLPSelectedFilterView.FSPLPSelectedFilterViewHolder>, FSPLPSelectedFilterViewBuilder {
  /**
   * Four optional callbacks, each null when unset; equals and hashCode look only at whether each
   * one is present, never at which object it is.
   */
  public OnModelBoundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model first, then stores its current hash through addWithDebugValidation so the bind
   * hooks can detect edits made after this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Two models are equal when the superclass agrees, the same listeners are present or absent on
   * each side, and the filters lists are equal or both null; replacing one non-null listener with
   * another leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FSPLPSelectedFilterView_)) return false;
    if (!super.equals(o)) return false;
    FSPLPSelectedFilterView_ that = (FSPLPSelectedFilterView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null lists match, and otherwise List.equals decides element by
    // element.
    if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same state as equals with multiplier 31 in int arithmetic, which wraps on overflow;
   * each listener adds 1 or 0, so for a superclass hash h and only the bound listener set the
   * result is 28629151h + 923521 + filters hash, against 28629151h + filters hash with none set.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFilters() != null ? getFilters().hashCode() : 0);
    return result;
  }

  /**
   * Prints the filters list, then appends the superclass text.
   */
  @Override
  public String toString() {
    return "FSPLPSelectedFilterView_{"
        + "filters=" + getFilters()
        + "}"
        + super.toString();
  }

  /**
   * Returns a new holder on each call; the parent view is not used.
   */
  @Override
  public FSPLPSelectedFilterViewHolder createNewHolder(ViewParent parent) {
    return new FSPLPSelectedFilterViewHolder();
  }

  /**
   * onMutation runs before the write, so the check happens while the old list is still in place;
   * returns this for chaining.
   */
  @Override
  public FSPLPSelectedFilterView_ filters(List<FSSelectedFilter> filters) {
    onMutation();
    super.setFilters(filters);
    return this;
  }

  /**
   * Invokes the bound listener first, then compares against the hash recorded in addTo, so a
   * listener that edits the model fails the check for this position.
   */
  @Override
  public void handlePostBind(final FSPLPSelectedFilterViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs the same hash check before binding starts, catching edits made between addTo and this
   * bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FSPLPSelectedFilterViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Wrappers like this one only delegate and return this subclass type, so chained calls keep
   * filters and the listener setters available.
   */
  @Override
  public FSPLPSelectedFilterView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Stores the bound listener after onMutation; passing null clears it, which changes both
   * hashCode and equals results.
   */
  @Override
  public FSPLPSelectedFilterView_ onBind(
      OnModelBoundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ onUnbind(
      OnModelUnboundListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears all four listeners and the filters list before the superclass reset, without calling
   * onMutation, so the same instance can be filled again as if new.
   */
  @Override
  public FSPLPSelectedFilterView_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFilters(null);
    super.reset();
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ show() {
    super.show();
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The order is the reverse of the bind path: the superclass unbind runs first and the listener
   * second.
   */
  @Override
  public void unbind(FSPLPSelectedFilterViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Getter with the same name as the setter; returns the stored list, which is null after reset or
   * if never set.
   */
  public List<FSSelectedFilter> filters() {
    return super.getFilters();
  }

  /**
   * The listener receives the same percentages and pixel sizes before the superclass does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FSPLPSelectedFilterViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * As above, the listener is told the new state before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FSPLPSelectedFilterViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FSPLPSelectedFilterView_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Records the listener after onMutation; null removes it.
   */
  @Override
  public FSPLPSelectedFilterView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FSPLPSelectedFilterView_, FSPLPSelectedFilterViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload only delegates and returns this for chaining; all forms set the one model id.
   */
  @Override
  public FSPLPSelectedFilterView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FSPLPSelectedFilterView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Both arguments are passed straight to the superclass constructor; this class keeps no copy of
   * them.
   */
  public FSPLPSelectedFilterView_(@org.jetbrains.annotations.Nullable("") Context context,
      @NotNull(exception = Exception.class, value = "") FlashPLPListener flashPLPListener) {
    super(context, flashPLPListener);
  }
}
