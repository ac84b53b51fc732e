/*
 * Wraps PDPFooterModel with fluent setters for the footer values itemAddedToBag, stockAvalable,
 * selectedSizeName, dodEnded and isProductWishListed, plus four optional lifecycle listeners, so a
 * footer can be configured in one chain and added to an EpoxyController. Every value setter and
 * listener setter calls onMutation() before writing, and handlePreBind and handlePostBind compare
 * the state with what addTo recorded, so a footer must be fully configured before it is added.
 * equals and hashCode combine the superclass state, listener presence and the five footer values,
 * which Epoxy diffing uses to decide whether to rebind the footer.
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
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter;
import com.vallelia.ajio.pdprefresh.holders.PDPFooterHolder;

import org.jetbrains.annotations.NotNull;

public class PDPFooterModel_ extends PDPFooterModel
        implements GeneratedModel<PDPFooterHolder>, PDPFooterModelBuilder {
    /**
     * Listeners are invoked only when non-null, and only their presence counts in equals and
     * hashCode.
     */
    public OnModelBoundListener<PDPFooterModel_, PDPFooterHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<PDPFooterModel_, PDPFooterHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<PDPFooterModel_, PDPFooterHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<PDPFooterModel_, PDPFooterHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    

    /**
     * Records the state hash at add time; any later value or listener change makes the pre-bind or
     * post-bind check report a mutation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * This getter reads the inherited field directly, while the four getters below read through
     * the superclass accessors and can return null.
     */
    public boolean isProductWishListed() {
        return isProductWishListed;
    }

    public Boolean itemAddedToBag() {
        return super.getItemAddedToBag();
    }

    public Boolean stockAvalable() {
        return super.getStockAvalable();
    }

    public Boolean dodEnded() {
        return super.getDodEnded();
    }

    public String selectedSizeName() {
        return super.getSelectedSizeName();
    }

    
    
    /**
     * Both callbacks are passed to the superclass; this class's equals compares neither of them.
     */
    public PDPFooterModel_(@NotNull(exception = Exception.class) PDPInfoSetter setter,
            @NotNull(exception = Exception.class) PDPInfoProvider pdpInfoProvider) {
        super(setter, pdpInfoProvider);
    }
    
    /**
     * Identity, type and superclass checks come first, then listener presence, then each footer
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PDPFooterModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PDPFooterModel_ that = (PDPFooterModel_) o;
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
        // Boxed values compare with null-safe equals: null matches only null, so a footer whose
        // itemAddedToBag is null differs from one whose value is false.
        if (getItemAddedToBag() != null ? !getItemAddedToBag().equals(that.getItemAddedToBag()) : that.getItemAddedToBag() != null) {
            return false;
        }
        if (getStockAvalable() != null ? !getStockAvalable().equals(that.getStockAvalable()) : that.getStockAvalable() != null) {
            return false;
        }
        if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
            return false;
        }
        if (getDodEnded() != null ? !getDodEnded().equals(that.getDodEnded()) : that.getDodEnded() != null) {
            return false;
        }
        if (isProductWishListed != that.isProductWishListed) {
            return false;
        }
        return true;
    }

    /**
     * Each value folds in as result = 31 * result + h, where h is 0 for null; Boolean.TRUE
     * contributes 1231 and FALSE 1237, while the primitive wishlist flag contributes 1 or 0 in the
     * last step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getItemAddedToBag() != null ? getItemAddedToBag().hashCode() : 0);
        result = 31 * result + (getStockAvalable() != null ? getStockAvalable().hashCode() : 0);
        result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
        result = 31 * result + (getDodEnded() != null ? getDodEnded().hashCode() : 0);
        result = 31 * result + (isProductWishListed ? 1 : 0);
        return result;
    }

    /**
     * The string shows the five footer values, then appends the superclass string after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "PDPFooterModel_{"
                + "itemAddedToBag=" + getItemAddedToBag()
                + ", stockAvalable=" + getStockAvalable()
                + ", selectedSizeName=" + getSelectedSizeName()
                + ", dodEnded=" + getDodEnded()
                + ", isProductWishListed=" + isProductWishListed
                + "}"
                + super.toString();
    }

    /**
     * Value setters call onMutation and then store through the superclass setter, so the value
     * lives in PDPFooterModel and this class holds no copy.
     */
    @Override
    public PDPFooterModel_ dodEnded(Boolean dodEnded) {
        onMutation();
        super.setDodEnded(dodEnded);
        return this;
    }

    /**
     * The bound listener runs before the state check, so a change made inside the listener is
     * reported with this index.
     */
    @Override
    public void handlePostBind(final PDPFooterHolder object, int index) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final PDPFooterHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PDPFooterModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The only value setter that writes the inherited field directly instead of going through a
     * superclass setter.
     */
    @Override
    public PDPFooterModel_ isProductWishListed(boolean isProductWishListed) {
        onMutation();
        this.isProductWishListed = isProductWishListed;
        return this;
    }

    @Override
    public PDPFooterModel_ itemAddedToBag(Boolean itemAddedToBag) {
        onMutation();
        super.setItemAddedToBag(itemAddedToBag);
        return this;
    }

    @Override
    public PDPFooterModel_ onBind(
            OnModelBoundListener<PDPFooterModel_, PDPFooterHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PDPFooterModel_ onUnbind(
            OnModelUnboundListener<PDPFooterModel_, PDPFooterHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears the listeners, sets the four boxed values to null and the wishlist flag to false,
     * then lets the superclass reset; none of this calls onMutation.
     */
    @Override
    public PDPFooterModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setItemAddedToBag(null);
        super.setStockAvalable(null);
        super.setSelectedSizeName(null);
        super.setDodEnded(null);
        this.isProductWishListed = false;
        super.reset();
        return this;
    }

    @Override
    public PDPFooterModel_ selectedSizeName(String selectedSizeName) {
        onMutation();
        super.setSelectedSizeName(selectedSizeName);
        return this;
    }

    @Override
    public PDPFooterModel_ stockAvalable(Boolean stockAvalable) {
        onMutation();
        super.setStockAvalable(stockAvalable);
        return this;
    }

    @Override
    public PDPFooterModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PDPFooterModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PDPFooterModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Superclass unbinding comes first, and the unbound listener is called afterwards.
     */
    @Override
    public void unbind(PDPFooterHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The listener is notified before the superclass handler, with the values passed through
     * unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, PDPFooterHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The state listener runs first, then the superclass receives the same state code.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, PDPFooterHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PDPFooterModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PDPFooterModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PDPFooterModel_, PDPFooterHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PDPFooterModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PDPFooterModel_, PDPFooterHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Each id overload forwards to EpoxyModel's id handling and returns this; the id is what lets
     * Epoxy match this footer across rebuilds.
     */
    @Override
    public PDPFooterModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PDPFooterModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PDPFooterModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PDPFooterModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PDPFooterModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PDPFooterModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
