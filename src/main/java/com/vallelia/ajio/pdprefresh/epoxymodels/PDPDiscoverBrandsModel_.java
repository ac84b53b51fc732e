/*
 * Wraps PDPDiscoverBrandsModel as an Epoxy model with optional bind, unbind and visibility
 * listeners, and with setters that return this concrete type for chaining. A controller adds the
 * model through addTo, which also records its state for debug validation. handlePreBind and
 * handlePostBind later check that this state did not change before or during binding. Listener
 * setters call onMutation before storing. equals and hashCode look only at whether each listener
 * is set, so replacing one non-null listener with another keeps two models equal. The
 * constructor's four dependencies go straight to the superclass.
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
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.controller.NewPDPController;
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder;
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer;

import org.jetbrains.annotations.NotNull;

public class PDPDiscoverBrandsModel_ extends PDPDiscoverBrandsModel implements GeneratedModel<PDPDiscoverBrandHolder>, PDPDiscoverBrandsModelBuilder {
  /**
   * Optional callback run after binding; null skips it. This field and the three listener fields
   * below count in equals and hashCode only as set or unset.
   */
  public OnModelBoundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public PDPDiscoverBrandsModel_(@NotNull(value = "") PDPInfoProvider pdpInfoProvider,
      @NotNull(value = "") DiscoverBrandCallback discoverBrandCallback,
      @NotNull(value = "") AjioMultiVideoPlayer mVideoPlayer,
      @NotNull(value = "") NewPDPController controller) {
    // The superclass stores all four arguments and this class compares none of them itself, so any
    // part they play in equality comes from super.equals.
    super(pdpInfoProvider, discoverBrandCallback, mVideoPlayer, controller);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so Epoxy can note the controller and the model's current hash, which
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPDiscoverBrandsModel_)) return false;
    // Superclass state is checked first, and a mismatch there ends the comparison before any
    // listener is looked at.
    if (!super.equals(o)) return false;
    PDPDiscoverBrandsModel_ that = (PDPDiscoverBrandsModel_) o;
    // Only presence is compared, so two models with different non-null bind listeners pass this
    // check, and changing a listener's behavior alone does not make Epoxy see the model as
    // changed.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. With a super hash of 0 and only
    // the bind listener set, the steps give 1, 31, 961, then 29791.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the braces stay empty and the superclass text follows
    // them.
    return "PDPDiscoverBrandsModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPDiscoverBrandHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the validation below, so a listener that changes the model's
      // hashed state makes that check fail.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPDiscoverBrandHolder object,
      final int position) {
    // Checks before binding that nothing hashed has changed since addTo recorded the state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPDiscoverBrandsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ onBind(
      OnModelBoundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> listener) {
    // onMutation runs before the field is written so Epoxy can reject changes to a model already
    // added to a controller. The other listener setters follow the same order.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ onUnbind(
      OnModelUnboundListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ reset() {
    // Listeners are cleared directly, without onMutation, and then super.reset handles the
    // superclass state.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ show() {
    super.show();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public PDPDiscoverBrandsModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPDiscoverBrandHolder object) {
    // Superclass unbinding happens first, then the listener receives the model and holder.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPDiscoverBrandHolder object) {
    // The listener is told before super.onVisibilityChanged runs, and onVisibilityStateChanged
    // below uses the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPDiscoverBrandHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPDiscoverBrandsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPDiscoverBrandsModel_, PDPDiscoverBrandHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload passes its arguments to the superclass and returns this, so the chain keeps
   * the PDPDiscoverBrandsModel_ type.
   */
  @Override
  public PDPDiscoverBrandsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPDiscoverBrandsModel_ id(@Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }
}
