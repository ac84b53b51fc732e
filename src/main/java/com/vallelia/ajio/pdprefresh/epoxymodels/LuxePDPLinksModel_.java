/*
 * Wraps LuxePDPLinksModel as an Epoxy model that carries four optional lifecycle listeners and
 * refuses changes once it has been added to a controller. Callers configure it through chained
 * setters that return this. Each listener setter first calls onMutation, so late changes are
 * rejected. addTo registers the model and records its state, and the bind hooks compare against
 * that record before and after binding. Equality and hashing extend the superclass's with only
 * whether each listener is set, so diffing treats two models with different non-null listeners as
 * equal.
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
import com.vallelia.ajio.pdprefresh.holders.LuxePDPLinksHolder;

import org.jetbrains.annotations.NotNull;

public class LuxePDPLinksModel_ extends LuxePDPLinksModel
    implements GeneratedModel<LuxePDPLinksHolder>, LuxePDPLinksModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> boundListener;

  public OnModelUnboundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the recorded state is that of the model as added; handlePreBind
    // and handlePostBind later compare against it to catch edits made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LuxePDPLinksModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LuxePDPLinksModel_ that = (LuxePDPLinksModel_) o;
    // Listeners count only by presence, not identity: two models whose bound listeners are
    // different non-null objects still pass this check, so swapping one listener for another is
    // not seen as a change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for each set listener. With superclass hash h and only
    // boundListener set, the four steps give 31h+1, 961h+31, 29791h+961, then 923521h+29791; with
    // none set the result is 923521h.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because this class adds only listeners, which are left out of the
    // text.
    return "LuxePDPLinksModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final LuxePDPLinksHolder object, int position) {
    // The listener runs before the check below, so a bound listener that mutates the model during
    // bind is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LuxePDPLinksHolder object,
      final int position) {
    // Runs before binding and catches edits made between addTo and the bind, with the adapter
    // position in the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LuxePDPLinksModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LuxePDPLinksModel_ onBind(
      OnModelBoundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> listener) {
    // Called before the assignment so a model already added to a controller rejects the change
    // instead of drifting from its recorded state.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public LuxePDPLinksModel_ onUnbind(
      OnModelUnboundListener<LuxePDPLinksModel_, LuxePDPLinksHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public LuxePDPLinksModel_ reset() {
    // Listeners are cleared first and the superclass state after, leaving the model as freshly
    // built.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public LuxePDPLinksModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LuxePDPLinksModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(LuxePDPLinksHolder object) {
    // Superclass teardown runs first and the listener is told afterwards, the reverse of the
    // visibility callbacks below, where the listener runs before the superclass.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LuxePDPLinksHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LuxePDPLinksHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LuxePDPLinksModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public LuxePDPLinksModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LuxePDPLinksModel_, LuxePDPLinksHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public LuxePDPLinksModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * There is no no-argument constructor, so every instance needs a PDPInfoProvider, which is
   * handed straight to the superclass.
   */
  public LuxePDPLinksModel_(@NotNull PDPInfoProvider pdpInfoProvider) {
    super(pdpInfoProvider);
  }
}
