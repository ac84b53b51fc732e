/*
 * Describes one Epoxy list item for the price reveal section of the product page, holding an int
 * state and a Price on top of the delegate and info provider passed to the base constructor.
 * Callers chain setters such as state, priceReveal, id and the listener hooks, then add the model
 * to an EpoxyController, which later binds it to a PDPPriceRevealHolder. Setters that change
 * compared data call onMutation first, and equals and hashCode both use state, the Price and
 * whether each listener is set, so the controller's diff can tell when a rebind is needed.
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
import com.vallelia.ajio.pdprefresh.holders.PDPPriceRevealHolder;
import com.vallelia.ajio.services.data.Price;

import org.jetbrains.annotations.NotNull;

public class PDPPriceRevealModel_ extends PDPPriceRevealModel implements GeneratedModel<PDPPriceRevealHolder>, PDPPriceRevealModelBuilder {
  /**
   * The four listener fields change only through the chaining setters below, each of which calls
   * onMutation first, and reset clears all of them.
   */
  public OnModelBoundListener boundListener;
  public OnModelUnboundListener unboundListener;
  public OnModelVisibilityStateChangedListener visibilityStateListener;
  public OnModelVisibilityChangedListener visibilityListener;

  public PDPPriceRevealModel_(@NotNull(exception = Exception.class, value = "") PDPUIDelegateListener delegate,
      @NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider) {
    super(delegate, pdpInfoProvider);
  }

  /**
   * After the base adds the model, addWithDebugValidation records the hash code at add time, which
   * the checks in handlePreBind and handlePostBind compare against later.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PDPPriceRevealModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPPriceRevealModel_ that = (PDPPriceRevealModel_) o;
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another keeps two models equal, so that change alone does not cause a rebind.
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
    if (getState() != that.getState()) {
      return false;
    }
    // Two null Prices count as equal, while a null and a non-null Price do not.
    if (getPriceReveal() != null ? !getPriceReveal().equals(that.getPriceReveal()) : that.getPriceReveal() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, and a set listener adds 1. Example: a super
    // hash of 0, only boundListener set, state 2 and no Price give 1, 31, 961, 29791, then
    // 29791*31+2=923523, then 923523*31=28629213.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + getState();
    result = 31 * result + (getPriceReveal() != null ? getPriceReveal().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPPriceRevealModel_{"
        + "state=" + getState()
        + ", priceReveal=" + getPriceReveal()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(PDPPriceRevealHolder object, int position) {
    // The bound listener runs before the check, so a listener that edits state or priceReveal
    // during bind is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPPriceRevealHolder object,
      final int position) {
    // Fails if the hash code no longer matches the one recorded in addTo, which means a setter ran
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPPriceRevealModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPPriceRevealModel_ onBind(OnModelBoundListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener) {
    // onMutation runs before the assignment, so a change to a model that was already added is
    // reported before it takes effect.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPPriceRevealModel_ onUnbind(OnModelUnboundListener<PDPPriceRevealModel_, PDPPriceRevealHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPPriceRevealModel_ priceReveal(Price priceReveal) {
    onMutation();
    super.setPriceReveal(priceReveal);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ reset() {
    // The base setters are called directly here, skipping onMutation, and the base reset runs
    // last, after state is back to 0 and the Price is null.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.setState(0);
    super.setPriceReveal(null);
    super.reset();
    return this;
  }

  public int state() {
    return super.getState();
  }

  @Override
  public PDPPriceRevealModel_ state(int state) {
    onMutation();
    super.setState(state);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ layout(@LayoutRes int layoutRes) {
    // layout, show, hide, spanSizeOverride and the id overloads only forward to the base and
    // return this as the subclass type, so a chain can go on to state or priceReveal.
    super.layout(layoutRes);
    return this;
  }

  public Price priceReveal() {
    return super.getPriceReveal();
  }

  @Override
  public PDPPriceRevealModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPPriceRevealModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PDPPriceRevealModel_, PDPPriceRevealHolder> stateChangedListener) {
    onMutation();
    this.visibilityListener = stateChangedListener;
    return this;
  }

  @Override
  public PDPPriceRevealModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPPriceRevealModel_, PDPPriceRevealHolder> visibilityStateListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateListener;
    return this;
  }

  @Override
  public void unbind(PDPPriceRevealHolder object) {
    // The base unbind finishes before the unbound listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, PDPPriceRevealHolder object) {
    // Here the listener is told before the base handler, the reverse of the order in unbind.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPPriceRevealHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPPriceRevealModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys)     {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PDPPriceRevealModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
