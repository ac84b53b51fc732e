/*
 * Extends OfferModel with chainable setters, four optional lifecycle listeners and the equality
 * Epoxy uses to decide whether the offer row must be rebound. Each setter calls onMutation, writes
 * through the superclass setter and returns this, so a model is configured in one chain before
 * addTo adds it to a controller. Equality and hash cover the superclass state, the five offer
 * fields and only whether each listener is set. Bind, unbind and visibility callbacks pass to the
 * matching listener when one is present, around the superclass behaviour.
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
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.OfferHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Every overridden setter returns OfferModel_ rather than a wider type, so a chain keeps access to
 * all methods declared here.
 */
public class OfferModel_ extends OfferModel
    implements GeneratedModel<OfferHolder>, OfferModelBuilder {
  /**
   * Set through onBind and called from handlePostBind with the model, holder and adapter position
   * after each bind.
   */
  public OnModelBoundListener<OfferModel_, OfferHolder> boundListener;

  /**
   * Set through onUnbind and called only after super.unbind has returned.
   */
  public OnModelUnboundListener<OfferModel_, OfferHolder> unboundListener;

  /**
   * Receives the state int given to onVisibilityStateChanged before the superclass handles it.
   */
  public OnModelVisibilityStateChangedListener<OfferModel_, OfferHolder> visibilityStateListener;

  /**
   * Receives the percentage and pixel visibility values before the superclass handles them.
   */
  public OnModelVisibilityChangedListener<OfferModel_, OfferHolder> visibilityListener;

  public OfferModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider provider,
      @NotNull(exception = Exception.class, value = "") OnPromotionClickListener listener,
      @NotNull(exception = Exception.class, value = "") MoreProductOfferCallback moreCallBack,
      @NotNull(exception = Exception.class, value = "") PDPUIDelegateListener pdpuiDelegateListener) {
    // The four collaborators are handed unchanged to OfferModel; this class keeps no copy of them.
    super(provider,listener,moreCallBack,pdpuiDelegateListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The superclass add runs first, then addWithDebugValidation records this model's state at add
    // time, so later onMutation and validateStateHasNotChangedSinceAdded calls can detect changes
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test rejects null and other model classes before the cast below.
    if (!(o instanceof OfferModel_)) return false;
    if (!super.equals(o)) return false;
    OfferModel_ that = (OfferModel_) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another leaves two models equal and does not by itself cause a rebind.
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
    // Null-safe comparison: two nulls match, while a null and a non-null value do not.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    if (getEddClicked() != null ? !getEddClicked().equals(that.getEddClicked()) : that.getEddClicked() != null) {
      return false;
    }
    if (getEarlyAccessSalePDPEnable() != null ? !getEarlyAccessSalePDPEnable().equals(that.getEarlyAccessSalePDPEnable()) : that.getEarlyAccessSalePDPEnable() != null) {
      return false;
    }
    if (getOffersAvailable() != null ? !getOffersAvailable().equals(that.getOffersAvailable()) : that.getOffersAvailable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, matching the null-only test in equals; with superclass hash 7 and
    // only boundListener set, this step gives 7*31+1 = 218.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // Fields are folded in the same order equals checks them, and a null field adds 0, so equal
    // models always hash alike.
    _result = 31 * _result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    _result = 31 * _result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    _result = 31 * _result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    _result = 31 * _result + (getEarlyAccessSalePDPEnable() != null ? getEarlyAccessSalePDPEnable().hashCode() : 0);
    _result = 31 * _result + (getOffersAvailable() != null ? getOffersAvailable().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are not printed, and the superclass string is appended after the closing brace.
    return "OfferModel_{"
        + "selectedColorValue=" + getSelectedColorValue()
        + ", selectedSizeName=" + getSelectedSizeName()
        + ", eddClicked=" + getEddClicked()
        + ", earlyAccessSalePDPEnable=" + getEarlyAccessSalePDPEnable()
        + ", offersAvailable=" + getOffersAvailable()
        + "}" + super.toString();
  }

  @Override
  public OfferModel_ earlyAccessSalePDPEnable(Boolean earlyAccessSalePDPEnable) {
    // onMutation runs before the write, so when Epoxy rejects a change to a model already added,
    // it does so before any state is changed.
    onMutation();
    super.setEarlyAccessSalePDPEnable(earlyAccessSalePDPEnable);
    return this;
  }

  @Override
  public OfferModel_ eddClicked(Boolean eddClicked) {
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  @Override
  public void handlePostBind(final OfferHolder object, int position) {
    // The listener runs before the check, so a listener that changes this model makes validation
    // fail with the during-bind message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OfferHolder object,
      final int position) {
    // Catches changes made after addTo but before binding; no listener is called at this stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OfferModel_ hide() {
    // Only narrows the return type so the chain can continue on OfferModel_.
    super.hide();
    return this;
  }

  @Override
  public OfferModel_ offersAvailable(Boolean offersAvailable) {
    onMutation();
    super.setOffersAvailable(offersAvailable);
    return this;
  }

  @Override
  public OfferModel_ onBind(
      OnModelBoundListener<OfferModel_, OfferHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OfferModel_ onUnbind(
      OnModelUnboundListener<OfferModel_, OfferHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OfferModel_ reset() {
    // Listeners and all five offer fields are cleared before super.reset, so a reused instance
    // carries none of its earlier values into equals or hashCode.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.setSelectedColorValue(null);
    super.setSelectedSizeName(null);
    super.setEddClicked(null);
    super.setEarlyAccessSalePDPEnable(null);
    super.setOffersAvailable(null);
    super.reset();
    return this;
  }

  @Override
  public OfferModel_ selectedColorValue(String selectedColorValue) {
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  @Override
  public OfferModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  @Override
  public OfferModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OfferModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OfferModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(OfferHolder object) {
    // The superclass unbind runs first; the listener then receives the same holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * These no-argument getters read the current value without calling onMutation, so reading never
   * counts as a change.
   */
  public Boolean earlyAccessSalePDPEnable() {
    return super.getEarlyAccessSalePDPEnable();
  }

  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  public Boolean offersAvailable() {
    return super.getOffersAvailable();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OfferHolder object) {
    // The listener is told of the change before the superclass handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OfferHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public OfferModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OfferModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OfferModel_, OfferHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public OfferModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OfferModel_, OfferHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public OfferModel_ id(long id) {
    // Each id overload delegates to EpoxyModel, which stores the value as the model's long id, and
    // returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public OfferModel_ id(@Nullable Number... idPair) {
    super.id(idPair);
    return this;
  }

  @Override
  public OfferModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OfferModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OfferModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public OfferModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
