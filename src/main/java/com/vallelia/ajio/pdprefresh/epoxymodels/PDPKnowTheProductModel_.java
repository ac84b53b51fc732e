/*
 * Wraps PDPKnowTheProductModel with four optional listeners (bind, unbind, visibility state,
 * visibility change) and Epoxy's change checks, and implements the builder interface so each
 * setter returns this concrete type for chaining. A controller adds the model through addTo, which
 * records its state at that moment. handlePreBind and handlePostBind compare the current state
 * with that record, so a setter called after the add, or a bind listener that edits the model, is
 * caught. equals and hashCode drive Epoxy's diffing and look only at whether each listener is set,
 * not at which one.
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
import com.vallelia.ajio.pdprefresh.holders.PDPKnowTheProductHolder;

import org.jetbrains.annotations.NotNull;

public class PDPKnowTheProductModel_ extends PDPKnowTheProductModel
    implements GeneratedModel<PDPKnowTheProductHolder>, PDPKnowTheProductModelBuilder {
  /**
   * Called after every bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onUnbindListener_epoxyGeneratedModel;
  /**
   * The two visibility listeners are invoked only if Epoxy's visibility tracking reports changes
   * for this model's view.
   */
  public OnModelVisibilityStateChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The provider goes straight to the base model; this class holds no state of its own beyond the
   * four listeners.
   */
  public PDPKnowTheProductModel_(@NotNull PDPInfoProvider provider) {
    super(provider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the controller already holds the model, then records this model's
    // hash as the value the later validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPKnowTheProductModel_)) return false;
    // Base state decides first; the listeners are checked only when the base models already match.
    if (!super.equals(o)) return false;

    PDPKnowTheProductModel_ that = (PDPKnowTheProductModel_) o;
    // Listeners count only by presence, so replacing one non-null listener with another keeps the
    // models equal and the diff will not rebind for that change alone.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds one bit scaled by 31: with a base hash of 0 and only the bind listener
    // set, the steps give 1, 31, 961, 29791, while only the visibility-changed listener set gives
    // 0, 0, 0, 1.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because this class adds no printed fields; the base model's text
    // follows.
    return "PDPKnowTheProductModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(PDPKnowTheProductHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that edits the model makes the check
      // below fail.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPKnowTheProductHolder object, final int position) {
    // Catches any change made after addTo and before this bind, by comparing the current hash with
    // the one recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPKnowTheProductModel_ hide() {
    // hide, show, layout and spanSizeOverride only forward to the base and return this, keeping
    // the concrete type for chained calls.
    super.hide();
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ onBind(
      OnModelBoundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onBindListener) {
    // onMutation comes before the assignment so Epoxy can reject the change on an already added
    // model before the field is touched.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ onUnbind(
      OnModelUnboundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onUnbindListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ reset() {
    // All four listener slots are cleared first, then the base model resets its own state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(PDPKnowTheProductHolder object) {
    // The base unbind finishes before the unbind listener sees the holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      PDPKnowTheProductHolder object) {
    // Unlike unbind, the listener runs before the base handling here.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PDPKnowTheProductHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPKnowTheProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPKnowTheProductModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
