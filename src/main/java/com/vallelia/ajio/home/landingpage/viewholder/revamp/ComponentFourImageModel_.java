/*
 * Presents a four-image landing-page component as an Epoxy model that carries page details, a
 * click listener and an analytics listener, plus optional bind, unbind and visibility callbacks.
 * Fluent setters store values after calling onMutation, and addTo hands the model to a controller
 * before recording its state with addWithDebugValidation. Binding is bracketed by handlePreBind
 * and handlePostBind, which both compare the current state with that record, and the bound
 * callback runs before the second check. equals and hashCode define which differences make Epoxy
 * treat a rebuilt model as changed.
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

import org.jetbrains.annotations.NotNull;

public class ComponentFourImageModel_ extends ComponentFourImageModel
    implements GeneratedModel<ComponentFourImageModel.ViewHolder>, ComponentFourImageModelBuilder {
  /**
   * Invoked from handlePostBind once binding is complete, given this model, the holder and its
   * position.
   */
  public OnModelBoundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> boundListener;

  /**
   * Invoked at the end of unbind; if left null, nothing extra happens.
   */
  public OnModelUnboundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> unboundListener;

  /**
   * Gets each integer visibility state ahead of the base class.
   */
  public OnModelVisibilityStateChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> visibilityStateChangedListener;

  /**
   * Gets the visible height and width, as percentages and as pixels, ahead of the base class.
   */
  public OnModelVisibilityChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records the model's state once the model belongs to the
    // controller, and the bind-time validation later compares against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ComponentFourImageModel_)) {
      return false;
    }
    // Base-class state is checked first; a mismatch there returns false without comparing anything
    // below.
    if (!super.equals(o)) {
      return false;
    }
    ComponentFourImageModel_ that = (ComponentFourImageModel_) o;
    // Model listeners are compared only by whether they are set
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
    // Details are compared by value through their equals; two nulls match.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    // These two listeners are held by the base class and read through its getters. They are
    // compared by equals, so fresh listener instances on every build count as a change unless
    // their class defines equality.
    if (getComponentClickListener() != null
        ? !getComponentClickListener().equals(that.getComponentClickListener())
        : that.getComponentClickListener() != null) {
      return false;
    }
    if (getOnGAEventHandlerListener() != null
        ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener())
        : that.getOnGAEventHandlerListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only the presence of the four callbacks counts, matching equals. With a base hash of 0 and
    // only unboundListener set, the next line gives 1, and the five later multiplications give
    // 31^5 = 28629151.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the component properties in braces, followed by the base class's text.
    return "ComponentFourImageModel_{"
        + "pageDetails=" + pageDetails
        + ", componentClickListener=" + getComponentClickListener()
        + ", onGAEventHandlerListener=" + getOnGAEventHandlerListener()
        + "}"
        + super.toString();
  }

  @Override
  public ComponentFourImageModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    // Calling onMutation before delegating to the base setter lets Epoxy's debug checks flag a
    // listener set after the model was added.
    onMutation();
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public ComponentFourImageModel_(@NotNull(
      exception = Exception.class,
      value = ""
  ) String props) {
    // Passes props unchanged to the superclass constructor.
    super(props);
  }

  @Override
  public ComponentFourImageModel.ViewHolder createNewHolder(ViewParent parent) {
    // Ignores the parent view and creates a new holder each time.
    return new ComponentFourImageModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentFourImageModel.ViewHolder object, int position) {
    // Because the callback runs before validation, any change it makes to the model during the
    // bind is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ComponentFourImageModel.ViewHolder object,
      int position) {
    // Reports, with the given message, a model that changed after it was added but before binding
    // began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ComponentFourImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentFourImageModel_ onBind(
      OnModelBoundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ComponentFourImageModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  @Override
  public ComponentFourImageModel_ onUnbind(
      OnModelUnboundListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ComponentFourImageModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public ComponentFourImageModel_ reset() {
    // Nulls the four callbacks and the three properties, setting the two listeners through the
    // base-class setters, then lets the base class reset the rest.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    super.reset();
    return this;
  }

  @Override
  public ComponentFourImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ComponentFourImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentFourImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(ComponentFourImageModel.ViewHolder holder) {
    // The base class unbinds before the callback is told, so the callback runs last.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Getter for the click listener kept in the base class; reading it causes no mutation check.
   */
  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComponentFourImageModel.ViewHolder holder) {
    // For each size change, the listener runs first and the base class second.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ComponentFourImageModel.ViewHolder holder) {
    if (visibilityStateChangedListener != null) {
      // The order is the same as above: callback, then base class.
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * May return null if never set or after reset.
   */
  public NewPageDetails pageDetails() {
    return this.pageDetails;
  }

  @Override
  public ComponentFourImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ComponentFourImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ComponentFourImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentFourImageModel_, ComponentFourImageModel.ViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * The id overloads pass their keys to the base class and return this model typed as
   * ComponentFourImageModel_, so builder chains keep working.
   */
  @Override
  public ComponentFourImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ComponentFourImageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ComponentFourImageModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ComponentFourImageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentFourImageModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ComponentFourImageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
