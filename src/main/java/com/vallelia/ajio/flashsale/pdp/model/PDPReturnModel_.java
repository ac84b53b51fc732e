/*
 * Adds Epoxy model plumbing to PDPReturnModel, but adds no data fields of its own. Only four
 * optional lifecycle listeners are stored here. The listener setters call onMutation before
 * writing. addTo records state that handlePreBind and handlePostBind later check for unexpected
 * change. equals and hashCode add only whether each listener is set on top of the parent's result,
 * so any row content that diffing should notice has to be covered by the parent's comparison.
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
import com.vallelia.ajio.flashsale.pdp.holder.PDPReturnHolder;

import org.jetbrains.annotations.NotNull;

public class PDPReturnModel_ extends PDPReturnModel
    implements GeneratedModel<PDPReturnHolder>, PDPReturnModelBuilder {
  /**
   * These nullable listener slots are the only state this class adds. Null means no callback.
   */
  public OnModelBoundListener<PDPReturnModel_, PDPReturnHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPReturnModel_, PDPReturnHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPReturnModel_, PDPReturnHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The provider is handed to the parent and not kept here.
   */
  public PDPReturnModel_(@NotNull(exception = Exception.class, value = "") FlashSaleInfoProvider flashSaleInfoProvider) {
    super(flashSaleInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after the parent's addTo, as a baseline for the two validate
    // calls.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPReturnModel_)) return false;
    // All content comparison is delegated to the parent, and the checks below only look at
    // listener presence.
    if (!super.equals(o)) return false;
    PDPReturnModel_ that = (PDPReturnModel_) o;
    // Only whether a listener is set is compared, so two models with different non-null listeners
    // are equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Starting from parent hash h, each listener adds 1 if set after multiplying by 31. With only
    // the unbound listener set, the result is 31^2·(31^2·h+1), which follows equals for listener
    // presence.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields here to print, so the braces stay empty before the parent's string.
    return "PDPReturnModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPReturnHolder object, int position) {
    // The listener runs before validation, so a mutation inside it is detected.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPReturnHolder object,
      final int position) {
    // Detects a change made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPReturnModel_ hide() {
    // hide, show, layout and spanSizeOverride forward to the parent and return this to keep the
    // concrete type in a chain.
    super.hide();
    return this;
  }

  @Override
  public PDPReturnModel_ onBind(
      OnModelBoundListener<PDPReturnModel_, PDPReturnHolder> listener) {
    // onMutation runs before each listener is stored, as for every setter in this class.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ onUnbind(
      OnModelUnboundListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ reset() {
    // Listeners are cleared by direct assignment without onMutation, then the parent resets its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPReturnModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPReturnModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPReturnModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPReturnHolder object) {
    // The parent unbinds before the listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPReturnHolder object) {
    // The listener is called before the parent's visibility handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPReturnHolder object) {
    // The state listener likewise precedes the parent call.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPReturnModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPReturnModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPReturnModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPReturnModel_, PDPReturnHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads forward to the parent and return this for chaining.
   */
  @Override
  public PDPReturnModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPReturnModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPReturnModel_ id(@Nullable Number... formatArgs) {
    super.id(formatArgs);
    return this;
  }
}
