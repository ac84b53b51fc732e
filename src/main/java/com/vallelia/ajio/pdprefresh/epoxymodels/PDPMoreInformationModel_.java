/*
 * Extends the more-information model with the four optional listeners for bind, unbind and
 * visibility events, plus covariant overrides that keep builder chains typed as this class. It has
 * no bound values of its own, so its equality and hash differ from the base model's only by which
 * listeners are present. addTo records the model's state and the bind hooks check against it, so
 * any change after the model reaches an EpoxyController surfaces as a failure rather than a
 * silently stale row.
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
import com.vallelia.ajio.pdprefresh.holders.PDPMoreInformationHolder;

import org.jetbrains.annotations.NotNull;

public class PDPMoreInformationModel_ extends PDPMoreInformationModel
    implements GeneratedModel<PDPMoreInformationHolder>, PDPMoreInformationModelBuilder {
  /**
   * Each listener may be null, and is checked before every callback.
   */
  public OnModelBoundListener boundListener;

  public OnModelUnboundListener unboundListener;

  public OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  public OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, and then its hash is snapshotted when the controller validates in
    // debug builds.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPMoreInformationModel_)) return false;
    if (!super.equals(o)) return false;
    PDPMoreInformationModel_ that = (PDPMoreInformationModel_) o;
    // Only null-ness is compared, so two models whose listeners are both set but are different
    // lambdas are equal and the diff keeps the existing row bound.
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
    // Only listener presence is added to the base hash. With base hash h and just the bound
    // listener set, the four steps give 31h+1, 961h+31, 29791h+961 and finally 923521h+29791.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPMoreInformationModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PDPMoreInformationHolder object, final int position) {
    // Catches changes made between adding the model and binding it, using the hash recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

  @Override
  public void handlePostBind(final PDPMoreInformationHolder object, int position) {
    // The callback fires before the final validation, so anything it alters on the model makes
    // that validation throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPMoreInformationHolder object) {
    // The listener gets the event before the base model, with the same visibility state value.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPMoreInformationHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PDPMoreInformationModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPMoreInformationModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPMoreInformationModel_ onBind(
      OnModelBoundListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener) {
    // onMutation runs before assignment, so attaching a listener to a model already added under
    // debug validation is rejected without replacing the stored listener.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPMoreInformationModel_ onUnbind(
      OnModelUnboundListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPMoreInformationModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPMoreInformationModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPMoreInformationModel_, PDPMoreInformationHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void unbind(PDPMoreInformationHolder object) {
    // The listener fires only after the base unbind has finished.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPMoreInformationModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ reset() {
    // Clearing the listeners before the base reset keeps a recycled instance from calling
    // callbacks left over from its previous use.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPMoreInformationModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public PDPMoreInformationModel_(@NotNull PDPInfoProvider pdpInfoListener) {
    super(pdpInfoListener);
  }
}
