/*
 * Makes the price-error model usable in an Epoxy controller by adding four optional listeners,
 * chainable overrides that return the concrete type, and mutation checks. It holds no content
 * fields of its own. equals and hashCode add only listener presence to the base class result, and
 * toString prints empty braces before the base text. The setter and provider passed to the
 * constructor go straight to the base class.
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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter;
import com.vallelia.ajio.pdprefresh.holders.PDPPriceErrorHolder;

import org.jetbrains.annotations.NotNull;

public class PDPPriceErrorModel_ extends PDPPriceErrorModel implements GeneratedModel<PDPPriceErrorHolder>, PDPPriceErrorModelBuilder {
  public OnModelBoundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> boundListener;
  public OnModelUnboundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model, then records state for the mutation checks that run at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PDPPriceErrorModel_)) {
      return false;
    }
    // With no fields of its own, equality here is the base comparison plus the four presence
    // checks below.
    if (!super.equals(o)) {
      return false;
    }
    PDPPriceErrorModel_ that = (PDPPriceErrorModel_) o;
    // Presence only: two error models with different non-null listeners still compare equal.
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
    // Example with a base hash of 7 and only unboundListener set: 7*31+0=217, 217*31+1=6728, then
    // 208568, then 6465608.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPPriceErrorModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(PDPPriceErrorHolder object) {
    // Base cleanup runs before the unbound listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPPriceErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPPriceErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPPriceErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(long id) {
    // The id, layout, show, hide and span overrides only narrow the return type to
    // PDPPriceErrorModel_ so chains keep access to the listener setters. They add no mutation
    // check of their own here.
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPPriceErrorModel_ onBind(
      OnModelBoundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener) {
    // onMutation guards the write, so once the model is in a controller a listener change is
    // rejected rather than silently altering the hash.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPPriceErrorModel_ onUnbind(
      OnModelUnboundListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPPriceErrorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public PDPPriceErrorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceErrorModel_, PDPPriceErrorHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPPriceErrorModel_ reset() {
    // Only listeners are cleared because this subclass has no other fields; super.reset() then
    // clears base state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final PDPPriceErrorHolder object, int position) {
    // The listener runs before the check, so a listener that mutates the model is reported with
    // this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPPriceErrorHolder object, int position) {
    // Compares the current state with what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int oldState, PDPPriceErrorHolder object) {
    // The listener is notified before the base class handles the state change.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, oldState);
    }
    super.onVisibilityStateChanged(oldState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPPriceErrorHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Both arguments are required and are passed unchanged to the base class; no other constructor
   * exists.
   */
  public PDPPriceErrorModel_(@NotNull PDPInfoSetter setter, @NotNull PDPInfoProvider provider) {
    super(setter, provider);
  }
}
