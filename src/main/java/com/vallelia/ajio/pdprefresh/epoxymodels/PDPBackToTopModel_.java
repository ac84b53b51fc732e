/*
 * Wraps PDPBackToTopModel with chainable setup and four optional lifecycle listeners for Epoxy. It
 * holds no properties of its own, so equals and hashCode add only whether each listener is set to
 * the superclass result. Listener setters call onMutation before storing. Bind, unbind and
 * visibility callbacks pass to the listener when one is present, around the superclass behaviour.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter;
import com.vallelia.ajio.pdprefresh.holders.PDPBackToTopHolder;

import org.jetbrains.annotations.NotNull;

public class PDPBackToTopModel_ extends PDPBackToTopModel
    implements GeneratedModel<PDPBackToTopHolder>, PDPBackToTopModelBuilder {
  /**
   * Set through onBind and called from handlePostBind after each bind.
   */
  public OnModelBoundListener<PDPBackToTopModel_, PDPBackToTopHolder> boundListener;

  /**
   * Set through onUnbind and called after super.unbind.
   */
  public OnModelUnboundListener<PDPBackToTopModel_, PDPBackToTopHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> visibilityListener;

  public PDPBackToTopModel_(@NotNull(exception = Exception.class, value = "") PDPInfoSetter infoSetter) {
    // The info setter is handed unchanged to PDPBackToTopModel.
    super(infoSetter);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added to the controller first, then its state is recorded so later changes can
    // be checked against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPBackToTopModel_)) return false;
    if (!super.equals(o)) return false;
    PDPBackToTopModel_ that = (PDPBackToTopModel_) o;
    // Only presence is compared, so two models with different non-null bound listeners are equal
    // and a new lambda alone does not force a rebind.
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
    int _result = super.hashCode();
    // With superclass hash 7 and only boundListener set, the steps give 7*31+1 = 218, then 6758,
    // 209498 and 6494438 as each null listener multiplies by 31 and adds 0.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The braces are empty because the listeners, the only fields here, are not printed.
    return "PDPBackToTopModel_{"
        + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PDPBackToTopHolder object, int position) {
    // The listener runs first, then the check, so a listener that changes the model fails with the
    // during-bind message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPBackToTopHolder object,
      final int position) {
    // Detects changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPBackToTopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPBackToTopModel_ onBind(
      OnModelBoundListener<PDPBackToTopModel_, PDPBackToTopHolder> listener) {
    // onMutation comes before the write, so a change after adding is reported before the listener
    // is replaced.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPBackToTopModel_ onUnbind(
      OnModelUnboundListener<PDPBackToTopModel_, PDPBackToTopHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPBackToTopModel_ reset() {
    // Listeners are cleared before super.reset, so a reset model equals one that never had
    // listeners, given equal superclass state.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPBackToTopModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPBackToTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPBackToTopModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPBackToTopHolder object) {
    // The superclass unbind runs first, then the listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPBackToTopHolder object) {
    // The listener is notified before the superclass.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPBackToTopHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPBackToTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPBackToTopModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPBackToTopModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPBackToTopModel_, PDPBackToTopHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(@Nullable Number... idPair) {
    super.id(idPair);
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public PDPBackToTopModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
