/*
 * Wraps the closet widget model for Epoxy. It adds optional bind, unbind and visibility listeners
 * and a setter for the isClosetDataComplete flag, and each setter returns the model so calls can
 * be chained. Every setter calls onMutation before writing, so Epoxy refuses changes once the
 * model has been added to a controller. equals and hashCode combine the parent's values with the
 * flag and with whether each listener is set. Epoxy uses these to decide whether to rebind. The
 * pre-bind and post-bind hooks check that the state recorded in addTo still holds, so the model
 * must stay unchanged from being added until binding ends.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;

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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

import org.jetbrains.annotations.NotNull;

public class ClosetModel_ extends ClosetModel
    implements GeneratedModel<ClosetWidgetVH>, ClosetModelBuilder {
  /**
   * Called after each bind with the model, the holder and the adapter position, and set through
   * onBind.
   */
  public OnModelBoundListener<ClosetModel_, ClosetWidgetVH> boundListener;

  /**
   * Called after the parent's unbind has run, and set through onUnbind.
   */
  public OnModelUnboundListener<ClosetModel_, ClosetWidgetVH> unboundListener;

  public OnModelVisibilityStateChangedListener<ClosetModel_, ClosetWidgetVH> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ClosetModel_, ClosetWidgetVH> visibilityChangedListener;

  /**
   * Passes the page details, context and optional click listener straight to the parent; all four
   * listener fields start null.
   */
  public ClosetModel_(@NotNull(exception = Exception.class,value = "") NewPageDetails model,
      @NotNull(exception = Exception.class,value = "") Context context,
      @org.jetbrains.annotations.Nullable("") OnComponentClickListener clickListener) {
    super(model, context, clickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after the parent has added it, so the later pre-bind and post-bind
    // checks can detect any change made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClosetModel_)) return false;
    // Parent state is compared first, and only then the fields this class adds.
    if (!super.equals(o)) return false;
    ClosetModel_ that = (ClosetModel_) o;
    // Listeners are compared only by whether they are set. Replacing one listener with another
    // non-null one, such as a fresh lambda on each build, leaves the models equal and does not
    // force a rebind.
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
    if (isClosetDataComplete != that.isClosetDataComplete) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 if set and 0 if not. With no listeners and the flag
    // true, a parent hash h becomes h·31^5 + 1, wrapping on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (isClosetDataComplete ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClosetModel_{"
        + "isClosetDataComplete=" + isClosetDataComplete
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final ClosetWidgetVH object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during bind makes this
    // check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ClosetWidgetVH object,
      final int position) {
    // Fails if the model was changed after addTo and before binding began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ClosetModel_ hide() {
    super.hide();
    return this;
  }

  public boolean isClosetDataComplete() {
    return isClosetDataComplete;
  }

  @Override
  public ClosetModel_ isClosetDataComplete(boolean isClosetDataComplete) {
    // The mutability check runs before the write, so a model already locked into a controller is
    // refused and the flag is left as it was.
    onMutation();
    this.isClosetDataComplete = isClosetDataComplete;
    return this;
  }

  @Override
  public ClosetModel_ onBind(
      OnModelBoundListener<ClosetModel_, ClosetWidgetVH> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ClosetModel_ onUnbind(
      OnModelUnboundListener<ClosetModel_, ClosetWidgetVH> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ClosetModel_ reset() {
    // Returns the listeners and the flag to null and false before the parent resets its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    isClosetDataComplete = false;
    super.reset();
    return this;
  }

  @Override
  public ClosetModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ClosetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ClosetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ClosetModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ClosetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClosetModel_, ClosetWidgetVH> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ClosetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClosetModel_, ClosetWidgetVH> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * The id overloads only forward to Epoxy and narrow the return type to ClosetModel_, so a chain
   * can continue with this class's setters.
   */
  @Override
  public ClosetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClosetModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClosetModel_ id(long id1, long id22) {
    super.id(id1, id22);
    return this;
  }

  @Override
  public ClosetModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClosetModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ClosetModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public void unbind(ClosetWidgetVH object) {
    // The parent's unbind runs first, and the listener is told afterwards.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClosetWidgetVH object) {
    // Unlike unbind, the listener hears about the change before the parent handles it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClosetWidgetVH object) {
    // The visibility state integer reaches the listener unchanged, before the parent sees it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
