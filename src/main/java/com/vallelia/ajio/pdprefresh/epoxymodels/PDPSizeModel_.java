/*
 * Extends PDPSizeModel with Epoxy's fluent builder API and lifecycle hooks for a size-selection
 * row bound to a PDPSizeHolder. Each setter for the six row attributes calls onMutation() before
 * writing through to the superclass. That lets Epoxy flag a model changed after it was added to a
 * controller, and handlePreBind and handlePostBind re-check the state recorded at add time. equals
 * and hashCode combine those six attributes with only whether each listener is set, so Epoxy's
 * diffing rebinds a row only when one of them changes. Four listener fields are fired from unbind,
 * the visibility callbacks and post-bind, and reset clears them along with every attribute.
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
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPSizeHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! 
 */
public class PDPSizeModel_ extends PDPSizeModel
    implements GeneratedModel<PDPSizeHolder>, PDPSizeModelBuilder {
  /**
   * The listener fields are public and may be null. equals and hashCode look only at whether each
   * one is set, not at its identity, so replacing one non-null listener with another does not
   * count as a model change.
   */
  public OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> boundListener;
  public OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> visibilityChangedListener;

  /**
   * Hands the three collaborators straight to PDPSizeModel; the annotation marks each as expected
   * to be non-null.
   */
  public PDPSizeModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") OnSizeClickListener onSizeClickListener, @NotNull(exception = Exception.class, value = "") PDPUIDelegateListener pdpUIDelegateListener) {
    super(pdpInfoProvider, onSizeClickListener, pdpUIDelegateListener);
  }

  /**
   * super.addTo registers the model with the controller first. addWithDebugValidation then records
   * this model against that controller, which the validation in handlePreBind and handlePostBind
   * later relies on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Checks run from cheapest to most specific: identity, type, the superclass state, listener
   * presence, then the six attributes. For example, two models that both have selectedSizeName "M"
   * are still unequal if only one of them has a boundListener.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPSizeModel_)) return false;
    if (!super.equals(o)) return false;
    PDPSizeModel_ that = (PDPSizeModel_) o;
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
    // Null-safe comparison of each object attribute: two nulls are equal, but null against "M" is
    // not.
    if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
      return false;
    }
    if (getSizeRecommendData() != null ? !getSizeRecommendData().equals(that.getSizeRecommendData()) : that.getSizeRecommendData() != null) {
      return false;
    }
    if (getStockAvailable() != null ? !getStockAvailable().equals(that.getStockAvailable()) : that.getStockAvailable() != null) {
      return false;
    }
    if (getSelectedColorValue() != null ? !getSelectedColorValue().equals(that.getSelectedColorValue()) : that.getSelectedColorValue() != null) {
      return false;
    }
    if (getEddClicked() != null ? !getEddClicked().equals(that.getEddClicked()) : that.getEddClicked() != null) {
      return false;
    }
    // brandSizingSwitchStatus is a primitive boolean, so it is compared with != instead of equals.
    if (getBrandSizingSwitchStatus() != that.getBrandSizingSwitchStatus()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models always hash alike. Each listener adds 1 if set
   * and 0 if not. For example, from a super hash h with only boundListener set, the four listener
   * steps give 923521*h + 29791, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
    result = 31 * result + (getSizeRecommendData() != null ? getSizeRecommendData().hashCode() : 0);
    result = 31 * result + (getStockAvailable() != null ? getStockAvailable().hashCode() : 0);
    result = 31 * result + (getSelectedColorValue() != null ? getSelectedColorValue().hashCode() : 0);
    result = 31 * result + (getEddClicked() != null ? getEddClicked().hashCode() : 0);
    // true contributes 1 and false contributes 0, matching the primitive comparison in equals.
    result = 31 * result + (getBrandSizingSwitchStatus() ? 1 : 0);
    return result;
  }

  /**
   * Lists the six attributes and then appends the superclass string; the listeners are left out.
   */
  @Override
  public String toString() {
    return "PDPSizeModel_{" +
        "selectedSizeName=" + getSelectedSizeName() +
        ", sizeRecommendData=" + getSizeRecommendData() +
        ", stockAvailable=" + getStockAvailable() +
        ", selectedColorValue=" + getSelectedColorValue() +
        ", eddClicked=" + getEddClicked() +
        ", brandSizingSwitchStatus=" + getBrandSizingSwitchStatus() +
        "}" + super.toString();
  }

  /**
   * Base unbind logic runs before unboundListener is notified, so the listener sees the holder
   * after the superclass has finished with it.
   */
  @Override
  public void unbind(PDPSizeHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * The registered listener is called before the superclass handler, and it receives the same
   * percentages and pixel sizes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  PDPSizeHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPSizeHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Before the view is bound, checks that the model's state still matches what was recorded when
   * it was added, using this message if it does not.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final PDPSizeHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  /**
   * boundListener runs first and validation runs afterwards, so a change made during bind,
   * including one made by the listener itself, is caught.
   */
  @Override
  public void handlePostBind(final PDPSizeHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    
  }

  /**
   * Each id and layout overload delegates to the superclass and returns this, typed as
   * PDPSizeModel_, so chained builder calls keep the concrete type.
   */
  @Override
  public PDPSizeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPSizeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPSizeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation() runs before the write, so a change to an already-added model is caught before the
   * value is replaced; the remaining attribute setters follow the same order.
   */
  @Override
  public PDPSizeModel_ sizeRecommendData(String sizeRecommendData) {
    onMutation();
    super.setSizeRecommendData(sizeRecommendData);
    return this;
  }

  /**
   * Read-only accessor; it does not call onMutation(), so it is allowed at any point in the
   * lifecycle.
   */
  public String sizeRecommendData() {
    return super.getSizeRecommendData();
  }

  @Override
  public PDPSizeModel_ stockAvailable(Boolean stockAvailable) {
    onMutation();
    super.setStockAvailable(stockAvailable);
    return this;
  }

  public Boolean stockAvailable() {
    return super.getStockAvailable();
  }

  @Override
  public PDPSizeModel_ eddClicked(Boolean eddClicked) {
    onMutation();
    super.setEddClicked(eddClicked);
    return this;
  }

  public Boolean eddClicked() {
    return super.getEddClicked();
  }

  /**
   * Takes a primitive, so this attribute can never be null, unlike the Boolean attributes.
   */
  @Override
  public PDPSizeModel_ brandSizingSwitchStatus(boolean brandSizingSwitchStatus) {
    onMutation();
    super.setBrandSizingSwitchStatus(brandSizingSwitchStatus);
    return this;
  }

  public boolean brandSizingSwitchStatus() {
    return super.getBrandSizingSwitchStatus();
  }

  @Override
  public PDPSizeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPSizeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPSizeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPSizeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PDPSizeModel_ selectedSizeName(String selectedSizeName) {
    onMutation();
    super.setSelectedSizeName(selectedSizeName);
    return this;
  }

  public String selectedSizeName() {
    return super.getSelectedSizeName();
  }

  @Override
  public PDPSizeModel_ selectedColorValue(String selectedColorValue) {
    onMutation();
    super.setSelectedColorValue(selectedColorValue);
    return this;
  }

  public String selectedColorValue() {
    return super.getSelectedColorValue();
  }

  /**
   * Setting a listener counts as a mutation because its presence is part of equals and hashCode;
   * passing null removes it.
   */
  @Override
  public PDPSizeModel_ onBind(
      OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ onUnbind(
      OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Writes through the super setters directly and skips onMutation(). The Boolean attributes go
   * back to null, but brandSizingSwitchStatus goes to false. The superclass reset runs last.
   */
  @Override
  public PDPSizeModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.setSelectedSizeName(null);
    super.setSizeRecommendData(null);
    super.setStockAvailable(null);
    super.setSelectedColorValue(null);
    super.setEddClicked(null);
    super.setBrandSizingSwitchStatus(false);
    super.reset();
    return this;
  }
}
