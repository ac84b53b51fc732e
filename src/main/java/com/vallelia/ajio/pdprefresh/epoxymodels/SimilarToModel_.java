/*
 * Wraps SimilarToModel for Epoxy with chainable setters, optional lifecycle listeners and two data
 * values: a flag for whether similar products are available and a wishlist data holder. The
 * listener and data setters call onMutation before writing. The bind hooks check that nothing
 * changed between addTo and the end of binding. Lifecycle overrides forward to a listener only
 * when it is non-null. equals and hashCode compare the data values by value but the listeners only
 * by whether they are set, so a data change makes the model unequal while a replaced listener
 * instance does not.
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
import com.vallelia.ajio.pdprefresh.holders.SimilarToHolder;
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the builder interface with covariant returns, so chained calls stay typed as this
 * class.
 */
public class SimilarToModel_ extends SimilarToModel implements GeneratedModel<SimilarToHolder>, SimilarToModelBuilder {
  /**
   * Run from handlePostBind. Only whether it is set counts in equals.
   */
  public OnModelBoundListener<SimilarToModel_, SimilarToHolder> boundListener;

  /**
   * Run from unbind after the parent's own unbind.
   */
  public OnModelUnboundListener<SimilarToModel_, SimilarToHolder> unboundListener;

  /**
   * Hears visibility-state changes ahead of the parent.
   */
  public OnModelVisibilityStateChangedListener<SimilarToModel_, SimilarToHolder> visibilityStateChangedListener;

  /**
   * Hears visible-size updates ahead of the parent.
   */
  public OnModelVisibilityChangedListener<SimilarToModel_, SimilarToHolder> visibilityChangedListener;

  /**
   * Passes both collaborators to the parent. The two data values keep the parent's defaults until
   * they are set.
   */
  public SimilarToModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider, @NotNull(exception = Exception.class, value = "") OnProductClickListener onProductClickListener) {
    super(pdpInfoProvider, onProductClickListener);
  }

  /**
   * addWithDebugValidation runs after the parent adds the model, letting Epoxy record the state
   * that the bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * After the parent's checks, the flag is compared with != and the wishlist holder with a
   * null-safe equals: two nulls match, while null against non-null does not. For listeners, only
   * whether each is set is compared, not the instance.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimilarToModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimilarToModel_ that = (SimilarToModel_) o;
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
    if (getSimilarProductsAvailable() != that.getSimilarProductsAvailable()) {
      return false;
    }
    if (getSimilarProductWishlistDataHolder() != null ? !getSimilarProductWishlistDataHolder().equals(that.getSimilarProductWishlistDataHolder()) : that.getSimilarProductWishlistDataHolder() != null) {
      return false;
    }
    return true;
  }

  /**
   * Each term is added in the order that equals checks it, and the holder contributes 0 when null.
   * Example: a parent hash h, no listeners, the flag true and a null holder give (h*31^5 + 1) *
   * 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSimilarProductsAvailable() ? 1 : 0);
    result = 31 * result + (getSimilarProductWishlistDataHolder() != null ? getSimilarProductWishlistDataHolder().hashCode() : 0);
    return result;
  }

  /**
   * Shows both data values, and the parent's text follows the closing brace.
   */
  @Override
  public String toString() {
    return "SimilarToModel_{"
        + "similarProductsAvailable=" + getSimilarProductsAvailable()
        + ", similarProductWishlistDataHolder=" + getSimilarProductWishlistDataHolder()
        + "}"
        + super.toString();
  }

  /**
   * The bound listener runs before validation, so a listener that mutates the model is reported
   * with the during-bind message.
   */
  @Override
  public void handlePostBind(final SimilarToHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Fails when anything changed between addTo and the start of binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimilarToHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SimilarToModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimilarToModel_ onBind(
      OnModelBoundListener<SimilarToModel_, SimilarToHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SimilarToModel_ onUnbind(
      OnModelUnboundListener<SimilarToModel_, SimilarToHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  /**
   * The data values go back to false and null along with the listeners before the parent resets,
   * matching a new instance. They are written through the parent setters rather than the fluent
   * ones, so no onMutation call is made.
   */
  @Override
  public SimilarToModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.setSimilarProductsAvailable(false);
    super.setSimilarProductWishlistDataHolder(null);
    super.reset();
    return this;
  }

  /**
   * A plain read of the parent's value. Unlike the setter, it does not call onMutation.
   */
  public SimilarProductWishlistDataHolder similarProductWishlistDataHolder() {
    return super.getSimilarProductWishlistDataHolder();
  }

  /**
   * onMutation runs before the parent setter, so Epoxy can reject the change once the model has
   * been added.
   */
  @Override
  public SimilarToModel_ similarProductWishlistDataHolder(
      SimilarProductWishlistDataHolder similarProductWishlistDataHolder) {
    onMutation();
    super.setSimilarProductWishlistDataHolder(similarProductWishlistDataHolder);
    return this;
  }

  /**
   * Reads the flag without calling onMutation.
   */
  public boolean similarProductsAvailable() {
    return super.getSimilarProductsAvailable();
  }

  /**
   * Follows the same order as the holder setter: onMutation first, then the store.
   */
  @Override
  public SimilarToModel_ similarProductsAvailable(boolean similarProductsAvailable) {
    onMutation();
    super.setSimilarProductsAvailable(similarProductsAvailable);
    return this;
  }

  @Override
  public SimilarToModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimilarToModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimilarToModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The parent unbinds first, and the listener then receives the same holder.
   */
  @Override
  public void unbind(SimilarToHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener runs first, then the parent's handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SimilarToHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SimilarToHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimilarToModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Setting a listener counts as a mutation, even though equals only sees whether it is null.
   */
  @Override
  public SimilarToModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarToModel_, SimilarToHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SimilarToModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarToModel_, SimilarToHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Each id overload forwards to the parent and returns this for chaining.
   */
  @Override
  public SimilarToModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimilarToModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimilarToModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimilarToModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimilarToModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SimilarToModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
