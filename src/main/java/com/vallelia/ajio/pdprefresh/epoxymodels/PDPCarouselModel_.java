/*
 * Wraps the carousel model so it can be set up by chained calls and added to an EpoxyController,
 * and adds four optional lifecycle listeners on top of PDPCarouselModel. Each setter returns this,
 * typed as PDPCarouselModel_, and the listener setters call onMutation before writing. addTo
 * records the model's hash, and handlePreBind and handlePostBind compare against it, so an edit
 * after adding is reported. Bind, unbind and visibility callbacks reach both the listeners and the
 * superclass. equals and hashCode count only whether each listener is set, so swapping one
 * listener instance for another leaves the model equal when diffing.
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
import com.vallelia.ajio.pdprefresh.holders.PDPCarouselViewHolder;
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo;
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener;

import org.jetbrains.annotations.NotNull;

public class PDPCarouselModel_ extends PDPCarouselModel
    implements GeneratedModel<PDPCarouselViewHolder>, PDPCarouselModelBuilder {
  /**
   * Null until set through its chaining method, and invoked only when non-null; only whether it is
   * set, not which instance it is, takes part in equals and hashCode.
   */
  public OnModelBoundListener<PDPCarouselModel_, PDPCarouselViewHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPCarouselModel_, PDPCarouselViewHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * All three arguments go unchanged to PDPCarouselModel; no listener is set here.
   */
  public PDPCarouselModel_(float aspectRatio, @NotNull(exception = Exception.class, value = "") ReferralWidgetInfo referralWidgetInfo, @NotNull(exception = Exception.class, value = "") AssuredGiftClickListener assuredGiftClickListener) {
    super(aspectRatio, referralWidgetInfo, assuredGiftClickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records hashCode at the moment of adding; the pre- and post-bind checks compare the current
    // hash against this value.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPCarouselModel_)) return false;
    // Superclass state is compared first, and a mismatch there ends the check before any listener
    // is looked at.
    if (!super.equals(o)) return false;
    PDPCarouselModel_ that = (PDPCarouselModel_) o;
    // Two models with different non-null bind listeners still pass this test, so replacing one
    // listener with another does not make the model differ.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: after each multiply by 31, a set listener adds 1 and an unset one adds 0.
    // With super.hashCode() of 0 and only the bind listener set, the steps give 1, 31, 961, 29791;
    // large values wrap silently on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the text after the empty braces comes wholly from the
    // superclass.
    return "PDPCarouselModel_{"
        + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PDPCarouselViewHolder object, int position) {
    // The bind listener runs once binding is done, and the check after it catches any change made
    // by bind or by the listener.
    if (onBindListener_epoxyGeneratedModel != null)

    {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final PDPCarouselViewHolder object,
      final int position) {
    // Throws if the hash no longer matches the one taken in addTo, which means the model was
    // edited after being added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPCarouselModel_ onBind(
      OnModelBoundListener<PDPCarouselModel_, PDPCarouselViewHolder> listener) {
    // onMutation runs before the assignment, so a model already added to a controller rejects the
    // change before it takes effect.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCarouselModel_ onUnbind(
      OnModelUnboundListener<PDPCarouselModel_, PDPCarouselViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCarouselModel_ reset() {
    // Clears its own listeners, and super.reset then clears the superclass state, so the model can
    // be reused as if newly built.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPCarouselModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPCarouselViewHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPCarouselViewHolder object) {
    // The listener hears of the change before the superclass handles it; onVisibilityStateChanged
    // follows the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPCarouselViewHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPCarouselModel_, PDPCarouselViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCarouselModel_ id(long id) {
    // Each id overload only forwards to EpoxyModel and narrows the return type, so a chain keeps
    // the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public PDPCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPCarouselModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
