/*
 * Configures the PDP info model, which holds a feature list and a disclosure list, through a
 * chainable builder with optional bind, unbind and visibility callbacks. The list setters and
 * listener setters call onMutation before writing, and the bind hooks check that nothing changed
 * after the model was added to a controller. Equality and hashing include the lists by content but
 * the listeners only by whether each is set. Diffing therefore sees a change when list contents
 * differ, and not when a new listener of the same kind is supplied. reset clears the listeners and
 * both lists before the parent resets.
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
import com.vallelia.ajio.flashsale.pdp.holder.PDPInfoViewHolder;
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData;
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PDPInfoModel_ extends PDPInfoModel implements GeneratedModel<PDPInfoViewHolder>,
    PDPInfoModelBuilder {
  /**
   * Each listener may be null, and a null listener is skipped when its event fires. Only whether a
   * listener is set takes part in equals and hashCode.
   */
  public OnModelBoundListener<PDPInfoModel_, PDPInfoViewHolder> boundListener;
  public OnModelUnboundListener<PDPInfoModel_, PDPInfoViewHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<PDPInfoModel_, PDPInfoViewHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<PDPInfoModel_, PDPInfoViewHolder> visibilityListener;

  public PDPInfoModel_(@NotNull FlashSaleInfoProvider pdpActionsProvider) {
    super(pdpActionsProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, and the validation step then records the state that
    // handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPInfoModel_)) return false;
    if (!super.equals(o)) return false;
    PDPInfoModel_ that = (PDPInfoModel_) o;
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
    // The lists are compared with their own equals and null is handled on each side. Two null
    // lists match, while a null list and an empty list do not.
    if (getFeatureList() != null ? !getFeatureList().equals(that.getFeatureList()) : that.getFeatureList() != null) {
      return false;
    }
    if (getDisclosureList() != null ? !getDisclosureList().equals(that.getDisclosureList()) : that.getDisclosureList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A null list adds 0 and a non-null list adds its content hash, which matches the null
    // handling in equals. A null list and an empty ArrayList can still hash alike, since an empty
    // list's hash is 1 while null adds 0, but equals tells them apart.
    result = 31 * result + (getFeatureList() != null ? getFeatureList().hashCode() : 0);
    result = 31 * result + (getDisclosureList() != null ? getDisclosureList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both lists are printed with their own toString, followed by the parent's description.
    return "PDPInfoModel_{"
        + "featureList=" + getFeatureList()
        + ", disclosureList=" + getDisclosureList()
        + "}"
        + super.toString();
  }

  @Override
  public PDPInfoModel_ disclosureList(ArrayList<MandatoryInfo> disclosureList) {
    // onMutation runs before the parent setter so that a model already added to a controller can
    // reject the new list.
    onMutation();
    super.setDisclosureList(disclosureList);
    return this;
  }

  @Override
  public PDPInfoModel_ featureList(List<FeatureData> featureList) {
    onMutation();
    super.setFeatureList(featureList);
    return this;
  }

  @Override
  public void handlePostBind(final PDPInfoViewHolder object, int position) {
    // The bound listener runs before the check, so any change it makes during bind is also caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPInfoViewHolder object,
      final int position) {
    // This catches changes made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPInfoModel_ onBind(
      OnModelBoundListener<PDPInfoModel_, PDPInfoViewHolder> listener) {
    // Each listener setter calls onMutation first, for the same reason as the list setters.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPInfoModel_ onUnbind(
      OnModelUnboundListener<PDPInfoModel_, PDPInfoViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPInfoModel_ reset() {
    // The listeners and both lists are set to null before the parent reset, so a reused model
    // keeps no earlier data.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.setFeatureList(null);
    super.setDisclosureList(null);
    super.reset();
    return this;
  }

  @Override
  public PDPInfoModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PDPInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPInfoModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public void unbind(PDPInfoViewHolder object) {
    // The parent unbinds first, and then the unbound listener receives the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * These getters without the get prefix return the same list the parent holds, and may return
   * null after reset.
   */
  public ArrayList<MandatoryInfo> disclosureList() {
    return super.getDisclosureList();
  }

  public List<FeatureData> featureList() {
    return super.getFeatureList();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPInfoViewHolder object) {
    if (visibilityListener != null) {
      // The listener hears of the visibility change before the parent handles it.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPInfoViewHolder object) {
    if (visibilityStateListener != null) {
      // The state listener is notified before the parent handles the new state.
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPInfoModel_, PDPInfoViewHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPInfoModel_, PDPInfoViewHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Each id overload passes its keys to the parent to form the model id and returns this subclass
   * for chaining.
   */
  @Override
  public PDPInfoModel_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PDPInfoModel_ id(@Nullable CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPInfoModel_ id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPInfoModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PDPInfoModel_ id(@Nullable CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PDPInfoModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }
}
