/*
 * Wraps PDPRvModel as an Epoxy model whose state is the parent's state plus one flag,
 * rvProductsAvailable, and four optional lifecycle listeners. A controller adds it through addTo,
 * which records its state. handlePreBind and handlePostBind check that state again, so a change
 * after adding fails validation. The flag takes full part in equals, hashCode and toString, while
 * each listener counts only as set or unset. Setters call onMutation first and return this for
 * chaining.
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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPRvHolder;

import org.jetbrains.annotations.NotNull;

public class PDPRvModel_ extends com.vallelia.ajio.pdprefresh.epoxymodels.PDPRvModel implements GeneratedModel<PDPRvHolder>, com.vallelia.ajio.pdprefresh.epoxymodels.PDPRvModelBuilder {
  /**
   * Each listener is called only when non-null and is cleared by reset.
   */
  public OnModelBoundListener boundListener;
  public OnModelUnboundListener unboundListener;
  public OnModelVisibilityStateChangedListener visibilityStateListener;
  public OnModelVisibilityChangedListener visibilityListener;

  /**
   * The provider is passed straight to PDPRvModel; this class does not read it.
   */
  public PDPRvModel_(@NotNull PDPInfoProvider infoAdapter) {
    super(infoAdapter);
  }

  /**
   * After the parent add, addWithDebugValidation records the model's state for the bind-time
   * checks below.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PDPRvModel_)) return false;
    if (!super.equals(o)) return false;
    PDPRvModel_ that = (PDPRvModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Unlike the listeners, the flag is compared by value, so a model with it true never equals
    // one with it false.
    if (getRvProductsAvailable() != that.getRvProductsAvailable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // With parent hash h, no listeners and the flag true, the result is h*31^5 + 1 = h*28629151 +
    // 1. With the flag false it is h*28629151.
    result = 31 * result + (getRvProductsAvailable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the flag is printed here; the parent's text is appended after the closing brace.
    return "PDPRvModel_{"
        + "rvProductsAvailable=" + getRvProductsAvailable()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final com.vallelia.ajio.pdprefresh.holders.PDPRvHolder object, int position) {
    // The listener runs before the check, so if it changes the flag or another compared field, the
    // validation below fails.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.vallelia.ajio.pdprefresh.holders.PDPRvHolder object, final int position) {
    // Fails before binding if the model's state no longer matches what was recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPRvModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPRvModel_ onBind(OnModelBoundListener<PDPRvModel_, PDPRvHolder> listener) {
    // onMutation runs before the write so Epoxy can flag changes to a model already added to a
    // controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPRvModel_ onUnbind(
      OnModelUnboundListener<PDPRvModel_, PDPRvHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPRvModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    // The flag goes back to false along with the cleared listeners, before the parent resets its
    // own state.
    super.setRvProductsAvailable(false);
    super.reset();
    return this;
  }

  @Override
  public PDPRvModel_ rvProductsAvailable(boolean rvProductsAvailable) {
    // Goes through onMutation like the listener setters, since the flag is part of equals and
    // hashCode.
    onMutation();
    super.setRvProductsAvailable(rvProductsAvailable);
    return this;
  }

  /**
   * Reads the flag; unlike the setter, it does not call onMutation.
   */
  public boolean rvProductsAvailable() {
    return super.getRvProductsAvailable();
  }

  @Override
  public PDPRvModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPRvModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPRvModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(com.vallelia.ajio.pdprefresh.holders.PDPRvHolder object) {
    // The parent unbinds first; the listener, if set, is then told which holder was released.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, com.vallelia.ajio.pdprefresh.holders.PDPRvHolder object) {
    // The listener runs first, then the parent's handler, both with the same visibility values.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.vallelia.ajio.pdprefresh.holders.PDPRvHolder object) {
    // The state listener hears the new state before the parent's handler does.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPRvModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPRvModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPRvModel_, PDPRvHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public PDPRvModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPRvModel_, PDPRvHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Each id overload forwards to the parent and returns this as PDPRvModel_, keeping chained calls
   * typed to this class.
   */
  @Override
  public PDPRvModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPRvModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPRvModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPRvModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPRvModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PDPRvModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
