/*
 * Describes one Epoxy list item for the product details section, built from a PDPInfoProvider and
 * bound to a PDPProductDetailsHolder. It has no data setters of its own, so equality and the
 * add-time checks rest on base state plus whether each of the four listeners is set. Listener
 * setters call onMutation before storing, bind and unbind pass events on to any set listener, and
 * reset clears all four listeners before the base reset.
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
import com.vallelia.ajio.pdprefresh.holders.PDPProductDetailsHolder;

import org.jetbrains.annotations.NotNull;

public class PDPProductDetailsModel_ extends PDPProductDetailsModel implements GeneratedModel<PDPProductDetailsHolder>, PDPProductDetailsModelBuilder {
    /**
     * Set only through the chaining setters and cleared by reset, each listener field stays null
     * until a caller registers one.
     */
    public OnModelBoundListener boundListener;
    public OnModelUnboundListener unboundListener;
    public OnModelVisibilityStateChangedListener visibilityStateListener;
    public OnModelVisibilityChangedListener visibilityListener;

    public PDPProductDetailsModel_(@NotNull(exception = Exception.class, value = "") PDPInfoProvider pdpInfoProvider) {
        super(pdpInfoProvider);
    }

    /**
     * After the base adds the model, addWithDebugValidation records its add-time hash code for the
     * later checks in handlePreBind and handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PDPProductDetailsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PDPProductDetailsModel_ that = (PDPProductDetailsModel_) o;
        // Only whether each listener is set is compared, so swapping one non-null listener for
        // another leaves two models equal and does not by itself trigger a rebind.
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
        // With every listener unset, each of the four steps only multiplies by 31. Example: a
        // super hash of 5 gives 5*31^4 = 5*923521 = 4617605.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because this class adds no data fields, and base details follow
        // them.
        return "PDPProductDetailsModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(PDPProductDetailsHolder object, int position) {
        // The listener runs before the check, so any mutation it makes during bind is reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, PDPProductDetailsHolder object,
                                 final int position) {
        // Fails when the hash code differs from the one recorded in addTo, for example after
        // onBind was called on a model that was already added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PDPProductDetailsModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PDPProductDetailsModel_ onBind(OnModelBoundListener<PDPProductDetailsModel_, PDPProductDetailsHolder> listener) {
        // onMutation must come before the assignment so that late edits are caught before the
        // field changes.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public PDPProductDetailsModel_ onUnbind(OnModelUnboundListener<PDPProductDetailsModel_, PDPProductDetailsHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public PDPProductDetailsModel_ reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        // Clearing the listeners first keeps this class's fields empty by the time the base reset
        // runs.
        super.reset();
        return this;
    }

    @Override
    public PDPProductDetailsModel_ layout(@LayoutRes int layoutRes) {
        // layout, show, hide, spanSizeOverride and the id overloads only forward to the base and
        // return this typed as the subclass for chaining.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PDPProductDetailsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PDPProductDetailsModel_, PDPProductDetailsHolder> stateChangedListener) {
        onMutation();
        this.visibilityListener = stateChangedListener;
        return this;
    }

    @Override
    public PDPProductDetailsModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPProductDetailsModel_, PDPProductDetailsHolder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void unbind(PDPProductDetailsHolder object) {
        // Runs the base unbind first, then tells the listener if one is set.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                       int visibleHeight, int visibleWidth, PDPProductDetailsHolder object) {
        // The listener is told before the base handler, the reverse of the order in unbind.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PDPProductDetailsHolder object) {
        // As with the visibility callback, the listener hears the new state before the base
        // handler runs.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PDPProductDetailsModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys)     {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public PDPProductDetailsModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
