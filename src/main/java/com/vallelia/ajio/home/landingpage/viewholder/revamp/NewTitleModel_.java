/*
 * Wraps the title-row model as a chainable Epoxy model that holds page details, a context, a click
 * listener and four optional lifecycle listeners. Each setter calls onMutation first, so Epoxy can
 * reject changes made after the model was added to a controller. addTo stores the model's hash
 * when it is added. handlePreBind and handlePostBind later compare against that stored hash, so
 * equals and hashCode must cover the state that binding depends on. Bind, unbind and visibility
 * events go to the optional listeners as well as to the base class.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;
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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public class NewTitleModel_ extends com.vallelia.ajio.home.landingpage.viewholder.revamp.NewTitleModel implements GeneratedModel<NewTitleModel.ViewHolder>, NewTitleModelBuilder {
  /**
   * Optional callback run after each bind. equals and hashCode only check whether it is set, so
   * swapping one non-null listener for another does not make Epoxy treat the model as changed.
   */
  public OnModelBoundListener<NewTitleModel_, ViewHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<NewTitleModel_, ViewHolder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<NewTitleModel_, ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<NewTitleModel_, ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewTitleModel_)) return false;
    if (!super.equals(o)) return false;
    NewTitleModel_ that = (NewTitleModel_) o;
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
    if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
      return false;
    }
    // The click listener is compared with its own equals. Two separate listener instances whose
    // class does not define equals therefore make the models unequal and force a rebind.
    if ((getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
    result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewTitleModel_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", context=" + context +
        "}" + super.toString();
  }

  /**
   * Each setter calls onMutation before writing and returns this so calls can be chained.
   */
  public NewTitleModel_ componentClickListener(OnComponentClickListener componentClickListener) {
    onMutation();
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public NewTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  public ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(ViewHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NewTitleModel_ hide() {
    super.hide();
    return this;
  }

  public NewTitleModel_ onBind(
      OnModelBoundListener<NewTitleModel_, ViewHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  public NewTitleModel_ onUnbind(
      OnModelUnboundListener<NewTitleModel_, ViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  public NewTitleModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public NewTitleModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.pageDetails = null;
    super.setComponentClickListener(null);
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public NewTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public NewTitleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewTitleModel_, ViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NewTitleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewTitleModel_, ViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Getter named to match the builder setter; it reads through the parent getter.
   */
  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public Context context() {
    return context;
  }

  public NewPageDetails pageDetails() {
    return pageDetails;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NewTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewTitleModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewTitleModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewTitleModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public NewTitleModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
