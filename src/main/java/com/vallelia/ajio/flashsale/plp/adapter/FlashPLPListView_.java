/*
 * Epoxy model for one flash sale product tile, built with its listener and then filled through
 * chainable setters. A controller adds it with addTo, and after that the model must not change.
 * Each setter calls onMutation first, and handlePreBind and handlePostBind check that nothing
 * changed since it was added, so edits after adding or during binding are caught. equals and
 * hashCode decide whether a re-added model counts as changed, so they must cover the same fields.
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
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo;
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener;

/**
 * Model for one flash sale product tile. It carries flashPLPProductInfo and the listener it was made with, plus typed bind,
 * unbind and visibility callbacks. Chainable methods return this same instance.
 */
public class FlashPLPListView_ extends FlashPLPListView
    implements GeneratedModel<FlashPLPListView.FlashPLPListViewHolder>, FlashPLPListViewBuilder {
  /**
   * Runs after each bind in handlePostBind; null means no callback. The three callbacks below work
   * the same way for unbind and visibility events.
   */
  public OnModelBoundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> boundListener;

  public OnModelUnboundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> visibilityChangedListener;

  /**
   * The listener is fixed here: this class has a getter for it but no setter, and reset leaves it
   * in place.
   */
  public FlashPLPListView_(FlashPLPListener flashPLPListener) {
    super(flashPLPListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent's addTo runs first; the validation then lets the bind checks spot changes made
    // after the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FlashPLPListView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FlashPLPListView_ that = (FlashPLPListView_) o;
    // Callbacks count only as set or unset, so swapping one set lambda for another does not by
    // itself make two models differ.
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
    // Product info and listener are compared with their own equals; two nulls match, and one null
    // against one value does not.
    if (getFlashPLPProductInfo() != null ? !getFlashPLPProductInfo().equals(that.getFlashPLPProductInfo()) : that.getFlashPLPProductInfo() != null) {
      return false;
    }
    if (getFlashPLPListener() != null ? !getFlashPLPListener().equals(that.getFlashPLPListener()) : that.getFlashPLPListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals. Each set callback adds 1 before the next multiply by 31; a
    // null attribute adds 0.
    int result = super.hashCode();
    // Example with a parent hash of 0, only boundListener set and both attributes null: 1, then
    // 31, 961, 29791, 923521, and finally 28629151.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getFlashPLPProductInfo() != null ? getFlashPLPProductInfo().hashCode() : 0);
    result = 31 * result + (getFlashPLPListener() != null ? getFlashPLPListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This model's two attributes come first, then the parent's own string is appended after the
    // closing brace.
    return "FlashPLPListView_{"
        + "flashPLPProductInfo=" + getFlashPLPProductInfo() + ", "
        + "flashPLPListener=" + getFlashPLPListener()
        + "}"
        + super.toString();
  }

  @Override
  public FlashPLPListView.FlashPLPListViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; the holder starts empty and gets its views when Epoxy binds it.
    return new FlashPLPListView.FlashPLPListViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FlashPLPListView.FlashPLPListViewHolder object, final int position) {
    // Fails with this message if the model's state differs from what it was when added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FlashPLPListView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FlashPLPListView_ onBind(
      OnModelBoundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener) {
    // onMutation runs before the field is stored, so a change to a model already added is caught
    // before it takes effect.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FlashPLPListView.FlashPLPListViewHolder holder,
      final int position) {
    // The callback runs after the parent has bound the holder; the check that follows catches a
    // callback that changed the model.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FlashPLPListView_ onUnbind(
      OnModelUnboundListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public FlashPLPListView_ reset() {
    // All four callbacks and the product info are cleared, and then the parent resets its own
    // state; the constructor's listener is kept.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setFlashPLPProductInfo(null);
    super.reset();
    return this;
  }

  @Override
  public FlashPLPListView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlashPLPListView_ show() {
    super.show();
    return this;
  }

  @Override
  public FlashPLPListView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(FlashPLPListView.FlashPLPListViewHolder holder) {
    // The unbound callback sees the holder after the parent has unbound it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, FlashPLPListView.FlashPLPListViewHolder holder) {
    // The callback is told first, then the parent's own handling runs; the state change below
    // keeps the same order.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FlashPLPListView.FlashPLPListViewHolder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FlashPLPListView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FlashPLPListView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPListView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPListView_, FlashPLPListView.FlashPLPListViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPListView_ id(long id) {
    // Each id overload passes its arguments to the parent unchanged and returns this model, so
    // calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public FlashPLPListView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlashPLPListView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FlashPLPListView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlashPLPListView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FlashPLPListView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Plain read with no onMutation, so it can be called at any time, even after the model has been
   * added.
   */
  public FlashPLPTransformProductInfo flashPLPProductInfo() {
    return super.getFlashPLPProductInfo();
  }

  @Override
  public FlashPLPListView_ flashPLPProductInfo(FlashPLPTransformProductInfo flashPLPProductInfo) {
    // Marks the change before storing, as the callback setters do; after adding, this is what
    // catches a late edit.
    onMutation();
    super.setFlashPLPProductInfo(flashPLPProductInfo);
    return this;
  }

  public FlashPLPListener flashPLPListener() {
    return super.getFlashPLPListener();
  }
}
