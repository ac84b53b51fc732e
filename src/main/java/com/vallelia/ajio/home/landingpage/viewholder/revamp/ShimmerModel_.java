/*
 * Connects ShimmerModel to an Epoxy controller. Chained setters configure the model, addTo
 * registers it, and the bind, unbind and visibility callbacks pass events on to any listener the
 * caller set. Each listener setter calls onMutation before storing, and handlePreBind and
 * handlePostBind check that the model's state still matches its state when it was added. equals
 * and hashCode combine the parent's values with whether each listener is set, so every listener's
 * presence takes part in Epoxy's diffing and in that state check.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.view.ViewParent;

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

public class ShimmerModel_ extends ShimmerModel implements GeneratedModel<ShimmerModel.ViewHolder>, ShimmerModelBuilder {
  /**
   * These are optional callbacks, called from handlePostBind, unbind, onVisibilityStateChanged and
   * onVisibilityChanged. Null means no callback, and reset clears all four.
   */
  public OnModelBoundListener<ShimmerModel_, ShimmerModel.ViewHolder> boundListener;

  public OnModelUnboundListener<ShimmerModel_, ShimmerModel.ViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first. addWithDebugValidation then records the state that the
    // later validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ShimmerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShimmerModel_ that = (ShimmerModel_) o;
    // Listeners count only by whether they are set. Two models holding different listener
    // instances, such as freshly created lambdas, still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    return (visibilityListener == null) == (that.visibilityListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals. With parent hash h and only boundListener set,
    // the steps give 31h+1, then 961h+31, then 29791h+961, and finally 31^4*h + 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // ShimmerModel_ holds no properties of its own, so the braces stay empty and the parent's text
    // follows them.
    return "ShimmerModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public ShimmerModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used to build the holder.
    return new ShimmerModel.ViewHolder();
  }

  @Override
  public void handlePostBind(ShimmerModel.ViewHolder object, int position) {
    // The listener runs before the check below. If a listener changes the model, that check
    // reports it under the during-bind message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShimmerModel.ViewHolder object, int position) {
    // This runs before binding. The message names the span between being added and being bound as
    // the time the change happened.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * hide, layout, show, show(boolean) and spanSizeOverride only delegate to the parent and return
   * this typed as ShimmerModel_, so a chain of calls keeps access to the listener setters.
   */
  @Override
  public ShimmerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShimmerModel_ onBind(OnModelBoundListener<ShimmerModel_, ShimmerModel.ViewHolder> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change if this model is
    // already added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ShimmerModel_ onUnbind(OnModelUnboundListener<ShimmerModel_, ShimmerModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ShimmerModel_ reset() {
    // Clearing the listeners here also clears their effect on equals and hashCode before the
    // parent resets its own fields.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public ShimmerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShimmerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShimmerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ShimmerModel.ViewHolder object) {
    // The parent unbinds first, so the unbind listener is called after the parent's unbind has
    // finished with the holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShimmerModel.ViewHolder object) {
    // The listener is called before the parent's handler and receives the same percentages and
    // pixel sizes, with this model and the holder placed first.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShimmerModel.ViewHolder object) {
    // As with the visibility listener, the state listener runs before the parent handles the same
    // state value.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShimmerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShimmerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public ShimmerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShimmerModel_, ShimmerModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ShimmerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShimmerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShimmerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ShimmerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShimmerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ShimmerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
