/*
 * Builds the Epoxy model for the capsule section on top of PDPCapsuleModel. It adds one boolean
 * property, capsuleProductsAvailable, and four optional listener slots. equals and hashCode cover
 * the superclass state, the flag and whether each listener is present. State changes go through
 * onMutation. The state captured at addTo is checked again before and after binding, and bind,
 * unbind and visibility callbacks are forwarded to any listener that is set.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPCapsuleHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Fluent overrides return PDPCapsuleModel_, so a chain started through PDPCapsuleModelBuilder can
 * continue with concrete-class methods.
 */
public class PDPCapsuleModel_ extends PDPCapsuleModel
    implements GeneratedModel<PDPCapsuleHolder>, PDPCapsuleModelBuilder {
  /**
   * Four public listener slots, each null when unset. reset puts every one back to null.
   */
  public OnModelBoundListener<PDPCapsuleModel_, PDPCapsuleHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPCapsuleModel_, PDPCapsuleHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The info provider and the two listener objects are handed straight to PDPCapsuleModel.
   */
  public PDPCapsuleModel_(PDPInfoProvider infoProvider, ProductDetailListener productDetailListener, PDPUIDelegateListener pdpUiDelegateListener) {
    super(infoProvider, productDetailListener, pdpUiDelegateListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is captured after the superclass has added the model, for the validation in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PDPCapsuleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPCapsuleModel_ that = (PDPCapsuleModel_) o;
    // As in the brand-offer model, listeners are compared by whether they are null, not by which
    // object is set.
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
    // The flag is a primitive, so a plain != comparison is enough and no null check is needed.
    if (getCapsuleProductsAvailable() != that.getCapsuleProductsAvailable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Worked example: with super hash h, no listeners and the flag true, the result is h·31^5 + 1,
    // that is h·28629151 + 1, with int overflow wrapping.
    result = 31 * result + (getCapsuleProductsAvailable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PDPCapsuleModel_{"
        + "capsuleProductsAvailable=" + getCapsuleProductsAvailable()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPCapsuleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The position given to the listener is the same one later used in the validation message.
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPCapsuleHolder object,
      final int position) {
    // A setter called between addTo and binding changes the hash and makes this check report the
    // change.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public PDPCapsuleModel_ capsuleProductsAvailable(boolean capsuleProductsAvailable) {
    // onMutation comes before the write, so a rejected mutation leaves the flag untouched.
    onMutation();
    super.setCapsuleProductsAvailable(capsuleProductsAvailable);
    return this;
  }

  @Override
  public PDPCapsuleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPCapsuleModel_ onBind(
      OnModelBoundListener<PDPCapsuleModel_, PDPCapsuleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCapsuleModel_ onUnbind(
      OnModelUnboundListener<PDPCapsuleModel_, PDPCapsuleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCapsuleModel_ reset() {
    // Listeners are cleared and the flag is set back to false, its primitive default, before
    // super.reset clears the shared model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCapsuleProductsAvailable(false);
    super.reset();
    return this;
  }

  @Override
  public PDPCapsuleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPCapsuleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPCapsuleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPCapsuleHolder object) {
    // The listener is notified only after the superclass has finished unbinding the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
  }

  /**
   * Reads the flag without going through onMutation, so it is safe to call after the model has
   * been added.
   */
  public boolean capsuleProductsAvailable() {
    return super.getCapsuleProductsAvailable();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPCapsuleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwarded before the superclass handler, with all four visibility measurements passed
      // unchanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPCapsuleHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as the other visibility hook: listener first, superclass second.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPCapsuleModel_ show(boolean show) {
    // show(false) and hide() both go through the superclass, and both return this for chaining.
    super.show(show);
    return this;
  }

  @Override
  public PDPCapsuleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPCapsuleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every id overload delegates to EpoxyModel.id and returns this. Equal key parts always give
   * equal ids, so two capsule models built with the same keys collide.
   */
  @Override
  public PDPCapsuleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPCapsuleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPCapsuleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPCapsuleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPCapsuleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPCapsuleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
