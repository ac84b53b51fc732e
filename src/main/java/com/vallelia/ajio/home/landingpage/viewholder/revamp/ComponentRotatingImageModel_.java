/*
 * Adds chainable configuration and lifecycle hooks to ComponentRotatingImageModel so it can be
 * built inside an EpoxyController. Setters call onMutation, then store page details, the click or
 * analytics listener, or one of four lifecycle listeners. addTo registers the model and records
 * its state, and handlePreBind and handlePostBind compare against that record around binding.
 * Unbind and visibility callbacks go to the superclass and to any matching listener. Equality, and
 * so Epoxy's diffing, uses data fields by value and lifecycle listeners only by whether they are
 * set.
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
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

/**
 * No constructor is declared, so Java supplies a no-argument one that calls the no-argument
 * constructor of ComponentRotatingImageModel.
 */
public class ComponentRotatingImageModel_ extends ComponentRotatingImageModel
    implements GeneratedModel<ComponentRotatingImageModel.ViewHolder>, ComponentRotatingImageModelBuilder {
  /**
   * Each listener is optional; a null field skips its callback, and reset clears all four.
   */
  public OnModelBoundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onBindListener;
  public OnModelUnboundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onUnbindListener;
  public OnModelVisibilityStateChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the recorded state is the one the model was added with; the
    // pre-bind and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ComponentRotatingImageModel_)) return false;
    // The superclass decides on its own state first; the fields below are compared only when it
    // agrees.
    if (!super.equals(o)) return false;
    ComponentRotatingImageModel_ that = (ComponentRotatingImageModel_) o;
    // Only whether each listener is set matters here, so replacing a listener with a different
    // non-null one leaves two models equal and Epoxy sees no change.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // pageDetails and both listeners use equals, with matching nulls counting as equal; no Context
    // is compared in this model.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
      return false;
    }
    if (getOnGAEventHandlerListener() != null ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener()) : that.getOnGAEventHandlerListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field. Example: with super hash h and all seven fields null, the
    // result is h times 31 to the seventh power, wrapped to int; setting only onUnbindListener
    // adds 1 at the second step, giving (31 times 31h + 1) times 31 to the fifth.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves the lifecycle listeners out and appends the base-class text after the closing brace.
    return "ComponentRotatingImageModel_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", onGAEventHandlerListener=" + getOnGAEventHandlerListener() +
        "}" + super.toString();
  }

  @Override
  public ComponentRotatingImageModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    // onMutation comes before the store so Epoxy can flag a change to a model already added to a
    // controller.
    onMutation();
    // The click listener is kept by the superclass, so it is set through its setter rather than a
    // field here.
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  @Override
  public ComponentRotatingImageModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored; a new holder is made with no arguments.
    return new ComponentRotatingImageModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentRotatingImageModel.ViewHolder object, int position) {
    if (onBindListener != null) {
      // The listener runs ahead of the check, so a change it makes to the model is reported with
      // the during-bind message.
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ComponentRotatingImageModel.ViewHolder object, final int position) {
    // Reports setters called between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ComponentRotatingImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ onBind(
      OnModelBoundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ onUnbind(
      OnModelUnboundListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ reset() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    super.reset();
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ComponentRotatingImageModel.ViewHolder object) {
    // Superclass unbind work happens before the listener is told.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * Read-only accessors that do not call onMutation.
   */
  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComponentRotatingImageModel.ViewHolder object) {
    // The listener hears the event first, then the superclass handles it; onVisibilityStateChanged
    // below keeps the same order.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,   percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ComponentRotatingImageModel.ViewHolder object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public ComponentRotatingImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChanged;
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentRotatingImageModel_, ComponentRotatingImageModel.ViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and only narrow the return type so chaining
    // continues on ComponentRotatingImageModel_.
    super.id(id);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ComponentRotatingImageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
