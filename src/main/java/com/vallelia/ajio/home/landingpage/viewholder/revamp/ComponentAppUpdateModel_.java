/*
 * Adapts the app update component model for Epoxy by adding optional bind, unbind and visibility
 * listeners and by exposing the update status. The status lives in the parent and is reached only
 * through getAppUpdateStatus and setAppUpdateStatus. Setters call onMutation before writing, so a
 * model already added to a controller cannot be changed. The status and whether each listener is
 * set join the parent's state in equals and hashCode. The pre-bind and post-bind hooks compare
 * against the state recorded in addTo, so the model must stay unchanged until binding ends.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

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
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener;

public class ComponentAppUpdateModel_ extends ComponentAppUpdateModel
    implements GeneratedModel<AppUpdateVH>, ComponentAppUpdateModelBuilder {
  public OnModelBoundListener<ComponentAppUpdateModel_, AppUpdateVH> boundListener;

  public OnModelUnboundListener<ComponentAppUpdateModel_, AppUpdateVH> unboundListener;

  public OnModelVisibilityStateChangedListener<ComponentAppUpdateModel_, AppUpdateVH> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ComponentAppUpdateModel_, AppUpdateVH> visibilityChangedListener;

  /**
   * Takes only the click listener, which may be null, and the four listener fields start null.
   */
  public ComponentAppUpdateModel_(
      @org.jetbrains.annotations.Nullable("") AppSoftUpdateClickListener clickListener) {
    super(clickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after the parent has added the model, so later changes can be detected at
    // bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ComponentAppUpdateModel_)) return false;
    if (!super.equals(o)) return false;
    ComponentAppUpdateModel_ that = (ComponentAppUpdateModel_) o;
    // Listeners count only by whether they are set, so swapping one non-null listener for another
    // leaves the models equal.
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
    // The status is compared by value, so two models that differ only in status count as changed
    // and the view is rebound.
    if (getAppUpdateStatus() != that.getAppUpdateStatus()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The status is added as its raw value rather than as 0 or 1. With no listeners, a parent hash
    // h and status 2, the result is h·31^5 + 2, wrapping on int overflow.
    result = 31 * result + getAppUpdateStatus();
    return result;
  }

  @Override
  public String toString() {
    return "ComponentAppUpdateModel_{"
        + "appUpdateStatus=" + getAppUpdateStatus()
        + "}"
        + super.toString();
  }

  @Override
  public ComponentAppUpdateModel_ appUpdateStatus(int appUpdateStatus) {
    // The mutability check comes before the parent's setter, so a locked model is refused before
    // the status changes.
    onMutation();
    super.setAppUpdateStatus(appUpdateStatus);
    return this;
  }

  @Override
  public void handlePostBind(final AppUpdateVH object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during bind makes this
    // check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AppUpdateVH object,
      final int position) {
    // Fails if the model was changed between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ComponentAppUpdateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ onBind(
      OnModelBoundListener<ComponentAppUpdateModel_, AppUpdateVH> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ onUnbind(
      OnModelUnboundListener<ComponentAppUpdateModel_, AppUpdateVH> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Sets the status back to 0 along with clearing the listeners, before the parent resets its
    // own state.
    super.setAppUpdateStatus(0);
    super.reset();
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentAppUpdateModel_, AppUpdateVH> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentAppUpdateModel_, AppUpdateVH> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * The id overloads only forward to Epoxy and narrow the return type, so a chain can reach
   * appUpdateStatus.
   */
  @Override
  public ComponentAppUpdateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ id(long id1, long id22) {
    super.id(id1, id22);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ id(@Nullable CharSequence key, @Nullable CharSequence... key22) {
    super.id(key, key22);
    return this;
  }

  @Override
  public ComponentAppUpdateModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public void unbind(AppUpdateVH object) {
    // The parent's unbind runs first, and the listener is told afterwards.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Reads the status under the builder setter's name. Having no parameter keeps it apart from
   * appUpdateStatus(int).
   */
  public int appUpdateStatus() {
    return super.getAppUpdateStatus();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AppUpdateVH object) {
    // The listener hears about the change before the parent handles it, the reverse of unbind.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AppUpdateVH object) {
    // The visibility state integer reaches the listener unchanged, before the parent sees it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
