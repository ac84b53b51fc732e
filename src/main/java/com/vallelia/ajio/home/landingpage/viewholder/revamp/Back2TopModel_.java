package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.view.ViewParent;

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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;

public class Back2TopModel_ extends Back2TopModel
        implements GeneratedModel<Back2TopModel.ViewHolder>, Back2TopModelBuilder {
    /**
     * These four listener slots are written by the chainable setters and nulled by reset. Each may
     * stay null, and every call site checks for null before invoking it.
     */
    public OnModelBoundListener<Back2TopModel_, Back2TopModel.ViewHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<Back2TopModel_, Back2TopModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public Back2TopModel.ViewHolder createNewHolder(ViewParent parent) {
        // The holder is created empty; the parent is not used.
        return new Back2TopModel.ViewHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This records the state at add time, so the validate calls during binding can detect a
        // later change.
        addWithDebugValidation(controller);
    }

    @Override
    public Back2TopModel_ componentClickListener(OnComponentClickListener clickListener) {
        // The mutation check comes first. The value then goes through the base setter, so any
        // logic in setComponentClickListener also applies here.
        onMutation();
        super.setComponentClickListener(clickListener);
        return this;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Back2TopModel.ViewHolder object, final int position) {
        // This only checks state before binding; a change made after the model was added is
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final Back2TopModel.ViewHolder object, int position) {
        // The listener is called before the check, so a change it makes during bind is reported
        // with the second message.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * This and the other plain overrides below forward to the base and narrow the return type to
     * Back2TopModel_, keeping chains typed.
     */
    @Override
    public Back2TopModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public Back2TopModel_ onBind(OnModelBoundListener<Back2TopModel_, Back2TopModel.ViewHolder> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public Back2TopModel_ onUnbind(OnModelUnboundListener<Back2TopModel_, Back2TopModel.ViewHolder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public Back2TopModel_ reset() {
        // The listeners are cleared and the click listener is set to null through the setter
        // before super.reset, so a reused model carries no callbacks.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setComponentClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public Back2TopModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public Back2TopModel_ show() {
        super.show();
        return this;
    }

    @Override
    public Back2TopModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(Back2TopModel.ViewHolder holder) {
        // Base unbind work completes before the unbound listener is told.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * This getter reads through the base getter and skips onMutation, so reading never counts as a
     * change.
     */
    public OnComponentClickListener componentClickListener() {
        return super.getComponentClickListener();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Back2TopModel.ViewHolder object) {
        // The user listener sees each visibility event before the base hook handles it.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Back2TopModel.ViewHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public Back2TopModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public Back2TopModel_ onVisibilityChanged(OnModelVisibilityChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public Back2TopModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Back2TopModel_, Back2TopModel.ViewHolder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The id overloads forward their arguments unchanged and return this for chaining.
     */
    @Override
    public Back2TopModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public Back2TopModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public Back2TopModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public Back2TopModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public Back2TopModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public Back2TopModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Subclass instances pass this instanceof check. The base equality is tested before the
        // local state.
        if (!(o instanceof Back2TopModel_)) return false;
        if (!super.equals(o)) return false;
        Back2TopModel_ that = (Back2TopModel_) o;
        // Listeners count only as set or unset, so swapping one non-null lambda for another leaves
        // the models equal and causes no rebind.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // The click listener is read through the getter and compared with equals, so a new
        // instance makes the models differ.
        if ((getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, matching equals. For example, with a base hash of 2,
        // only onUnbind set and no click listener, the steps give 62, 1923, 59613, 1848003 and
        // then 57288093.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output shows the click listener and the base string, not the four lifecycle
        // listeners.
        return "Back2TopModel_{" +
                "componentClickListener=" + getComponentClickListener() +
                "}" + super.toString();
    }
}
