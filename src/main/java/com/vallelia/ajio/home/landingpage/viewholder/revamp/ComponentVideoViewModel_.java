/*
 * Wraps ComponentVideoViewModel as a chainable Epoxy model. Each setter calls onMutation, stores
 * its value and returns the same instance, so a controller can configure the model in one
 * expression. Four optional Epoxy listeners are kept here and invoked around the parent's bind,
 * unbind and visibility hooks. equals and hashCode cover the page details, the two listeners held
 * by the parent, and only the presence of the four Epoxy listeners; Epoxy's diffing uses these to
 * decide whether a view must rebind. All setters belong before addTo, because addTo records the
 * model's state and both bind hooks check that it has not changed since.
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

/**
 * Epoxy model subclass of ComponentVideoViewModel with builder setters and listener hooks.
 *
 * @see ComponentVideoViewModel
 * @see ComponentVideoViewModelBuilder
 */
public class ComponentVideoViewModel_ extends ComponentVideoViewModel implements GeneratedModel<ComponentVideoViewModel.ViewHolder>, ComponentVideoViewModelBuilder {
  /**
   * Invoked by handlePostBind after every bind with the holder and adapter position; null means no
   * callback.
   */
  public OnModelBoundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> onBindListener_epoxyGeneratedModel;

  /**
   * Invoked by unbind once the parent has finished releasing the holder.
   */
  public OnModelUnboundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;

  /**
   * Invoked by onVisibilityStateChanged ahead of the parent's handler.
   */
  public OnModelVisibilityStateChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Invoked by onVisibilityChanged with the visible percentages and pixel sizes, ahead of the
   * parent's handler.
   */
  public OnModelVisibilityChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * causeId is passed unchanged to the parent constructor.
   */
  public ComponentVideoViewModel_(@NotNull String causeId) {
    super(causeId);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state just after it joins the controller. handlePreBind and
    // handlePostBind later compare against this record, so any setter call after this point is
    // reported.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The subclass check means a plain ComponentVideoViewModel is never equal to this class, even
    // with the same fields.
    if (!(o instanceof ComponentVideoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ComponentVideoViewModel_ that = (ComponentVideoViewModel_) o;
    // Listeners are compared only as null versus non-null. Two models holding different lambdas
    // therefore count as equal, and a rebuilt list does not rebind just because new listener
    // objects were created.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // pageDetails uses its own equals, so a changed value makes the models differ and the view
    // rebinds.
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    // Unlike the four Epoxy listeners, these two use full equals, so passing a new listener
    // instance on every build makes the models unequal.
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
    // Mirrors equals field for field so that equal models hash alike. Each step multiplies the
    // running value by 31, wrapping on int overflow, and adds the field's part.
    int _result = super.hashCode();
    // Presence contributes only 0 or 1. Any non-null bind listener adds exactly 1 here, whichever
    // listener it is.
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (pageDetails != null ? pageDetails.hashCode() : 0);
    _result = 31 * _result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ComponentVideoViewModel_{");
    sb.append("pageDetails=").append(pageDetails);
    sb.append(", componentClickListener=").append(getComponentClickListener());
    sb.append(", onGAEventHandlerListener=").append(getOnGAEventHandlerListener());
    sb.append("}");
    // The parent's text is appended after the closing brace, following this class's fields.
    sb.append(super.toString());
    return sb.toString();
  }

  @Override
  public void unbind(ComponentVideoViewModel.ViewHolder holder) {
    // Parent cleanup runs first, so the listener sees the holder after the parent's unbind work.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ComponentVideoViewModel_ pageDetails(NewPageDetails pageDetails) {
    // onMutation runs before the assignment, so a change to a model that was already added is
    // rejected before any field is touched.
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading cannot change state.
   */
  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public ComponentVideoViewModel_ componentClickListener(
      OnComponentClickListener componentClickListener) {
    onMutation();
    // This value lives in the parent and is reached through its setter, whereas pageDetails is
    // written directly.
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public ComponentVideoViewModel_ onGAEventHandlerListener(
      OnGAEventHandlerListener onGAEventHandlerListener) {
    onMutation();
    super.setOnGAEventHandlerListener(onGAEventHandlerListener);
    return this;
  }

  public OnGAEventHandlerListener onGAEventHandlerListener() {
    return super.getOnGAEventHandlerListener();
  }

  @Override
  public ComponentVideoViewModel_ onBind(
      OnModelBoundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener) {
    // Setting a listener counts as a mutation like any other field: going from null to non-null
    // changes both equals and hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentVideoViewModel_ onUnbind(
      OnModelUnboundListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentVideoViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentVideoViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ComponentVideoViewModel_, ComponentVideoViewModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentVideoViewModel_ layout(@LayoutRes int arg0) {
    // Delegates to EpoxyModel and returns this with the narrower type, so chains stay on this
    // class.
    super.layout(arg0);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(long id) {
    // Each id overload forwards its arguments to EpoxyModel, which reduces them to the model's
    // single id, and then returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(@Nullable CharSequence key, long arg1) {
    super.id(key, arg1);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ show(boolean show) {
    // show, show() and hide only forward the visibility flag to EpoxyModel and return this.
    super.show(show);
    return this;
  }

  @Override
  public ComponentVideoViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ComponentVideoViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ComponentVideoViewModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; the holder starts empty and is attached to its view by Epoxy
    // after creation.
    return new ComponentVideoViewModel.ViewHolder();
  }

  @Override
  public void handlePostBind(final ComponentVideoViewModel.ViewHolder holder, final int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that changes the model is caught by the
      // validation on the next line.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ComponentVideoViewModel.ViewHolder object,
      final int position) {
    // Runs before binding and catches setter calls made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ComponentVideoViewModel.ViewHolder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // This listener fires before the parent's own visibility handling for the same event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ComponentVideoViewModel.ViewHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ComponentVideoViewModel_ reset() {
    // Clears the four Epoxy listeners, the page details and the parent's two listeners, then lets
    // super.reset() clear EpoxyModel's state, and returns this so the model can be configured
    // again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    pageDetails = null;
    super.setComponentClickListener(null);
    super.setOnGAEventHandlerListener(null);
    super.reset();
    return this;
  }
}
