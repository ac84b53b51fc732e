/*
 * Adds Epoxy model plumbing to PDPPriceModel: chainable setters for brand name, product name,
 * current price and was price, plus four optional lifecycle listeners. Each setter and listener
 * setter calls onMutation before writing, so Epoxy can flag a change made after the model was
 * added to a controller. addTo records the model's state at add time, and handlePreBind and
 * handlePostBind later check that state is unchanged. equals and hashCode combine the parent's
 * comparison, the four values and whether each listener is set, which is what Epoxy diffing uses
 * to decide whether a row must be rebound.
 */
package com.vallelia.ajio.flashsale.pdp.model;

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
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider;
import com.vallelia.ajio.flashsale.pdp.holder.PDPPriceHolder;
import com.vallelia.ajio.services.data.Price;

import org.jetbrains.annotations.NotNull;

public class PDPPriceModel_ extends PDPPriceModel
    implements GeneratedModel<PDPPriceHolder>, PDPPriceModelBuilder {
  /**
   * These four listener slots are public and nullable, and null means no callback. equals and
   * hashCode look only at whether each slot is set, so replacing one listener with another does
   * not change equality.
   */
  public OnModelBoundListener<PDPPriceModel_, PDPPriceHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PDPPriceModel_, PDPPriceHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PDPPriceModel_, PDPPriceHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PDPPriceModel_, PDPPriceHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The provider goes straight to the parent constructor, and this class stores nothing extra from
   * it.
   */
  public PDPPriceModel_(@NotNull(exception = Exception.class, value = "") FlashSaleInfoProvider flashSaleInfoProvider) {
    super(flashSaleInfoProvider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the parent's addTo so the state it records includes everything set so far.
    // The validate calls in the bind hooks compare against that recorded state.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PDPPriceModel_)) return false;
    // The parent comparison runs first, so anything it covers fails fast before the field checks
    // below.
    if (!super.equals(o)) return false;
    PDPPriceModel_ that = (PDPPriceModel_) o;
    // Only whether each listener is present is compared, not the listener instance.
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
    // This is a null-safe comparison: two nulls match, null against a value does not, and
    // otherwise the value's equals decides. The same pattern is used for each of the four values,
    // so the price checks rely on Price.equals.
    if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
      return false;
    }
    if (getProductName() != null ? !getProductName().equals(that.getProductName()) : that.getProductName() != null) {
      return false;
    }
    if (getCurrentPrice() != null ? !getCurrentPrice().equals(that.getCurrentPrice()) : that.getCurrentPrice() != null) {
      return false;
    }
    if (getWasPrice() != null ? !getWasPrice().equals(that.getWasPrice()) : that.getWasPrice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals so equal models hash alike. It starts from the parent hash h, then
    // multiplies by 31 and adds 1 or 0 for each listener, then adds the hash of each value, or 0
    // if it is null. With only the bound listener set and all values null, the result is
    // 31^7·(31h+1), wrapping silently on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
    result = 31 * result + (getProductName() != null ? getProductName().hashCode() : 0);
    result = 31 * result + (getCurrentPrice() != null ? getCurrentPrice().hashCode() : 0);
    result = 31 * result + (getWasPrice() != null ? getWasPrice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four values first, then appends the parent's string.
    return "PDPPriceModel_{"
        + "brandName=" + getBrandName()
        + ", productName=" + getProductName()
        + ", currentPrice=" + getCurrentPrice()
        + ", wasPrice=" + getWasPrice()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPPriceHolder object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model during bind
    // triggers the check on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PDPPriceHolder object,
      final int position) {
    // Catches changes made after addTo but before binding starts, using the state recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * hide, show, layout and spanSizeOverride only forward to the parent and return this, so a chain
   * keeps the PDPPriceModel_ type.
   */
  @Override
  public PDPPriceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPPriceModel_ onBind(
      OnModelBoundListener<PDPPriceModel_, PDPPriceHolder> listener) {
    // onMutation comes before the write in every listener setter, so a change made after adding is
    // reported instead of silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPPriceModel_ onUnbind(
      OnModelUnboundListener<PDPPriceModel_, PDPPriceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The same three steps are used for brandName, currentPrice and wasPrice: mutation check, write
   * through the parent setter, return this for chaining.
   */
  @Override
  public PDPPriceModel_ productName(String productName) {
    onMutation();
    super.setProductName(productName);
    return this;
  }

  @Override
  public PDPPriceModel_ reset() {
    // reset clears the listeners and values by direct assignment without calling onMutation, then
    // lets the parent reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setBrandName(null);
    super.setProductName(null);
    super.setCurrentPrice(null);
    super.setWasPrice(null);
    super.reset();
    return this;
  }

  @Override
  public PDPPriceModel_ brandName(String brandName) {
    onMutation();
    super.setBrandName(brandName);
    return this;
  }

  @Override
  public PDPPriceModel_ currentPrice(Price currentPrice) {
    onMutation();
    super.setCurrentPrice(currentPrice);
    return this;
  }

  @Override
  public PDPPriceModel_ wasPrice(Price wasPrice) {
    onMutation();
    super.setWasPrice(wasPrice);
    return this;
  }

  @Override
  public PDPPriceModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPPriceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPPriceModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(PDPPriceHolder object) {
    // The parent unbinds first, so the unbound listener sees the holder after the parent's
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * These no-argument overloads read through the parent getters and never call onMutation. They
   * share names with the one-argument setters.
   */
  public String brandName() {
    return super.getBrandName();
  }

  public String productName() {
    return super.getProductName();
  }

  public Price currentPrice() {
    return super.getCurrentPrice();
  }

  public Price wasPrice() {
    return super.getWasPrice();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PDPPriceHolder object) {
    // The model's listener is notified before the parent's own visibility handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPPriceHolder object) {
    // As with visibility changes, the listener runs before the parent.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPPriceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PDPPriceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPPriceModel_, PDPPriceHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PDPPriceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPPriceModel_, PDPPriceHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every id overload forwards to the parent and returns this. Epoxy uses the id to match this
   * model to its previous instance across builds.
   */
  @Override
  public PDPPriceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PDPPriceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PDPPriceModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPPriceModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPPriceModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PDPPriceModel_ id(@Nullable Number... formatArgs) {
    super.id(formatArgs);
    return this;
  }
}
