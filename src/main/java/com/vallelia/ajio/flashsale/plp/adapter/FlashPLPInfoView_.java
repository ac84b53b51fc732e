/*
 * Wraps FlashPLPInfoView as an Epoxy model holding sale info, a FlashPLPListener and four optional
 * lifecycle listeners. Each setter calls onMutation before storing, addTo records state, and
 * handlePreBind and handlePostBind recheck it, so changes after the model was added are detected.
 * equals and hashCode drive Epoxy's diffing: sale info and the FlashPLPListener are compared by
 * value, while the four lifecycle listeners count only by presence. Each lifecycle listener fires
 * from its matching callback, next to the superclass hook.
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
import com.vallelia.ajio.flashsale.model.transform.FSSaleTransformInfo;
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener;

public class FlashPLPInfoView_ extends FlashPLPInfoView
    implements GeneratedModel<FlashPLPInfoView.FlashPLPInfoViewHolder>, FlashPLPInfoViewBuilder {
  public OnModelBoundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> boundListener;

  public OnModelUnboundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records state right after adding; the pre-bind and post-bind checks compare hashCode against
    // this snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FlashPLPInfoView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FlashPLPInfoView_ that = (FlashPLPInfoView_) o;
    // The four lifecycle listeners count only by presence, so replacing one non-null listener with
    // another does not make models unequal.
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
    // Null-safe value comparison: null matches only null, otherwise FSSaleTransformInfo.equals
    // decides.
    if (getSaleInfo() != null ? !getSaleInfo().equals(that.getSaleInfo()) : that.getSaleInfo() != null) {
      return false;
    }
    // Unlike the lifecycle listeners, the FlashPLPListener is compared with equals, so unless its
    // own equals says otherwise, a new listener instance on each build makes the models unequal
    // and causes a rebind.
    if (getFlashPLPListener() != null ? !getFlashPLPListener().equals(that.getFlashPLPListener()) : that.getFlashPLPListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 0 or 1 each. Example: super.hashCode() = 3 with only unboundListener set
    // gives 3 → 93 → 2884 → 89404 → 2771524, before the sale info and listener hashes are mixed
    // in.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSaleInfo() != null ? getSaleInfo().hashCode() : 0);
    result = 31 * result + (getFlashPLPListener() != null ? getFlashPLPListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FlashPLPInfoView_{"
        + "saleInfo=" + getSaleInfo()
        + ", flashPLPListener=" + getFlashPLPListener()
        + "}"
        + super.toString();
  }

  @Override
  public FlashPLPInfoView.FlashPLPInfoViewHolder createNewHolder(ViewParent parent) {
    return new FlashPLPInfoView.FlashPLPInfoViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FlashPLPInfoView.FlashPLPInfoViewHolder object, final int position) {
    // Fails if saleInfo or flashPLPListener was changed between addTo and binding, since hashCode
    // would differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FlashPLPInfoView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FlashPLPInfoView_ onBind(
      OnModelBoundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FlashPLPInfoView.FlashPLPInfoViewHolder holder,
      final int position) {
    // Runs before the post-bind validation, so a listener that mutates this model is reported as a
    // change during the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FlashPLPInfoView_ onUnbind(
      OnModelUnboundListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public FlashPLPInfoView_ reset() {
    // Clears everything through the super setters, bypassing onMutation, and only then lets the
    // base model reset its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setSaleInfo(null);
    super.setFlashPLPListener(null);
    super.reset();
    return this;
  }

  @Override
  public FlashPLPInfoView_ saleInfo(FSSaleTransformInfo saleInfo) {
    // onMutation precedes the write, so a late change is caught before saleInfo is replaced.
    onMutation();
    super.setSaleInfo(saleInfo);
    return this;
  }

  @Override
  public FlashPLPInfoView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlashPLPInfoView_ show() {
    super.show();
    return this;
  }

  @Override
  public FlashPLPInfoView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(FlashPLPInfoView.FlashPLPInfoViewHolder holder) {
    super.unbind(holder);
    // The listener is called only after super.unbind has released the holder.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Getter with no onMutation call, safe to read after adding.
   */
  public FlashPLPListener flashPLPListener() {
    return super.getFlashPLPListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, FlashPLPInfoView.FlashPLPInfoViewHolder holder) {
    // The listener sees the values before the superclass visibility handler runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FlashPLPInfoView.FlashPLPInfoViewHolder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Reads sale info without marking a mutation.
   */
  public FSSaleTransformInfo saleInfo() {
    return super.getSaleInfo();
  }

  @Override
  public FlashPLPInfoView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FlashPLPInfoView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener) {
    // Stores the listener only; the percentage-taking overload above is the callback that invokes
    // it.
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPInfoView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FlashPLPInfoView_, FlashPLPInfoView.FlashPLPInfoViewHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FlashPLPInfoView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FlashPLPInfoView_ flashPLPListener(FlashPLPListener flashPLPListener) {
    // Same pattern as saleInfo: mutation check first, then the super setter.
    onMutation();
    super.setFlashPLPListener(flashPLPListener);
    return this;
  }
}
