/*
 * Wraps the luxe size container model with chainable setters for two bound values, an eddClicked
 * flag and a selected size name, and for four optional listeners on bind, unbind and visibility
 * events. The value and listener setters call onMutation before writing, and addTo records the
 * model's state so the pre-bind and post-bind checks can catch changes made after the model
 * reached an EpoxyController. Equality and hashing compare both values but only whether each
 * listener is set, and Epoxy's diffing relies on this to decide whether a row must be rebound.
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
import com.vallelia.ajio.pdprefresh.holders.PDPLuxeSizeContainerHolder;

import org.jetbrains.annotations.NotNull;

public class PDPLuxeSizeContainerModel_ extends PDPLuxeSizeContainerModel
    implements GeneratedModel<PDPLuxeSizeContainerHolder>, PDPLuxeSizeContainerModelBuilder {
  /**
   * The listeners are held as raw types and stay null until a setter assigns them. Equality and
   * hashing look only at whether each one is null, never at which instance it is.
   */
  public OnModelBoundListener boundListener;

  public OnModelUnboundListener unboundListener;

  public OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  public OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first.
    super.addTo(controller);
    // When the controller has debug validation on, this records the model's current hash. The
    // later validateStateHasNotChangedSinceAdded calls compare against that snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPLuxeSizeContainerModel_)) return false;
    if (!super.equals(o)) return false;
    PDPLuxeSizeContainerModel_ that = (PDPLuxeSizeContainerModel_) o;
    // Two models holding different listener instances still compare equal here. Replacing one
    // callback with another therefore does not make the diff rebind the row; only adding or
    // clearing a listener does.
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
    // A null value matches only another null, so a model with eddClicked null differs from one
    // holding Boolean.FALSE.
    if (getEddClicked() != null ? !getEddClicked().equals(that.getEddClicked()) : that.getEddClicked() != null) {
      return false;
    }
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in by multiplying by 31 and adding its part, in the same order equals
    // checks them. For example, with every listener null, eddClicked = Boolean.TRUE (hash 1231)
    // and selectedSizeName null, eddClicked's 1231 is multiplied by 31 at the last step and adds
    // 38161 to the total.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPLuxeSizeContainerModel_{"
        + "eddClicked=" + getEddClicked()
        + ", selectedSizeName=" + getSelectedSizeName()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PDPLuxeSizeContainerHolder object, final int position) {
    // Runs before the holder is filled, so a change made between addTo and binding fails here
    // instead of showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

  @Override
  public void handlePostBind(final PDPLuxeSizeContainerHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes eddClicked or
    // selectedSizeName during the callback makes that check throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PDPLuxeSizeContainerModel_ eddClicked(Boolean eddClicked) {
    // onMutation runs before the field is written, so a change to a model already added under
    // debug validation is rejected and the old value stays in place.
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPLuxeSizeContainerHolder object) {
    // The registered listener is told first and the base model's own handling runs after it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPLuxeSizeContainerHolder object) {
    if (visibilityChangedListener != null) {
      // The percentages and pixel sizes are forwarded unchanged, and the listener again runs
      // before the base class.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PDPLuxeSizeContainerModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  /**
   * Delegates without change and returns this as the concrete type, so a chain can go on to
   * eddClicked or selectedSizeName after layout, show, hide, spanSizeOverride or id.
   */
  @Override
  public PDPLuxeSizeContainerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ onBind(
      OnModelBoundListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ onUnbind(
      OnModelUnboundListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPLuxeSizeContainerModel_, PDPLuxeSizeContainerHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void unbind(PDPLuxeSizeContainerHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model
    // has released it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPLuxeSizeContainerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ reset() {
    // All four listeners and both values are cleared before the base reset. A reused instance
    // therefore carries no earlier callback, edd flag or size name into its next build.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setEddClicked(null);
    super.setSelectedSizeName(null);
    super.reset();
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPLuxeSizeContainerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public PDPLuxeSizeContainerModel_(@NotNull PDPInfoProvider pdpInfoListener) {
    super(pdpInfoListener);
  }
}
