/*
 * Wraps the out-of-stock other-color model in Epoxy plumbing: fluent setters that return this
 * concrete type, four optional lifecycle listeners, and debug checks that the model is not edited
 * after it is added to a controller. Each listener setter calls onMutation before it writes. addTo
 * records the model's state, and the pre-bind and post-bind hooks compare the model against that
 * record. Equality and hashing add only whether each listener is set to the parent's result, so
 * the same values drive Epoxy's diffing and the change checks.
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
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPOOSOtherColorHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! See {@link PDPOOSOtherColorModel} instead.
 */
public class PDPOOSOtherColorModel_ extends PDPOOSOtherColorModel implements GeneratedModel<PDPOOSOtherColorHolder>, PDPOOSOtherColorModelBuilder {
  /**
   * Optional callbacks fired from handlePostBind, unbind and the two visibility hooks. Each stays
   * null until its builder method sets it, and reset clears it.
   */
  public OnModelBoundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelBound_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelUnbound_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelVisibilityStateChanged_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelVisibilityChanged_epoxyGeneratedModel;

  /**
   * The parent model requires both collaborators, and they are passed straight through, so every
   * instance must be built with them.
   */
  public PDPOOSOtherColorModel_(@NotNull OnColorClickListener onColorClickListener, @NotNull PDPInfoProvider pdpInfoProvider) {
    super(onColorClickListener, pdpInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent adds the model so Epoxy can record this model's hash at add time. The
    // later validateStateHasNotChangedSinceAdded calls compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPOOSOtherColorModel_)) return false;
    if (!super.equals(o)) return false;
    PDPOOSOtherColorModel_ that = (PDPOOSOtherColorModel_) o;
    // Listeners are compared only by whether they are set, not by identity, because two lambdas
    // that do the same thing are not equal. Swapping one non-null listener for another therefore
    // leaves the model equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. For example, with parent hash
    // h and only onBind set, the four steps give 31h+1, then 961h+31, then 29791h+961, and finally
    // 923521h+29791.
    result = 31 * result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no attributes of its own, so the braces stay empty and the parent's
    // description follows.
    return "PDPOOSOtherColorModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPOOSOtherColorHolder object,
      final int position) {
    // Through Epoxy's debug validation, this throws if the current hash differs from the one
    // recorded in addTo, which catches edits made after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PDPOOSOtherColorHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // bind is caught by that check.
    if (onModelBound_epoxyGeneratedModel != null) {
      onModelBound_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The id overloads only delegate and narrow the return type, so chained calls keep this class's
   * setters available.
   */
  @Override
  public PDPOOSOtherColorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ onBind(
      OnModelBoundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelBoundListener) {
    // onMutation is called before the write so Epoxy can refuse a change to a model that was
    // already added.
    onMutation();
    this.onModelBound_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ onUnbind(
      OnModelUnboundListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnbound_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChanged_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPOOSOtherColorModel_, PDPOOSOtherColorHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChanged_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void unbind(PDPOOSOtherColorHolder object) {
    super.unbind(object);
    // The parent's unbind runs first, so the listener sees the holder after that cleanup.
    if (onModelUnbound_epoxyGeneratedModel != null) {
      onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PDPOOSOtherColorModel_ reset() {
    // The parent's reset does not know these fields, so they are cleared here. After reset the
    // model compares as one with no listeners.
    onModelBound_epoxyGeneratedModel = null;
    onModelUnbound_epoxyGeneratedModel = null;
    onModelVisibilityStateChanged_epoxyGeneratedModel = null;
    onModelVisibilityChanged_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPOOSOtherColorHolder object) {
    // The listener is told about the new state before the parent handles it. The same order holds
    // in onVisibilityChanged.
    if (onModelVisibilityStateChanged_epoxyGeneratedModel != null) {
      onModelVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPOOSOtherColorHolder object) {
    if (onModelVisibilityChanged_epoxyGeneratedModel != null) {
      onModelVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PDPOOSOtherColorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPOOSOtherColorModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
