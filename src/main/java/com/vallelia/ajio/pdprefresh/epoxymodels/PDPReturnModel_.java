/*
 * Wraps PDPReturnModel as an Epoxy model with chainable setters and four optional lifecycle
 * listeners: bind, unbind, visibility and visibility state. A controller adds it through addTo,
 * which records its state. handlePreBind and handlePostBind later check that state again, so a
 * change made after adding fails validation. The listener setters call onMutation before writing.
 * equals and hashCode count only whether each listener is set, so replacing one non-null listener
 * with another is not seen as a change.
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
import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder;

import org.jetbrains.annotations.NotNull;

public class PDPReturnModel_ extends com.vallelia.ajio.pdprefresh.epoxymodels.PDPReturnModel implements GeneratedModel<com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder>, com.vallelia.ajio.pdprefresh.epoxymodels.PDPReturnModelBuilder {
  /**
   * Each listener stays null until its setter is called, is invoked only when non-null, and is
   * cleared by reset.
   */
  public OnModelBoundListener boundListener;
  public OnModelUnboundListener unboundListener;
  public OnModelVisibilityStateChangedListener visibilityStateListener;
  public OnModelVisibilityChangedListener visibilityListener;

  /**
   * Both arguments go straight to PDPReturnModel; nothing in this class reads them.
   */
  public PDPReturnModel_(@NotNull PDPInfoProvider pdpInfoProvider,
      @NotNull PDPUIDelegateListener pdpUIDelegateListener) {
    super(pdpInfoProvider, pdpUIDelegateListener);
  }

  /**
   * The parent add runs first, then addWithDebugValidation records the model's state for the
   * bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPReturnModel_)) return false;
    // Parent state is compared first. The checks below look only at whether each listener is
    // present, never at which object it is.
    if (!super.equals(o)) return false;
    PDPReturnModel_ that = (PDPReturnModel_) o;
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
    // Mirrors equals: each listener adds 1 if set and 0 if not. With parent hash h and only
    // boundListener set, the result is (h*31+1)*31*31*31, which is h*923521 + 29791.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  /**
   * The braces are empty because this subclass adds no attributes; the parent's text follows them.
   */
  @Override
  public String toString() {
    return "PDPReturnModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder object,
      int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // makes the validation below fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder object, final int position) {
    // Fails before the view is bound if the model's state differs from what was recorded when it
    // was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPReturnModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPReturnModel_ onBind(OnModelBoundListener<PDPReturnModel_, PDPReturnHolder> listener) {
    // onMutation runs before the listener is stored, so Epoxy can flag the change if this model
    // has already been added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ onUnbind(
      OnModelUnboundListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ reset() {
    // All four listeners are cleared before the parent resets its own state.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPReturnModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPReturnModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPReturnModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder object) {
    // The parent unbinds the holder first, then the unbound listener, if any, receives this model
    // and the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder object) {
    // The listener hears the change before the parent's own handler runs, and both get the same
    // percentages and sizes.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.vallelia.ajio.pdprefresh.holders.PDPReturnHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPReturnModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPReturnModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Each id overload only forwards to the parent and returns this as PDPReturnModel_, so chained
   * calls keep access to this class's setters.
   */
  @Override
  public PDPReturnModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPReturnModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
