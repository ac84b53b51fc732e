/*
 * Wraps PDPSizeModel as an Epoxy model with chainable setters for four attributes and optional
 * bind, unbind and visibility listeners. The four attributes are a size-update flag, a list of
 * variant qualifiers, the selected qualifier and a size format. Each setter calls onMutation()
 * before writing. addTo records the model's hashCode, and the pre- and post-bind hooks check that
 * value to catch changes made after the model was added. equals and hashCode cover the four
 * attributes but only whether each listener is set, and Epoxy's diffing relies on them to decide
 * whether a row needs rebinding.
 */
package com.vallelia.ajio.flashsale.pdp.model;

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
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider;
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter;
import com.vallelia.ajio.flashsale.pdp.holder.PDPSizeHolder;
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Attribute values live in PDPSizeModel and are read and written here only through its getters and
 * setters; this subclass adds the listener fields and the PDPSizeModelBuilder methods.
 */
public class PDPSizeModel_ extends PDPSizeModel implements GeneratedModel<PDPSizeHolder>, PDPSizeModelBuilder {
  /**
   * The four listener fields start unset, are assigned only by their matching builder methods, and
   * are cleared by reset().
   */
  public OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both collaborators are passed straight to PDPSizeModel; nothing else is set up here.
   */
  public PDPSizeModel_(@NotNull(exception = Exception.class, value = "") FlashSaleInfoProvider flashSaleInfoProvider,@NotNull(exception = Exception.class, value = "") FlashSaleInfoSetter flashSaleInfoSetter) {
    super(flashSaleInfoProvider,flashSaleInfoSetter);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After super.addTo adds the model, addWithDebugValidation records the controller and the
    // current hashCode, which validateStateHasNotChangedSinceAdded compares against later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PDPSizeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPSizeModel_ that = (PDPSizeModel_) o;
    // Listeners count only by presence, so two models holding different non-null bind listeners
    // still compare equal, and replacing a lambda on each rebuild does not by itself force a
    // rebind.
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
    // Attributes use null-safe equality; updatedList is compared with ArrayList.equals, element by
    // element in order, so the same qualifiers in a different order count as a change.
    if (getShouldSizeBeUpdated() != null ? !getShouldSizeBeUpdated().equals(that.getShouldSizeBeUpdated()) : that.getShouldSizeBeUpdated() != null) {
      return false;
    }
    if (getUpdatedList() != null ? !getUpdatedList().equals(that.getUpdatedList()) : that.getUpdatedList() != null) {
      return false;
    }
    if (getSelectedVariantQualifier() != null ? !getSelectedVariantQualifier().equals(that.getSelectedVariantQualifier()) : that.getSelectedVariantQualifier() != null) {
      return false;
    }
    if (getSelectedSizeFormat() != null ? !getSelectedSizeFormat().equals(that.getSelectedSizeFormat()) : that.getSelectedSizeFormat() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each attribute adds its hashCode or 0.
    // Example: with super giving h and only a bind listener set, the first step yields 31*h+1 and
    // the second yields 31*(31*h+1)+0; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getShouldSizeBeUpdated() != null ? getShouldSizeBeUpdated().hashCode() : 0);
    result = 31 * result + (getUpdatedList() != null ? getUpdatedList().hashCode() : 0);
    result = 31 * result + (getSelectedVariantQualifier() != null ? getSelectedVariantQualifier().hashCode() : 0);
    result = 31 * result + (getSelectedSizeFormat() != null ? getSelectedSizeFormat().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Attributes are printed first, and super.toString() is appended after the closing brace.
    return "PDPSizeModel_{"
        + "shouldSizeBeUpdated=" + getShouldSizeBeUpdated()
        + ", updatedList=" + getUpdatedList()
        + ", selectedVariantQualifier=" + getSelectedVariantQualifier()
        + ", selectedSizeFormat=" + getSelectedSizeFormat()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPSizeHolder object, int index) {
    // The bind listener runs once the holder is bound; the check after it fails if the bind or the
    // listener changed anything counted in hashCode.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPSizeHolder object, final int position) {
    // Checked before binding, so a change made between addTo and the bind is reported before any
    // view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPSizeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPSizeModel_ onBind(OnModelBoundListener<PDPSizeModel_, PDPSizeHolder> listener) {
    // onMutation runs before the assignment so that a change to a model already added is reported
    // before any field is altered.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ onUnbind(OnModelUnboundListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ reset() {
    // Every listener and attribute goes back to null before super.reset(), so a reused model
    // carries none of its previous state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setShouldSizeBeUpdated(null);
    super.setUpdatedList(null);
    super.setSelectedVariantQualifier(null);
    super.setSelectedSizeFormat(null);
    super.reset();
    return this;
  }

  /**
   * Each builder setter calls onMutation, writes through the PDPSizeModel setter and returns this
   * for chaining; the no-argument forms are plain getters.
   */
  @Override
  public PDPSizeModel_ selectedSizeFormat(String selectedSizeFormat) {
    onMutation();
    super.setSelectedSizeFormat(selectedSizeFormat);
    return this;
  }

  public String selectedSizeFormat() {
    return super.getSelectedSizeFormat();
  }

  @Override
  public PDPSizeModel_ selectedVariantQualifier(VariantOptionQualifier selectedVariantQualifier) {
    onMutation();
    super.setSelectedVariantQualifier(selectedVariantQualifier);
    return this;
  }

  public VariantOptionQualifier selectedVariantQualifier() {
    return super.getSelectedVariantQualifier();
  }

  @Override
  public PDPSizeModel_ shouldSizeBeUpdated(Boolean shouldSizeBeUpdated) {
    onMutation();
    super.setShouldSizeBeUpdated(shouldSizeBeUpdated);
    return this;
  }

  public Boolean shouldSizeBeUpdated() {
    return super.getShouldSizeBeUpdated();
  }

  /**
   * Null is accepted and makes this attribute contribute 0 to hashCode and match only another null
   * in equals.
   */
  @Override
  public PDPSizeModel_ updatedList(ArrayList<VariantOptionQualifier> updatedList) {
    onMutation();
    super.setUpdatedList(updatedList);
    return this;
  }

  public ArrayList<VariantOptionQualifier> updatedList() {
    return super.getUpdatedList();
  }

  @Override
  public PDPSizeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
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
  public PDPSizeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPSizeHolder object) {
    // super.unbind runs first, so the unbind listener is called only after PDPSizeModel's own
    // unbind has finished.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPSizeModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSizeModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPSizeModel_, PDPSizeHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPSizeHolder object) {
    // The registered listener hears about the change before super.onVisibilityChanged runs,
    // receiving both percentages and pixel sizes unchanged.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPSizeHolder object) {
    // As with visibility changes, the listener is notified first and the superclass afterwards.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPSizeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable Number... ids) {
    super.id(ids);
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
  public PDPSizeModel_ id(@Nullable CharSequence key, @Nullable CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public PDPSizeModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
