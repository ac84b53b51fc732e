/*
 * Wraps the flash sale timer row model so an Epoxy controller can add, bind and compare it, with
 * optional callbacks around binding and visibility. A controller calls addTo, which records the
 * model's state. handlePreBind and handlePostBind then check that this state is unchanged before
 * and after the bind, and the bound callback runs between those two checks. Each setter calls
 * onMutation before it writes, so a change made after the model was added can be noticed, while
 * reset clears fields directly. equals and hashCode use the superclass state, which callbacks are
 * set, and the timer value.
 */
package com.vallelia.ajio.flashsale.plp.adapter;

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
import com.vallelia.ajio.flashsale.model.transform.FSTransformTimer;

/**
 * Model for the flash sale timer row. It carries fsTransformTimer plus typed bind, unbind and visibility
 * callbacks. Chainable methods return this same instance.
 */
public class FlashPLPTimerView_ extends FlashPLPTimerView
    implements GeneratedModel<FlashPLPTimerView.FlashPLPTimerViewHolder>, FlashPLPTimerViewBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the position; null means no
   * callback.
   */
  public OnModelBoundListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> boundListener;

  /**
   * Called from unbind once the superclass has unbound the holder; null means no callback.
   */
  public OnModelUnboundListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> unboundListener;

  /**
   * Receives the visibility state from onVisibilityStateChanged before the superclass does.
   */
  public OnModelVisibilityStateChangedListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> visibilityStateChangedListener;

  /**
   * Receives the visible percentages and the full view size from onVisibilityChanged before the
   * superclass does.
   */
  public OnModelVisibilityChangedListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first. The debug validation then records its state for the bind checks
    // below.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FlashPLPTimerView_)) {
      return false;
    }
    // Superclass fields must match before the callbacks and the timer are looked at.
    if (!super.equals(o)) {
      return false;
    }
    FlashPLPTimerView_ that = (FlashPLPTimerView_) o;
    // The four callback fields count only by presence, so replacing one non-null callback with
    // another keeps the model equal.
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
    // Timers are compared with their own equals; two null timers are equal, while a null and a
    // non-null one are not.
    if (getFsTransformTimer() != null ? !getFsTransformTimer().equals(that.getFsTransformTimer()) : that.getFsTransformTimer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals. Each set callback adds 1 before the next multiply by 31; a
    // null attribute adds 0.
    int result = super.hashCode();
    // Example: with only boundListener set and a null timer, the result is h times 31 to the fifth
    // plus 31 to the fourth (923521), where h is the superclass hash; int arithmetic wraps on
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getFsTransformTimer() != null ? getFsTransformTimer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The timer's text comes first, followed by the superclass's own string.
    return "FlashPLPTimerView_{"
        + "fsTransformTimer=" + getFsTransformTimer()
        + "}"
        + super.toString();
  }

  @Override
  public FlashPLPTimerView.FlashPLPTimerViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every call returns a new empty holder for the row.
    return new FlashPLPTimerView.FlashPLPTimerViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FlashPLPTimerView.FlashPLPTimerViewHolder object, final int position) {
    // Catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FlashPLPTimerView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Passing null removes the callback, and equals then treats this model as different from one
   * that has it.
   */
  public FlashPLPTimerView_ onBind(
      OnModelBoundListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FlashPLPTimerView.FlashPLPTimerViewHolder holder,
      final int position) {
    // The bound listener runs before the check, so a listener that alters this model during bind
    // is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FlashPLPTimerView_ onUnbind(
      OnModelUnboundListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  /**
   * Returns the model to its empty state: all four callbacks and the timer become null before the
   * superclass resets its own state.
   */
  @Override
  public FlashPLPTimerView_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Cleared through the superclass setters, so no onMutation call is made.
    super.setFsTransformTimer(null);
    super.reset();
    return this;
  }

  /**
   * Like hide, show and the id overloads, this passes the value to the superclass and narrows the
   * return type, so chained calls keep access to the timer and callback setters.
   */
  @Override
  public FlashPLPTimerView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlashPLPTimerView_ show() {
    super.show();
    return this;
  }

  @Override
  public FlashPLPTimerView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(FlashPLPTimerView.FlashPLPTimerViewHolder holder) {
    // The superclass unbinds first; the listener runs after.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, FlashPLPTimerView.FlashPLPTimerViewHolder holder) {
    // The listener is told before the superclass handles the same visibility event.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FlashPLPTimerView.FlashPLPTimerViewHolder holder) {
    // Same order as onVisibilityChanged: the callback sees the new state before the superclass
    // handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FlashPLPTimerView_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Replacing a set callback with another non-null one leaves equals and hashCode unchanged,
   * though onMutation is still called.
   */
  public FlashPLPTimerView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Setting this callback lets onVisibilityStateChanged pass each state change to it.
   */
  public FlashPLPTimerView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPTimerView_, FlashPLPTimerView.FlashPLPTimerViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FlashPLPTimerView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public FSTransformTimer fsTransformTimer() {
    // Reads the timer without calling onMutation.
    return super.getFsTransformTimer();
  }

  public FlashPLPTimerView_ fsTransformTimer(FSTransformTimer fsTransformTimer) {
    // onMutation runs before the write, so validation can notice a timer changed after addTo;
    // reset bypasses this by calling the superclass setter.
    onMutation();
    super.setFsTransformTimer(fsTransformTimer);
    return this;
  }
}
