/*
 * Extends the price-details model with four optional listeners and chainable setters so it can be
 * added to an Epoxy controller and bound to a PDPPriceDetailHolder. The property and listener
 * setters call onMutation before writing. equals and hashCode cover the selected size name, the
 * eddClicked flag and which listeners are present. That gives Epoxy its diff key and lets
 * validateStateHasNotChangedSinceAdded detect changes made after addTo. Binding runs
 * handlePreBind, the base bind, then handlePostBind, while unbind and the visibility callbacks
 * forward to the matching listener.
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
import com.vallelia.ajio.pdprefresh.holders.PDPPriceDetailHolder;

import org.jetbrains.annotations.NotNull;

public class PDPPriceDetailsModel_ extends PDPPriceDetailsModel implements GeneratedModel<PDPPriceDetailHolder>, PDPPriceDetailsModelBuilder {
  /**
   * Listeners stay null until set, and null means no callback; equals and hashCode count them only
   * as present or absent.
   */
  public OnModelBoundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> boundListener;
  public OnModelUnboundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller, then lets Epoxy record the current state so the
    // later mutation checks at bind time have a baseline.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PDPPriceDetailsModel_)) {
      return false;
    }
    // Whatever the base class compares must match first; the checks below only narrow equality
    // further.
    if (!super.equals(o)) {
      return false;
    }
    PDPPriceDetailsModel_ that = (PDPPriceDetailsModel_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves two models equal. Epoxy will not rebind for a changed lambda alone.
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
    // Null-safe comparison: two nulls match, but null against a value does not; eddClicked below
    // follows the same rule.
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    if (getEddClicked() != null ? !getEddClicked().equals(that.getEddClicked()) : that.getEddClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence rule in equals. Example with a base hash of
    // 0, only boundListener set and both fields null: 1, 31, 961, 29791, 923521, then 28629151
    // (31^5). Larger values wrap on int overflow without error.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    result = 31 * result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPPriceDetailsModel_{"
        + "selectedSizeName=" + getSelectedSizeName()
        + ", eddClicked=" + getEddClicked()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(PDPPriceDetailHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own cleanup.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPPriceDetailsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ selectedSizeName(String selectedSizeName) {
    // onMutation comes before the write so Epoxy can reject a change to a model already added to a
    // controller before any state is altered.
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  /**
   * A plain read with no mutation check, so it is allowed at any time.
   */
  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public PDPPriceDetailsModel_ eddClicked(Boolean eddClicked) {
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  /**
   * Returns the boxed flag, which is null after reset or if it was never set.
   */
  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  @Override
  public PDPPriceDetailsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ onBind(
      OnModelBoundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener) {
    // Storing a listener changes hashCode only when it goes between null and non-null.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ onUnbind(
      OnModelUnboundListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceDetailsModel_, PDPPriceDetailHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPPriceDetailsModel_ reset() {
    // Listeners and both fields are cleared before super.reset(), so the base class restores its
    // own state last.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setSelectedSizeName(null);
    super.setEddClicked(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final PDPPriceDetailHolder object, int position) {
    // The bound listener runs after the base bind. Any change it makes to the model is caught by
    // the validation that follows and reported with this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPPriceDetailHolder object, int position) {
    // Checks that nothing changed between addTo and binding, using the state recorded by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int oldState, PDPPriceDetailHolder object) {
    // The listener is told before the base class handles the state change, the reverse of the
    // order used in unbind.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, oldState);
    }
    super.onVisibilityStateChanged(oldState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPPriceDetailHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * There is no no-argument constructor, so every instance needs a provider, which is handed
   * straight to the base class.
   */
  public PDPPriceDetailsModel_(@NotNull PDPInfoProvider provider) {
    super(provider);
  }
}
