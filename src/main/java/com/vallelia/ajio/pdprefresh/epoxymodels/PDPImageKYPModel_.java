/*
 * Extends PDPImageKYPModel so it can be configured through chained PDPImageKYPModelBuilder calls
 * and driven through Epoxy's GeneratedModel hooks. Every setter forwards to the superclass and
 * returns this subtype. Four optional listener fields fire around the superclass's bind, unbind
 * and visibility callbacks. Listener setters call onMutation() first, so they belong before the
 * model is added to a controller. addTo records the model's state, and the pre- and post-bind
 * hooks check that it has not changed since.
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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPImageKYPHolder;
import com.vallelia.ajio.services.data.Product.KYPMedia;

import org.jetbrains.annotations.NotNull;

public class PDPImageKYPModel_ extends PDPImageKYPModel
    implements GeneratedModel<PDPImageKYPHolder>, PDPImageKYPModelBuilder {
  /**
   * Fired from handlePostBind with the holder and adapter position; null means no callback.
   */
  public OnModelBoundListener<PDPImageKYPModel_, PDPImageKYPHolder> boundListener;

  public OnModelUnboundListener<PDPImageKYPModel_, PDPImageKYPHolder> unboundListener;

  /**
   * Fired before the superclass's own visibility-state handling; null means none.
   */
  public OnModelVisibilityStateChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> visibilityListener;

  /**
   * Hands both values to PDPImageKYPModel; all four listeners start null.
   */
  public PDPImageKYPModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") KYPMedia kypMedia) {
    super(pdpInfoProvider, kypMedia);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded here is what the bind-time validate calls
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPImageKYPModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPImageKYPModel_ that = (PDPImageKYPModel_) o;
    // Listeners count only by whether they are set, so swapping one listener object for another
    // leaves two otherwise equal models equal.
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
    // Each listener adds 1 if set and 0 if not, matching equals. With a super hash of 0 and only
    // boundListener set, the steps give 1, 31, 961, then 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPImageKYPModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPImageKYPHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Validation runs after the listener, so a listener that changes the model during bind is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, PDPImageKYPHolder object,
      final int position) {
    // Catches changes made between addTo and this bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPImageKYPModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPImageKYPModel_ onBind(
      OnModelBoundListener<PDPImageKYPModel_, PDPImageKYPHolder> boundListener) {
    // onMutation comes before the write, so a change to a model already added to a controller is
    // caught before the listener is replaced.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public PDPImageKYPModel_ onUnbind(
      OnModelUnboundListener<PDPImageKYPModel_, PDPImageKYPHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public PDPImageKYPModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    // Listeners are cleared first; super.reset then clears the superclass's state, leaving a model
    // whose equals and hashCode see no listeners.
    super.reset();
    return this;
  }

  @Override
  public PDPImageKYPModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPImageKYPModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPImageKYPModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPImageKYPHolder object) {
    // The superclass unbinds first, so the listener sees the holder after that cleanup.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPImageKYPHolder object) {
    // Unlike unbind, the listener fires before the superclass's handler, with the same percentages
    // and pixel sizes.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPImageKYPHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPImageKYPModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPImageKYPModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public PDPImageKYPModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPImageKYPModel_, PDPImageKYPHolder> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPImageKYPModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
