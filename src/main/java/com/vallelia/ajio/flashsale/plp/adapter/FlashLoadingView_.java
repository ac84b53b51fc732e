/*
 * Defines a list model for the Epoxy library with no data fields of its own; it adds chainable
 * setters and four optional listeners to FlashLoadingView. Setters call onMutation before changing
 * state, addTo records a hash through addWithDebugValidation, and both bind hooks compare the
 * current hash against it to catch edits after the model was added. Listeners run before the
 * superclass for visibility events, after it for unbind, and before the hash check for bind.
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

public class FlashLoadingView_ extends FlashLoadingView
    implements GeneratedModel<FlashLoadingView.FlashLoadingViewHolder>, FlashLoadingViewBuilder {
  /**
   * Four optional callbacks, null when unset; only their presence counts toward equals and
   * hashCode.
   */
  public OnModelBoundListener<FlashLoadingView_, FlashLoadingViewHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FlashLoadingView_, FlashLoadingViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<FlashLoadingView_, FlashLoadingViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FlashLoadingView_, FlashLoadingViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model, then stores the hash that handlePreBind and handlePostBind later check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Equal when the superclass agrees and each listener is present on both sides or absent on both;
   * which listener object is held is never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FlashLoadingView_)) return false;
    if (!super.equals(o)) return false;
    FlashLoadingView_ that = (FlashLoadingView_) o;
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
    return true;
  }

  /**
   * Each listener adds 1 or 0 under multiplier 31 in wrapping int arithmetic: for a superclass
   * hash h with only the bound listener set the result is 923521h + 29791, with only the
   * visibility-changed listener set it is 923521h + 1, and with none set it is 923521h.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * Prints an empty field list, then appends the superclass text.
   */
  @Override
  public String toString() {
    return "FlashLoadingView_{"
        + "}"
        + super.toString();
  }

  /**
   * Returns a new holder on each call, ignoring the parent view.
   */
  @Override
  public FlashLoadingViewHolder createNewHolder(ViewParent parent) {
    return new FlashLoadingViewHolder();
  }

  /**
   * Invokes the bound listener first, then checks the recorded hash, so a listener that edits the
   * model fails here.
   */
  @Override
  public void handlePostBind(final FlashLoadingViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks the hash before binding, catching changes made between addTo and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FlashLoadingViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Wrappers like this one only delegate and return this subclass type so the listener setters
   * stay reachable in a chain.
   */
  @Override
  public FlashLoadingView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Stores the bound listener after onMutation; null clears it and changes the hash.
   */
  @Override
  public FlashLoadingView_ onBind(
      OnModelBoundListener<FlashLoadingView_, FlashLoadingViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FlashLoadingView_ onUnbind(
      OnModelUnboundListener<FlashLoadingView_, FlashLoadingViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears all four listeners, then calls the superclass reset, without onMutation, so the
   * instance can be reused from an empty state.
   */
  @Override
  public FlashLoadingView_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public FlashLoadingView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlashLoadingView_ show() {
    super.show();
    return this;
  }

  @Override
  public FlashLoadingView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The superclass unbind runs first and the listener second.
   */
  @Override
  public void unbind(FlashLoadingViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The listener gets the same visibility figures before the superclass does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FlashLoadingViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The listener learns the new visibility state before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FlashLoadingViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FlashLoadingView_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Records the listener after onMutation; null removes it.
   */
  @Override
  public FlashLoadingView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashLoadingView_, FlashLoadingViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FlashLoadingView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashLoadingView_, FlashLoadingViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads only delegate and return this; every form sets the one model id.
   */
  @Override
  public FlashLoadingView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FlashLoadingView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlashLoadingView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FlashLoadingView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlashLoadingView_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FlashLoadingView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
