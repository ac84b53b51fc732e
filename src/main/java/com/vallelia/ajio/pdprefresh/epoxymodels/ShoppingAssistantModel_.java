/*
 * Wraps ShoppingAssistantModel so an Epoxy controller can add it with chainable configuration and
 * optional lifecycle callbacks. Four listener fields hold the bound, unbound, visibility and
 * visibility-state callbacks. Their setters call onMutation before storing, and each lifecycle
 * override forwards to its listener only when that listener is non-null. handlePreBind and
 * handlePostBind check that the model's state has not changed since addTo, so the model must be
 * fully configured before it is added. equals and hashCode add to the parent's comparison only
 * whether each listener is set, not which instance it is.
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
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.ShoppingAssistantHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Overrides of the parent's fluent setters return this concrete type, so chained calls keep access
 * to every setter declared here.
 */
public class ShoppingAssistantModel_ extends ShoppingAssistantModel implements GeneratedModel<ShoppingAssistantHolder>, ShoppingAssistantModelBuilder {
  /**
   * Called from handlePostBind once the holder is bound, and null means no callback. Only whether
   * it is set, not its identity, counts in equals and hashCode.
   */
  public OnModelBoundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> boundListener;

  /**
   * Called from unbind after the parent has finished unbinding the holder.
   */
  public OnModelUnboundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> unboundListener;

  /**
   * Receives visibility-state changes before the parent handles them.
   */
  public OnModelVisibilityStateChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> visibilityStateChangedListener;

  /**
   * Receives visible-size and percentage updates before the parent handles them.
   */
  public OnModelVisibilityChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> visibilityChangedListener;

  /**
   * Both collaborators go straight to the parent and nothing else is set, so all four listeners
   * start as null.
   */
  public ShoppingAssistantModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") OnProductClickListener onProductClickListener) {
    super(pdpInfoProvider, onProductClickListener);
  }

  /**
   * The parent adds the model first. addWithDebugValidation then lets Epoxy record the state that
   * the pre-bind and post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Swapping one non-null listener for another leaves two models equal, so building a new lambda
   * on each pass does not by itself count as a change. Example: a model with boundListener set
   * never equals one without it, whatever the parent fields hold.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShoppingAssistantModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShoppingAssistantModel_ that = (ShoppingAssistantModel_) o;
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
    return true;
  }

  /**
   * Adds a 1 or 0 for each listener, in the same order that equals checks them, so equal models
   * get equal hashes. Example: a parent hash h with only boundListener set gives (31*h + 1) *
   * 29791, because three more multiplications by 31 follow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * The braces are empty because this class holds no data fields of its own. The parent's text
   * follows them.
   */
  @Override
  public String toString() {
    return "ShoppingAssistantModel_{"
        + "}"
        + super.toString();
  }

  /**
   * The listener runs before the check, so a listener that changes the model is reported with the
   * during-bind message.
   */
  @Override
  public void handlePostBind(final ShoppingAssistantHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Fails with the given message when the model's state differs from what was recorded at addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShoppingAssistantHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ShoppingAssistantModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * onMutation runs before the assignment, so Epoxy can reject the change if the model has already
   * been added.
   */
  @Override
  public ShoppingAssistantModel_ onBind(
      OnModelBoundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ShoppingAssistantModel_ onUnbind(
      OnModelUnboundListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  /**
   * The listeners are cleared before the parent's reset, so the model returns to the state of a
   * newly built instance.
   */
  @Override
  public ShoppingAssistantModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public ShoppingAssistantModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingAssistantModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The parent unbinds first, so the listener sees the holder after the parent's cleanup.
   */
  @Override
  public void unbind(ShoppingAssistantHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener, if there is one, hears the change before the parent's own handling runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShoppingAssistantHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShoppingAssistantHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShoppingAssistantModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ShoppingAssistantModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShoppingAssistantModel_, ShoppingAssistantHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Each id overload only forwards to the parent and narrows the return type for chaining.
   */
  @Override
  public ShoppingAssistantModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ShoppingAssistantModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
