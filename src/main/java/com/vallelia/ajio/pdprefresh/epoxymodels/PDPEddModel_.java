/*
 * Wraps PDPEddModel as an Epoxy model that carries a selected size name and a pincode result, plus
 * optional bind, unbind and visibility listeners. Builder-style setters call onMutation, write
 * through the superclass setters and return this concrete type, and plain getters with the same
 * names read the values back. A controller adds the model through addTo, which records its state,
 * and handlePreBind and handlePostBind check that the state held until and through binding. equals
 * and hashCode compare both data values by value but each listener only by whether it is set. A
 * new size name or pincode result therefore makes Epoxy treat the model as changed.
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
import com.vallelia.ajio.pdprefresh.holders.PDPEddHolder;
import com.vallelia.ajio.services.data.Product.EddResult;

import org.jetbrains.annotations.NotNull;

public class PDPEddModel_ extends PDPEddModel implements GeneratedModel<PDPEddHolder>, PDPEddModelBuilder {
  /**
   * Optional callback run after binding; null skips it. This field and the next three listener
   * fields count in equals and hashCode only as set or unset.
   */
  public OnModelBoundListener<PDPEddModel_, PDPEddHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPEddModel_, PDPEddHolder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PDPEddModel_, PDPEddHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPEddModel_, PDPEddHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public PDPEddModel_(@NotNull(value = "") PDPInfoProvider pdpInfoProvider,
      @NotNull(value = "") PDPUIDelegateListener pdpuiDelegateListener) {
    // Both dependencies go to the superclass, and this class does not compare them itself.
    super(pdpInfoProvider, pdpuiDelegateListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo, addWithDebugValidation lets Epoxy note the controller and the current
    // hash that the later validate calls use.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPEddModel_)) return false;
    if (!super.equals(o)) return false;
    PDPEddModel_ that = (PDPEddModel_) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another
    // leaves the models equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: both null counts as equal, one null as different, and otherwise
    // String.equals decides.
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    // The same null-safe rule applies to the pincode result, relying on EddResult's own equals.
    if (getPincodeResult() != null ? !getPincodeResult().equals(that.getPincodeResult()) : that.getPincodeResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each data field adds its own hash, or 0 for null. With a super hash of 0, no listeners and
    // both values null, the result stays 0. Setting only the size name gives 31 times that name's
    // hash code, because the pincode step multiplies once more.
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    result = 31 * result + (getPincodeResult() != null ? getPincodeResult().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints both data values, including null, before the superclass text.
    return "PDPEddModel_{"
        + "selectedSizeName=" + getSelectedSizeName()
        + ", pincodeResult=" + getPincodeResult()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPEddHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before validation, so a listener that alters the size name or pincode
      // result makes the check below fail.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPEddHolder object,
      final int position) {
    // Verifies before binding that the hashed state, including both data values, matches what
    // addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPEddModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPEddModel_ onBind(
      OnModelBoundListener<PDPEddModel_, PDPEddHolder> listener) {
    // onMutation comes before every write so Epoxy can reject changes to a model already added to
    // a controller. All four listener setters follow this order.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPEddModel_ onUnbind(
      OnModelUnboundListener<PDPEddModel_, PDPEddHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPEddModel_ reset() {
    // Listeners and both data values are cleared through direct assignment and the superclass
    // setters, skipping onMutation, before super.reset runs.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSelectedSizeName(null);
    super.setPincodeResult(null);
    super.reset();
    return this;
  }

  @Override
  public PDPEddModel_ selectedSizeName(String selectedSizeName) {
    // Writes through super.setSelectedSizeName after onMutation. Null is accepted, and equals
    // treats two null names as equal.
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  /**
   * Getter form of the same name, returning what the superclass holds without any mutation check.
   */
  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public PDPEddModel_ pincodeResult(EddResult pincodeResult) {
    // Same order as the size setter: onMutation first, then the superclass setter.
    onMutation();
    super.setPincodeResult(pincodeResult);
    return this;
  }

  public EddResult pincodeResult() {
    return super.getPincodeResult();
  }

  @Override
  public PDPEddModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPEddModel_ show() {
    super.show();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public PDPEddModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPEddHolder object) {
    // Superclass unbinding runs before the unbind listener is told.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPEddHolder object) {
    // The listener is told first, then super.onVisibilityChanged runs, and the state-change method
    // below keeps the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPEddHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPEddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPEddModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPEddModel_, PDPEddHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPEddModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPEddModel_, PDPEddHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to the superclass and returns this, so chained calls keep the
   * PDPEddModel_ type.
   */
  @Override
  public PDPEddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPEddModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPEddModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPEddModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPEddModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPEddModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
