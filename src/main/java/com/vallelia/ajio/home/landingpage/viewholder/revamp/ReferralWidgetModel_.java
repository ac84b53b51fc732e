/*
 * Wraps ReferralWidgetModel, whose only constructor here needs a ReferralWidgetInfo, with the
 * ReferralWidgetModelBuilder API. The amount and four lifecycle listeners are set through methods
 * that call onMutation first and return this. Epoxy binds the model through addTo, handlePreBind,
 * bind, handlePostBind and unbind, and the listeners are fired from those hooks and from the
 * visibility callbacks. equals and hashCode add the amount and listener presence on top of the
 * superclass result, which decides when a rebuilt model counts as unchanged.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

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
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo;

import org.jetbrains.annotations.NotNull;

public class ReferralWidgetModel_ extends ReferralWidgetModel implements GeneratedModel<ReferralWidgetModel.ReferralHolder>, ReferralWidgetModelBuilder {
    /**
     * Optional callbacks that stay null when unset. equals and hashCode look only at whether each
     * is present, not at which instance it is.
     */
    public OnModelBoundListener<ReferralWidgetModel_, ReferralHolder> modelBoundListener;
    public OnModelUnboundListener<ReferralWidgetModel_, ReferralHolder> modelUnboundListener;
    public OnModelVisibilityStateChangedListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> modelVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> modelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that validateStateHasNotChangedSinceAdded checks in both bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferralWidgetModel_)) return false;
        if (!super.equals(o)) return false;
        ReferralWidgetModel_ that = (ReferralWidgetModel_) o;
        // Presence-only listener checks let a rebuild with new listener instances still compare
        // equal.
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((modelVisibilityStateChangedListener == null) != (that.modelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((modelVisibilityChangedListener == null) != (that.modelVisibilityChangedListener == null)) {
            return false;
        }
        // Uses Float.compare rather than ==, so two NaN amounts count as equal and 0.0f differs
        // from -0.0f.
        if (Float.compare(that.getAmount(), getAmount()) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (modelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (modelVisibilityChangedListener != null ? 1 : 0);
        // A zero amount adds 0. Because -0.0f != +0.0f is false, -0.0f also adds 0 even though
        // equals tells them apart, which is allowed since unequal objects may share a hash. Any
        // other value, for example 1.5f, adds its raw float bits.
        result = 31 * result + (getAmount() != +0.0f ? Float.floatToIntBits(getAmount()) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReferralWidgetModel_{" +
                "amount=" + getAmount() +
                "}" + super.toString();
    }

    @Override
    public ReferralWidgetModel_ amount(float amount) {
        // onMutation runs before setAmount so the base class sees the edit before the value
        // changes.
        onMutation();
        super.setAmount(amount);
        return this;
    }

    /**
     * Reads the amount without calling onMutation.
     */
    public float amount() {
        return super.getAmount();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, ReferralHolder object, final int position) {
        // Catches edits made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ReferralHolder object, int position) {
        // The bound listener runs before the check, so if it edits the model the check reports a
        // change during bind.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReferralWidgetModel_ hide() {
        // These pass-through overrides only narrow the return type for chaining and do not call
        // onMutation here.
        super.hide();
        return this;
    }

    @Override
    public ReferralWidgetModel_ onBind(OnModelBoundListener<ReferralWidgetModel_, ReferralHolder> listener) {
        onMutation();
        this.modelBoundListener = listener;
        return this;
    }

    @Override
    public ReferralWidgetModel_ onUnbind(OnModelUnboundListener<ReferralWidgetModel_, ReferralHolder> listener) {
        onMutation();
        this.modelUnboundListener = listener;
        return this;
    }

    @Override
    public ReferralWidgetModel_ reset() {
        // Clears the listeners and sets the amount back to 0.0f, which hashCode maps to 0. The
        // ReferralWidgetInfo passed to the constructor is not touched here.
        this.modelBoundListener = null;
        this.modelUnboundListener = null;
        this.modelVisibilityStateChangedListener = null;
        this.modelVisibilityChangedListener = null;
        super.setAmount(0.0f);
        super.reset();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ReferralWidgetModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ReferralWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ReferralWidgetModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(ReferralHolder object) {
        // The superclass unbind runs first, then the unbound listener.
        super.unbind(object);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReferralHolder object) {
        // The listener is told before the superclass handler; the state-change callback below uses
        // the same order.
        if (modelVisibilityChangedListener != null) {
            modelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReferralHolder object) {
        if (modelVisibilityStateChangedListener != null) {
            modelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ReferralWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReferralWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ReferralWidgetModel_, ReferralHolder> listener) {
        onMutation();
        this.modelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public ReferralWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReferralWidgetModel_, ReferralHolder> listener) {
        onMutation();
        this.modelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ReferralWidgetModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public ReferralWidgetModel_(@NotNull ReferralWidgetInfo referralWidgetInfo) {
        super(referralWidgetInfo);
    }

}
