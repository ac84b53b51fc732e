/*
 * Turns the order-card model into a chainable Epoxy model that carries page details, a context, a
 * click listener and optional lifecycle listeners, and implements OrderCardModelBuilder. Each
 * setter calls onMutation before writing. addTo stores the model's hash, and both bind hooks
 * recheck it, so any change between adding and binding, or during the bind listener, is reported.
 * Binding, unbinding and visibility events reach the registered listeners as well as the base
 * class.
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

public class OrderCardModel_ extends com.vallelia.ajio.home.landingpage.viewholder.revamp.OrderCardModel implements GeneratedModel<OrderCardModel.ViewHolder>, OrderCardModelBuilder {
  /**
   * Optional after-bind callback. Only whether it is set counts toward equality and hashing, not
   * which instance is set.
   */
  public OnModelBoundListener<OrderCardModel_, OrderCardModel.ViewHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OrderCardModel_, OrderCardModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderCardModel_)) return false;
    if (!super.equals(o)) return false;
    OrderCardModel_ that = (OrderCardModel_) o;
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
    // Uses the listener's own equals. A newly created listener of a class without an equals method
    // makes otherwise identical models unequal.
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
    return "OrderCardModel_{" +
        "pageDetails=" + pageDetails +
        ", componentClickListener=" + getComponentClickListener() +
        ", context=" + context +
        "}" + super.toString();
  }

  /**
   * Calls onMutation before storing through the parent setter, so a change after the model is
   * added can be rejected.
   */
  public OrderCardModel_ componentClickListener(OnComponentClickListener componentClickListener) {
    onMutation();
    super.setComponentClickListener(componentClickListener);
    return this;
  }

  public OrderCardModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  public OrderCardModel.ViewHolder createNewHolder(ViewParent parent) {
    return new OrderCardModel.ViewHolder();
  }

  @Override
  public void handlePostBind(OrderCardModel.ViewHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OrderCardModel.ViewHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCardModel_ hide() {
    super.hide();
    return this;
  }

  public OrderCardModel_ onBind(
      OnModelBoundListener<OrderCardModel_, OrderCardModel.ViewHolder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  public OrderCardModel_ onUnbind(
      OnModelUnboundListener<OrderCardModel_, OrderCardModel.ViewHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  public OrderCardModel_ pageDetails(NewPageDetails pageDetails) {
    onMutation();
    this.pageDetails = pageDetails;
    return this;
  }

  @Override
  public OrderCardModel_ reset() {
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
  public OrderCardModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderCardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCardModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(OrderCardModel.ViewHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public OrderCardModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public OrderCardModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCardModel_, OrderCardModel.ViewHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public OnComponentClickListener componentClickListener() {
    return super.getComponentClickListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderCardModel.ViewHolder holder) {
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
  public void onVisibilityStateChanged(int visibilityState, OrderCardModel.ViewHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public OrderCardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderCardModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderCardModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderCardModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCardModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OrderCardModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
