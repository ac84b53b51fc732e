/*
 * Configures the PDP banner-image model through a chainable builder and adds optional callbacks
 * for bind, unbind and visibility events. Each listener setter calls onMutation before it stores
 * the listener. The bind hooks check that the model has not changed since it was added to a
 * controller. Equality and hashing look only at whether each listener is set, not at which
 * listener it is. The fluent overrides of layout, show, hide, id and spanSizeOverride pass to the
 * parent and return this typed subclass, so calls can keep chaining.
 */
package com.vallelia.ajio.flashsale.pdp.model;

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
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider;
import com.vallelia.ajio.flashsale.pdp.holder.PDPBannerImageHolder;

import org.jetbrains.annotations.NotNull;

public class PDPBannerImageModel_ extends PDPBannerImageModel
        implements GeneratedModel<PDPBannerImageHolder>, PDPBannerImageModelBuilder {
  /**
   * Each of these four optional listeners may be null, and a null listener is skipped when its
   * event fires. Only whether a listener is set affects equals and hashCode, so replacing one
   * non-null listener with another does not make the model look changed.
   */
  public OnModelBoundListener<PDPBannerImageModel_, PDPBannerImageHolder> boundListener;
  public OnModelUnboundListener<PDPBannerImageModel_, PDPBannerImageHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> visibilityListener;

  public PDPBannerImageModel_(@NotNull FlashSaleInfoProvider pdpActionsProvider) {
    super(pdpActionsProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first. addWithDebugValidation then records the model's state,
    // which the validate calls in the bind hooks compare against later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPBannerImageModel_)) return false;
    if (!super.equals(o)) return false;
    PDPBannerImageModel_ that = (PDPBannerImageModel_) o;
    // Two models with different listener objects still match here if both have one set. Diffing
    // therefore treats a new lambda each build as no change, but adding or removing a listener
    // does count.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if null, which matches equals. For example, with only
    // boundListener set and a parent hash of h, the result is ((31h+1)·31)·31·31.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the text is an empty pair of braces followed by the
    // parent's description.
    return "PDPBannerImageModel_{}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPBannerImageHolder object, int position) {
    if (boundListener != null) {
      // The bound listener runs first so that the check below also catches any change the listener
      // makes during bind.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPBannerImageHolder object,
      final int position) {
    // This runs before binding. It catches any mutation made after addTo but before the holder is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPBannerImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPBannerImageModel_ onBind(
      OnModelBoundListener<PDPBannerImageModel_, PDPBannerImageHolder> listener) {
    // onMutation runs before the field changes so that a model already added to a controller can
    // reject the change.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPBannerImageModel_ onUnbind(
      OnModelUnboundListener<PDPBannerImageModel_, PDPBannerImageHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPBannerImageModel_ reset() {
    // The listeners are cleared before the parent reset, leaving the model with no callbacks and
    // the parent's defaults.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPBannerImageModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PDPBannerImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPBannerImageModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public void unbind(PDPBannerImageHolder object) {
    // The parent unbinds the holder first. The unbound listener then sees the holder in its
    // post-unbind state.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPBannerImageHolder object) {
    if (visibilityListener != null) {
      // The listener is told of the visibility change first, and the parent's own handling runs
      // after it.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPBannerImageHolder object) {
    if (visibilityStateListener != null) {
      // As with visibility changes, the state listener is notified before the parent handles the
      // new state.
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPBannerImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPBannerImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPBannerImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBannerImageModel_, PDPBannerImageHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Each id overload passes its keys to the parent, which combines them into the model's id, and
   * returns this subclass for chaining.
   */
  @Override
  public PDPBannerImageModel_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PDPBannerImageModel_ id(@Nullable CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPBannerImageModel_ id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPBannerImageModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPBannerImageModel_ id(@Nullable CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PDPBannerImageModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }
}
