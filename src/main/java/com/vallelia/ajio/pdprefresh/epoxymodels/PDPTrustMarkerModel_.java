/*
 * Wraps the trust-marker row model so an Epoxy controller can add, diff and bind it while running
 * optional caller hooks. The chained listener setters call onMutation before storing a hook, so a
 * change made after the model joins a controller is flagged. On add, the model's state is
 * recorded. It is checked again before bind and after bind, so a model altered between add and
 * bind, or during bind, is reported. equals and hashCode combine the parent's state with whether
 * each hook is set, which is what diffing compares between builds.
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
import com.vallelia.ajio.pdprefresh.holders.PDPTrustMarkerHolder;

import org.jetbrains.annotations.NotNull;

public class PDPTrustMarkerModel_ extends PDPTrustMarkerModel
    implements GeneratedModel<PDPTrustMarkerHolder>, PDPTrustMarkerModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * hook runs.
   */
  public OnModelBoundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> boundListener;

  /**
   * Called only after the parent's unbind has finished.
   */
  public OnModelUnboundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> unboundListener;

  /**
   * Told of each visibility state change before the parent handles it.
   */
  public OnModelVisibilityStateChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> visibilityChangedListener;

  /**
   * The provider goes straight to the parent; this level adds only the four hooks.
   */
  public PDPTrustMarkerModel_(@NotNull PDPInfoProvider pdpProvider) {
    super(pdpProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo puts the model into the controller, then addWithDebugValidation records its
    // state so the pre- and post-bind checks have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPTrustMarkerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPTrustMarkerModel_ that = (PDPTrustMarkerModel_) o;
    // Hooks are compared only by whether they are set, so replacing one non-null listener with
    // another leaves the models equal and a rebuild that passes a fresh listener is not seen as a
    // change.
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
    // Mirrors equals: each hook adds 1 if set and 0 if not. With a parent hash of 0 and only
    // boundListener set, the steps give 1, 31, 961 and 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because no field is printed at this level; hooks are left out and the
    // parent's text follows.
    return "PDPTrustMarkerModel_{}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPTrustMarkerHolder object, int position) {
    // The hook runs before the check, so a hook that changes the model's state during bind is
    // caught by the validation that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPTrustMarkerHolder object,
      final int position) {
    // Only checks that nothing changed between add and bind; no hook runs here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPTrustMarkerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ onBind(
      OnModelBoundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener) {
    // The guard runs before the field is written, so a change to a model that is already added is
    // flagged before anything is altered.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ onUnbind(
      OnModelUnboundListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ reset() {
    // The parent's reset cannot see these hooks, so they are cleared here first and the model then
    // compares like one with no hooks.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPTrustMarkerHolder object) {
    // The parent's unbind runs first, so the hook is told only after that work is done.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, PDPTrustMarkerHolder object) {
    // The caller's hook sees the new visibility before the parent's handling, which is the reverse
    // of the order used in unbind.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPTrustMarkerHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPTrustMarkerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPTrustMarkerModel_, PDPTrustMarkerHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(long id) {
    // Each id overload only forwards and returns this, so chained calls keep this class's type
    // rather than the parent's.
    super.id(id);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPTrustMarkerModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
