/*
 * Extends PDPImageTrustMarkerModel, built from a list of product images, so it can be set up
 * through PDPImageTrustMarkerModelBuilder's chained calls and Epoxy's GeneratedModel hooks. Each
 * fluent method delegates to the superclass and returns this subtype. Four nullable listener
 * fields are invoked around the superclass's bind, unbind and visibility work. Setting a listener
 * goes through onMutation() first. Once addTo has recorded the model's state, handlePreBind and
 * handlePostBind verify that the state has not changed.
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
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerHolder;
import com.vallelia.ajio.services.data.Product.ProductImage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PDPImageTrustMarkerModel_ extends PDPImageTrustMarkerModel
    implements GeneratedModel<PDPImageTrustMarkerHolder>, PDPImageTrustMarkerModelBuilder {
  /**
   * Called from handlePostBind after binding, with the holder and position; left null when not
   * set.
   */
  public OnModelBoundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> boundListener;

  /**
   * Called at the end of unbind; null skips it.
   */
  public OnModelUnboundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> visibilityStateListener;

  public OnModelVisibilityChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> visibilityListener;

  /**
   * The image list goes straight to the superclass; the listeners start null.
   */
  public PDPImageTrustMarkerModel_(@NotNull(exception = Exception.class, value = "") ArrayList<ProductImage> productImages) {
    super(productImages);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording happens after super.addTo, giving the state that both bind hooks later validate
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPImageTrustMarkerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPImageTrustMarkerModel_ that = (PDPImageTrustMarkerModel_) o;
    // Only the presence of each listener matters here, not its identity, which keeps equals
    // consistent with the 0-or-1 terms in hashCode.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with a super hash of 2 and only visibilityListener set: 62, 1922, 59582, then
    // 1847043.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this class are printed, so the braces stay empty before the superclass text.
    return "PDPImageTrustMarkerModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPImageTrustMarkerHolder object, int position) {
    // The bound listener runs before validation, so any change it makes to the model during bind
    // is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, PDPImageTrustMarkerHolder object,
      final int position) {
    // Compares against the state recorded in addTo before any binding at this position happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPImageTrustMarkerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ onBind(
      OnModelBoundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> boundListener) {
    // onMutation precedes the assignment, so a model already in a controller is flagged before its
    // callback changes.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ onUnbind(
      OnModelUnboundListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ reset() {
    // Clearing the listeners here and then calling super.reset leaves both this class's listeners
    // and the superclass's state reset.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPImageTrustMarkerHolder object) {
    // Superclass unbind runs first and the listener last, the reverse of the visibility callbacks
    // below.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPImageTrustMarkerHolder object) {
    // The listener receives the percentages and pixel sizes before the superclass handles them.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPImageTrustMarkerHolder object) {
    // Same order as onVisibilityChanged: listener first, then the superclass.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPImageTrustMarkerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPImageTrustMarkerModel_, PDPImageTrustMarkerHolder> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPImageTrustMarkerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
