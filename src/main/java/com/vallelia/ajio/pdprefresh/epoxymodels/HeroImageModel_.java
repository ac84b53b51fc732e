/*
 * Adds chainable setters and four optional listener hooks to HeroImageModel for an Epoxy list.
 * Every setter and listener assignment calls onMutation before writing, so Epoxy can reject
 * changes to a model it has already added to a controller. The pre-bind and post-bind hooks repeat
 * that check around binding. equals and hashCode cover the three values but only whether each
 * listener is set, and Epoxy's diffing relies on them to decide whether a row must rebind.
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
import com.vallelia.ajio.pdprefresh.holders.HeroImageHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Generated model for the hero image, adding listener hooks and chaining setters to
 * {@link HeroImageModel}.
 */
public class HeroImageModel_ extends HeroImageModel
    implements GeneratedModel<HeroImageHolder>, HeroImageModelBuilder {
  /**
   * Run from handlePostBind with the adapter position; null skips it.
   */
  public OnModelBoundListener<HeroImageModel_, HeroImageHolder> boundListener;

  /**
   * Run after the base unbind has finished.
   */
  public OnModelUnboundListener<HeroImageModel_, HeroImageHolder> unboundListener;

  /**
   * Run before the base visibility-state handling.
   */
  public OnModelVisibilityStateChangedListener<HeroImageModel_, HeroImageHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HeroImageModel_, HeroImageHolder> visibilityChangedListener;

  /**
   * Both arguments go straight to HeroImageModel; the NotNull annotations declare that neither may
   * be null.
   */
  public HeroImageModel_(@NotNull(exception = Exception.class, value = "") PDPUIDelegateListener pdpuiDelegateListener, @NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider) {
    super(pdpuiDelegateListener, pdpInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation captures the model's state when it is added, and the later
    // validateStateHasNotChangedSinceAdded calls compare against that snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public HeroImageModel_ selectedColorValue(String selectedColorValue) {
    // onMutation must come before the write, so a change made after the model was added is caught
    // before it takes effect.
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  /**
   * This unprefixed getter overloads the setter's name and only reads the value held by the base
   * class.
   */
  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  @Override
  public HeroImageModel_ similarProductsAvailable(Boolean similarProductsAvailable) {
    onMutation();
    super.setSimilarProductsAvailable(similarProductsAvailable);
    return this;
  }

  public Boolean similarProductsAvailable() {
    return super.getSimilarProductsAvailable();
  }

  @Override
  public HeroImageModel_ earlyAccessSalePDPEnable(Boolean earlyAccessSalePDPEnabled) {
    onMutation();
    super.setEarlyAccessSalePDPEnable(earlyAccessSalePDPEnabled);
    return this;
  }

  public Boolean earlyAccessSalePDPEnable() {
    return super.getEarlyAccessSalePDPEnable();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeroImageHolder heroImageHolder, final int position) {
    // Runs before binding, so a change made between add and bind is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeroImageHolder holder, final int position) {
    // The listener runs before the validation below, so a listener that changes the model during
    // bind is also caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HeroImageHolder holder) {
    // Base unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public HeroImageModel_ show() {
    // show and hide only pass through to the base; the override narrows the return type so calls
    // can chain.
    super.show();
    return this;
  }

  @Override
  public HeroImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeroImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HeroImageModel_ onBind(
      OnModelBoundListener<HeroImageModel_, HeroImageHolder> listener) {
    // Setting a listener counts as a mutation because equals and hashCode depend on whether it is
    // null.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public HeroImageModel_ onUnbind(
      OnModelUnboundListener<HeroImageModel_, HeroImageHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public HeroImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeroImageModel_, HeroImageHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public HeroImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeroImageModel_, HeroImageHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeroImageHolder view) {
    if (visibilityChangedListener != null) {
      // The custom listener is notified first, then the base handler with the same measurements.
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeroImageHolder view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HeroImageModel_ reset() {
    // reset sets every field to null; the Boolean values become null rather than false.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setSelectedColorValue(null);
    super.setSimilarProductsAvailable(null);
    super.setEarlyAccessSalePDPEnable(null);
    // The base reset runs last, after this class's own state is cleared.
    super.reset();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeroImageModel_)) {
      return false;
    }
    // The base fields are compared first, and a mismatch there ends the check early.
    if (!super.equals(o)) {
      return false;
    }
    HeroImageModel_ that = (HeroImageModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null bound
    // listeners are equal, so replacing one callback with another does not make them differ.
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
    // A null-safe comparison: both null counts as equal, and exactly one null counts as unequal.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
    // For Boolean values, null and FALSE are unequal, so leaving a flag unset is a different state
    // from setting it to false.
    if (getSimilarProductsAvailable() != null ? !getSimilarProductsAvailable().equals(that.getSimilarProductsAvailable()) : that.getSimilarProductsAvailable() != null) {
      return false;
    }
    if (getEarlyAccessSalePDPEnable() != null ? !getEarlyAccessSalePDPEnable().equals(that.getEarlyAccessSalePDPEnable()) : that.getEarlyAccessSalePDPEnable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only check in equals. With only
    // boundListener set and a base hash of 7, this step gives 31*7+1 = 218.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The values are hashed in the same order as equals, with null as 0, so models that are equal
    // always hash the same.
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    result = 31 * result + (getSimilarProductsAvailable() != null ? getSimilarProductsAvailable().hashCode() : 0);
    result = 31 * result + (getEarlyAccessSalePDPEnable() != null ? getEarlyAccessSalePDPEnable().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the string. With similarProductsAvailable true and the others
    // unset, the string reads HeroImageModel_{selectedColorValue=null,
    // similarProductsAvailable=true, earlyAccessSalePDPEnable=null} followed by the base toString.
    return "HeroImageModel_{" +
        "selectedColorValue=" + getSelectedColorValue() +
        ", similarProductsAvailable=" + getSimilarProductsAvailable() +
        ", earlyAccessSalePDPEnable=" + getEarlyAccessSalePDPEnable() +
        "}" + super.toString();
  }

  @Override
  public HeroImageModel_ id(long id) {
    // Each id overload passes its arguments to the base unchanged and returns this as
    // HeroImageModel_ for chaining.
    super.id(id);
    return this;
  }

  @Override
  public HeroImageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeroImageModel_ id(long id, long idRest) {
    super.id(id, idRest);
    return this;
  }

  @Override
  public HeroImageModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public HeroImageModel_ id(@Nullable CharSequence id, long idRest) {
    super.id(id, idRest);
    return this;
  }

  @Override
  public HeroImageModel_ id(@Nullable CharSequence id, @Nullable CharSequence... idRestOfStrings) {
    super.id(id, idRestOfStrings);
    return this;
  }

  @Override
  public HeroImageModel_ layout(@LayoutRes int layoutRes) {
    // Sets the layout resource in the base class and returns this typed for chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeroImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A null argument is accepted, as the annotation allows, and is passed to the base class
    // unchanged.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
