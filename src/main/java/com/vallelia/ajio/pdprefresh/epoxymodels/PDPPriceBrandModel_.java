/*
 * Epoxy subclass of the price-and-brand model that adds three bindable attributes (a selected
 * color value, a selected size name and an eddClicked flag), fluent setters for them and for four
 * optional lifecycle listeners, and debug checks that the model stays unchanged once it is added
 * to a controller. Each setter calls onMutation before it stores a value in the parent. addTo
 * records the model's state, and the pre-bind and post-bind hooks compare the model against it.
 * Equality and hashing fold the three attributes and the presence of each listener into the
 * parent's result, so a change to any attribute makes the item count as changed. reset returns all
 * of these to null.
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
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PriceBrandHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! See {@link PDPPriceBrandModel} instead.
 */
public class PDPPriceBrandModel_ extends PDPPriceBrandModel implements GeneratedModel<PriceBrandHolder>, PDPPriceBrandModelBuilder {
  /**
   * Optional callbacks fired from handlePostBind, unbind and the two visibility hooks. Each stays
   * null until set and is cleared by reset.
   */
  public OnModelBoundListener<PDPPriceBrandModel_, PriceBrandHolder> onModelBound_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPPriceBrandModel_, PriceBrandHolder> onModelUnbound_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPPriceBrandModel_, PriceBrandHolder> onModelVisibilityStateChanged_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPPriceBrandModel_, PriceBrandHolder> onModelVisibilityChanged_epoxyGeneratedModel;

  /**
   * Both collaborators are forwarded unchanged to the parent, which needs them, so no instance can
   * be built without them.
   */
  public PDPPriceBrandModel_(@NotNull PDPInfoProvider pdpInfoProvider,
      @NotNull DiscoverBrandCallback brandCallback) {
    super(pdpInfoProvider, brandCallback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent adds the model so Epoxy can record this model's hash at add time for
    // the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPPriceBrandModel_)) return false;
    if (!super.equals(o)) return false;
    PDPPriceBrandModel_ that = (PDPPriceBrandModel_) o;
    // Listeners are compared only by whether they are set, because distinct lambdas are never
    // equal. Replacing one non-null listener with another does not change equality.
    if ((onModelBound_epoxyGeneratedModel == null) != (that.onModelBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnbound_epoxyGeneratedModel == null) != (that.onModelUnbound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, and null against any value is not. Because
    // eddClicked is a boxed Boolean, null, false and true are three distinct states.
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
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
    result = 31 * result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    // Null attributes hash to 0, and set ones use the String or Boolean hash. For example, at the
    // last step an eddClicked of TRUE adds 1231 and FALSE adds 1237.
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    result = 31 * result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes, with unset ones printed as null, followed by the parent's
    // description.
    return "PDPPriceBrandModel_{"
        + "selectedColorValue=" + getSelectedColorValue()
        + ", selectedSizeName=" + getSelectedSizeName()
        + ", eddClicked=" + getEddClicked()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PriceBrandHolder object,
      final int position) {
    // Throws in debug validation if the hash no longer matches the one recorded in addTo, for
    // example when an attribute was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PriceBrandHolder object, int position) {
    // The bound listener runs before this check, so a listener that edits an attribute during bind
    // is caught.
    if (onModelBound_epoxyGeneratedModel != null) {
      onModelBound_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PDPPriceBrandModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ selectedColorValue(String selectedColorValue) {
    // onMutation comes before the write so the debug check can reject a change to a model that was
    // already added. The value itself is stored in the parent.
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  /**
   * This no-argument overload reads the parent's value without calling onMutation, so it can be
   * used after the model is added.
   */
  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  @Override
  public PDPPriceBrandModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public PDPPriceBrandModel_ eddClicked(Boolean eddClicked) {
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  /**
   * Returns the boxed flag as stored, which is null until it is set or after reset.
   */
  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  @Override
  public PDPPriceBrandModel_ onBind(
      OnModelBoundListener<PDPPriceBrandModel_, PriceBrandHolder> onModelBoundListener) {
    onMutation();
    this.onModelBound_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PDPPriceBrandModel_ onUnbind(
      OnModelUnboundListener<PDPPriceBrandModel_, PriceBrandHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnbound_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PDPPriceBrandModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceBrandModel_, PriceBrandHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChanged_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public PDPPriceBrandModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceBrandModel_, PriceBrandHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChanged_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void unbind(PriceBrandHolder object) {
    super.unbind(object);
    // The parent's unbind runs first, so the listener observes the holder after that cleanup.
    if (onModelUnbound_epoxyGeneratedModel != null) {
      onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPPriceBrandModel_ reset() {
    // Listeners and attributes are cleared before the parent's reset. The attributes are cleared
    // through the parent's setters rather than the fluent ones, so no onMutation check runs here.
    onModelBound_epoxyGeneratedModel = null;
    onModelUnbound_epoxyGeneratedModel = null;
    onModelVisibilityStateChanged_epoxyGeneratedModel = null;
    onModelVisibilityChanged_epoxyGeneratedModel = null;
    super.setSelectedColorValue(null);
    super.setSelectedSizeName(null);
    super.setEddClicked(null);
    super.reset();
    return this;
  }

  @Override
  public PDPPriceBrandModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PriceBrandHolder object) {
    // The listener hears about the new visibility state before the parent handles it.
    // onVisibilityChanged follows the same order.
    if (onModelVisibilityStateChanged_epoxyGeneratedModel != null) {
      onModelVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PriceBrandHolder object) {
    if (onModelVisibilityChanged_epoxyGeneratedModel != null) {
      onModelVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PDPPriceBrandModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPPriceBrandModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPPriceBrandModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPPriceBrandModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
