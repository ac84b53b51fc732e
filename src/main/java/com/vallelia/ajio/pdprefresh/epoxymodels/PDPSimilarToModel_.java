/*
 * Wraps PDPSimilarToModel as an Epoxy model with chainable setters, four optional lifecycle
 * listeners, and the bookkeeping Epoxy uses to catch a model that changes after it was handed to a
 * controller. A controller calls addTo, which records the model's state. Epoxy then calls
 * handlePreBind, the superclass bind and handlePostBind, later calls unbind, and sends visibility
 * callbacks as the view scrolls. Every setter calls onMutation before writing. equals and hashCode
 * cover the same fields, so the state recorded when the model is added can be compared with its
 * state at bind time.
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
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToHolder;
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder;

import org.jetbrains.annotations.NotNull;

public class PDPSimilarToModel_ extends PDPSimilarToModel implements GeneratedModel<PDPSimilarToHolder>, PDPSimilarToModelBuilder {
  /**
   * Listener fields are public and may be null, and a null field means no callback. Only whether
   * each is set, not which object it is, counts in equals and hashCode.
   */
  public OnModelBoundListener<PDPSimilarToModel_, PDPSimilarToHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PDPSimilarToModel_, PDPSimilarToHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both arguments go straight to the superclass; no field of this class is set here.
   */
  public PDPSimilarToModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") OnProductClickListener onProductClickListener) {
    super(pdpInfoProvider, onProductClickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass add runs first. Then addWithDebugValidation stores the model's hashCode, so
    // the bind checks can tell whether the model changed after being added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPSimilarToModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPSimilarToModel_ that = (PDPSimilarToModel_) o;
    // Listeners are compared only by whether each is set. Two models built with different listener
    // objects, such as a fresh lambda on each build, therefore still count as equal and do not
    // force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // After the listeners, only the two data properties decide equality. The wishlist holder is
    // compared with its own equals, and two null holders count as equal.
    if(getSimilarProductsAvailable() != that.getSimilarProductsAvailable()) {
      return false;
    }
    if (getSimilarProductWishlistDataHolder() != null ? !getSimilarProductWishlistDataHolder().equals(that.getSimilarProductWishlistDataHolder()) : that.getSimilarProductWishlistDataHolder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same items that equals checks, so equal models hash alike; each listener adds 1
    // if set and 0 if not. Example with a superclass hash of 0, only the bound listener set,
    // similar products available and no holder: 1, 31, 961, 29791, 923522, then 28629182. Larger
    // values wrap around in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSimilarProductsAvailable() ? 1 : 0);
    result = 31 * result + (getSimilarProductWishlistDataHolder() != null ? getSimilarProductWishlistDataHolder().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after the closing brace, so this class's fields print first.
    return "PDPSimilarToModel_{" +
        "similarProductsAvailable=" + getSimilarProductsAvailable() +
        ", similarProductWishlistDataHolder=" + getSimilarProductWishlistDataHolder() +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PDPSimilarToHolder holder, int position) {
    // The bound listener runs before the check below. If the listener changes the model, the check
    // reports it as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPSimilarToHolder object,
      final int position) {
    // Compares the current hashCode with the one stored in addTo. A setter called between adding
    // and binding makes this fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The hide, layout, show, spanSizeOverride and id overrides forward unchanged and only narrow
   * the return type, so chained calls keep this class's type.
   */
  @Override
  public PDPSimilarToModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPSimilarToModel_ onBind(
      OnModelBoundListener<PDPSimilarToModel_, PDPSimilarToHolder> listener) {
    // onMutation runs before the field is written, so Epoxy can reject changes made to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToModel_ onUnbind(
      OnModelUnboundListener<PDPSimilarToModel_, PDPSimilarToHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToModel_ reset() {
    // Clears the listeners and both properties through the superclass setters directly, without
    // onMutation, then lets the superclass reset its own state. Afterwards
    // similarProductsAvailable is false and the holder is null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSimilarProductsAvailable(false);
    super.setSimilarProductWishlistDataHolder(null);
    super.reset();
    return this;
  }

  @Override
  public PDPSimilarToModel_ similarProductWishlistDataHolder(SimilarProductWishlistDataHolder similarProductWishlistDataHolder) {
    onMutation();
    super.setSimilarProductWishlistDataHolder(similarProductWishlistDataHolder);
    return this;
  }

  /**
   * This overload takes no argument and reads the value without signalling a mutation, unlike the
   * setter of the same name.
   */
  public SimilarProductWishlistDataHolder similarProductWishlistDataHolder() {
    return super.getSimilarProductWishlistDataHolder();
  }

  @Override
  public PDPSimilarToModel_ similarProductsAvailable(boolean similarProductsAvailable) {
    onMutation();
    super.setSimilarProductsAvailable(similarProductsAvailable);
    return this;
  }

  public boolean similarProductsAvailable() {
    return super.getSimilarProductsAvailable();
  }

  @Override
  public PDPSimilarToModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPSimilarToModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPSimilarToModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPSimilarToModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPSimilarToHolder holder) {
    // The superclass unbind runs first, then the listener, which receives this model and the
    // holder being released.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPSimilarToHolder object) {
    // The listener is told before the superclass handles the change. The four values pass through
    // unchanged, only reordered so the model and holder come first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPSimilarToHolder object) {
    // Same order as above: the listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPSimilarToModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPSimilarToModel_, PDPSimilarToHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(long id) {
    // Each id overload forwards to the matching superclass form, which turns numbers or text keys
    // into the model id used for diffing.
    super.id(id);
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PDPSimilarToModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
