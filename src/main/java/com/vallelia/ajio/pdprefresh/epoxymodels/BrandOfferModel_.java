/*
 * Builds the Epoxy model for the brand-offer row on top of BrandOfferModel. It adds fluent
 * setters, four optional listener slots, and equals, hashCode and toString built from selected
 * colour, selected size, eddClicked and whether each listener is present. Setters that change
 * state call onMutation before writing. addTo registers the model, and handlePreBind and
 * handlePostBind then check that its state has not changed since it was added. Bind, unbind and
 * visibility events are forwarded to whichever listeners are set.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.BrandOfferHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Implementing BrandOfferModelBuilder lets callers chain setters, while every override still
 * returns BrandOfferModel_.
 */
public class BrandOfferModel_ extends BrandOfferModel
    implements GeneratedModel<BrandOfferHolder>, BrandOfferModelBuilder {
  /**
   * Each listener field is null until its setter is called, and reset clears it back to null; a
   * null field means that event is not forwarded.
   */
  public OnModelBoundListener<BrandOfferModel_, BrandOfferHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<BrandOfferModel_, BrandOfferHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<BrandOfferModel_, BrandOfferHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<BrandOfferModel_, BrandOfferHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The three collaborators go unchanged to BrandOfferModel; this class only adds state tracking
   * and listeners.
   */
  public BrandOfferModel_(PDPInfoProvider infoProvider, OnPromotionClickListener promotionClickListener, MoreProductOfferCallback productOfferCallback) {
    super(infoProvider, promotionClickListener, productOfferCallback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already with the controller when its state is
    // captured for the later pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BrandOfferModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrandOfferModel_ that = (BrandOfferModel_) o;
    // Listeners count toward equality only by presence. Swapping one non-null listener for another
    // leaves two models equal, but setting or clearing one makes them differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // This comparison is null-safe. Two models with null colour match on this field, while null
    // against "red" does not.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    // Boolean.equals treats null, true and false as three distinct states, so a model with null
    // differs from one with false.
    if (getEddClicked() != null ? !getEddClicked().equals(that.getEddClicked()) : that.getEddClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only rule in equals. The int arithmetic
    // wraps silently on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    result = 31 * result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandOfferModel_{"
        + "selectedColorValue=" + getSelectedColorValue()
        + ", selectedSizeName=" + getSelectedSizeName()
        + ", eddClicked=" + getEddClicked()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final BrandOfferHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that changes the model makes
      // validation fail with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BrandOfferHolder object,
      final int position) {
    // Catches any change made after addTo but before this bind, compared against the state
    // captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public BrandOfferModel_ eddClicked(Boolean eddClicked) {
    // onMutation is called before the write so Epoxy can reject changes to a model it already
    // holds.
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  @Override
  public BrandOfferModel_ hide() {
    // Returns this cast to BrandOfferModel_ so chaining keeps the concrete type. The same pattern
    // is used by show, layout, spanSizeOverride and every id overload.
    super.hide();
    return this;
  }

  @Override
  public BrandOfferModel_ onBind(
      OnModelBoundListener<BrandOfferModel_, BrandOfferHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BrandOfferModel_ onUnbind(
      OnModelUnboundListener<BrandOfferModel_, BrandOfferHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BrandOfferModel_ reset() {
    // Listeners and the three fields are cleared before super.reset, returning the model to the
    // same state as a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSelectedColorValue(null);
    super.setSelectedSizeName(null);
    super.setEddClicked(null);
    super.reset();
    return this;
  }

  @Override
  public BrandOfferModel_ selectedColorValue(String selectedColorValue) {
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  @Override
  public BrandOfferModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  @Override
  public BrandOfferModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BrandOfferModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BrandOfferModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BrandOfferHolder object) {
    // The superclass unbinds the holder first, then the unbound listener is told, receiving the
    // same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
  }

  /**
   * This getter has the same name as the setter, differing only by having no argument. It reads
   * the superclass field without calling onMutation.
   */
  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandOfferHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility listener sees the percentages and pixel sizes before the superclass handles
      // them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandOfferHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // visibilityState is passed through unchanged, first to the listener and then to the
      // superclass.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, object, visibilityState);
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
  public BrandOfferModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BrandOfferModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BrandOfferModel_, BrandOfferHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BrandOfferModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BrandOfferModel_, BrandOfferHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads pass the key parts to EpoxyModel.id and return this. Two models built from
   * the same parts get the same id.
   */
  @Override
  public BrandOfferModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandOfferModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BrandOfferModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BrandOfferModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BrandOfferModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BrandOfferModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
