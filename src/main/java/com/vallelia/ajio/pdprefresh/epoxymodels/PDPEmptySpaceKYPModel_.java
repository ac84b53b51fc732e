/*
 * Extends PDPEmptySpaceKYPModel with four optional lifecycle listeners (bound, unbound, visibility
 * state, visibility change) and with setters that return the concrete type, so a model can be
 * configured in one chain and added to an EpoxyController. Each listener setter calls onMutation()
 * before writing, which lets Epoxy's validation flag changes made to a model after it was added.
 * addTo records the model's state, and handlePreBind and handlePostBind check it again at bind
 * time. equals and hashCode look only at whether each listener is set, not at which listener it
 * is, so swapping one non-null listener for another does not count as a change when Epoxy diffs
 * models.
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
import com.vallelia.ajio.pdprefresh.holders.PDPEmptySpaceKYPHolder;

import org.jetbrains.annotations.NotNull;

public class PDPEmptySpaceKYPModel_ extends PDPEmptySpaceKYPModel
        implements GeneratedModel<PDPEmptySpaceKYPHolder>, PDPEmptySpaceKYPModelBuilder {
    /**
     * Listener fields start as null, and each one is invoked only when it is non-null; their
     * presence, not their identity, takes part in equals and hashCode.
     */
    public OnModelBoundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    
    /**
     * Adds the model through the superclass, then registers debug validation, which records the
     * current hash so that validateStateHasNotChangedSinceAdded can later detect a setter called
     * after adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    
    /**
     * The provider goes straight to the superclass; this class keeps no reference of its own and
     * does not compare it in its equals.
     */
    public PDPEmptySpaceKYPModel_(@NotNull(exception = Exception.class) PDPInfoProvider pdpInfoProvider) {
        super(pdpInfoProvider);
    }
    
    /**
     * Checks identity, then type, then superclass state, and finally listener presence; for
     * example, two models with different bound listeners are equal, but a model with a bound
     * listener and one without are not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PDPEmptySpaceKYPModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PDPEmptySpaceKYPModel_ that = (PDPEmptySpaceKYPModel_) o;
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
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 in a 31-based chain, so with only the bound
        // listener set the result is 31^4 times the superclass hash plus 31^3 (29791).
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // There are no own values to print, so the braces stay empty and the superclass string
        // follows them.
        return "PDPEmptySpaceKYPModel_{"
                + "}"
                + super.toString();
    }

    /**
     * The bound listener sees the holder first, and the state check runs afterwards, so a listener
     * that changes the model during binding is reported along with the item's index.
     */
    @Override
    public void handlePostBind(final PDPEmptySpaceKYPHolder object, int index) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final PDPEmptySpaceKYPHolder object, final int position) {
        // Runs before binding and compares the current state with the state recorded in addTo; a
        // setter called between adding and binding shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The visibility, layout and span overrides only delegate to the superclass and narrow the
     * return type, so chaining stays on this class.
     */
    @Override
    public PDPEmptySpaceKYPModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * As with the other listener setters, onMutation runs before the assignment, so a change to an
     * already added model is flagged before the field changes; passing null removes the listener.
     */
    @Override
    public PDPEmptySpaceKYPModel_ onBind(
            OnModelBoundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ onUnbind(
            OnModelUnboundListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears all four listeners without calling onMutation, then lets the superclass reset its own
     * state.
     */
    @Override
    public PDPEmptySpaceKYPModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }


    @Override
    public PDPEmptySpaceKYPModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Superclass unbinding runs before the unbound listener, so the listener receives the holder
     * after the model's own cleanup.
     */
    @Override
    public void unbind(PDPEmptySpaceKYPHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The listener is notified before the superclass handler, the reverse of the order in unbind;
     * all values pass through unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, PDPEmptySpaceKYPHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Same order as onVisibilityChanged: the listener first, then the superclass with the same
     * state code.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, PDPEmptySpaceKYPHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PDPEmptySpaceKYPModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PDPEmptySpaceKYPModel_, PDPEmptySpaceKYPHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Every id overload forwards to EpoxyModel's id handling, which Epoxy uses to match models
     * across rebuilds, and returns this for chaining.
     */
    @Override
    public PDPEmptySpaceKYPModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PDPEmptySpaceKYPModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
