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

@SuppressWarnings({ "unchecked", "unused" })
public class AppRatingModel_ extends AppRatingModel
        implements GeneratedModel<AppRatingModel.ViewHolder>, AppRatingModelBuilder {
    // These four listener slots are filled by the chainable setters below and cleared by reset.
    // Each stays null until set, and every call site checks for null before invoking it.
    public OnModelBoundListener<AppRatingModel_, AppRatingModel.ViewHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<AppRatingModel_, AppRatingModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public AppRatingModel.ViewHolder createNewHolder(ViewParent parent) {
        // The parent view is not passed on; the holder is created empty.
        return new AppRatingModel.ViewHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this records the model's state so the later validate calls can tell
        // whether it changed after being added.
        addWithDebugValidation(controller);
    }

    @Override
    public AppRatingModel_ componentClickListener(OnComponentClickListener clickListener) {
        // onMutation runs before the write, so a model already added to a controller is checked
        // before its state moves.
        onMutation();
        this.componentClickListener = clickListener;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AppRatingModel.ViewHolder object, final int position) {
        // Runs before binding and only checks. If the state differs from what was recorded at add
        // time, the change is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final AppRatingModel.ViewHolder object, int position) {
        // The bound listener runs first and the check follows, so a listener that changes the
        // model during bind is caught by the second message.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Like layout, show and spanSizeOverride below, this forwards to the base and returns this
    // typed as AppRatingModel_, so a chain keeps access to this class's setters.
    @Override
    public AppRatingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AppRatingModel_ onBind(OnModelBoundListener<AppRatingModel_, AppRatingModel.ViewHolder> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AppRatingModel_ onUnbind(OnModelUnboundListener<AppRatingModel_, AppRatingModel.ViewHolder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AppRatingModel_ reset() {
        // Every listener, including the click listener, is cleared before super.reset, so a reused
        // model keeps no callbacks. The base reset then restores its own defaults.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.componentClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public AppRatingModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AppRatingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AppRatingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(AppRatingModel.ViewHolder holder) {
        // The base unbind work runs before the listener is told, which is the reverse of bind,
        // where the listener runs after binding.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    // This plain getter skips onMutation, so it can be read at any time, even after the model is
    // added.
    public OnComponentClickListener componentClickListener() {
        return this.componentClickListener;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AppRatingModel.ViewHolder object) {
        // In both visibility hooks the user listener runs before the base method, so it sees each
        // event first.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AppRatingModel.ViewHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AppRatingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AppRatingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AppRatingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AppRatingModel_, AppRatingModel.ViewHolder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    // Each id overload forwards to the base and narrows the return type for chaining.
    @Override
    public AppRatingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AppRatingModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AppRatingModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public AppRatingModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AppRatingModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AppRatingModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The check uses instanceof, so a subclass instance can compare equal. The base comparison
        // runs before the field checks.
        if (!(o instanceof AppRatingModel_)) return false;
        if (!super.equals(o)) return false;
        AppRatingModel_ that = (AppRatingModel_) o;
        // The four lifecycle listeners are compared only by whether each is set. Replacing one
        // lambda with another keeps the models equal, so that change alone triggers no rebind.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // The click listener is compared with its own equals, so a fresh lambda instance makes the
        // models unequal.
        if (componentClickListener != null ? !componentClickListener.equals(that.componentClickListener) : that.componentClickListener != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This mirrors equals: each lifecycle listener adds only 1 or 0. For example, with
        // super.hashCode() of 0, only onBind set and no click listener, the steps give 1, 31, 961,
        // 29791 and then 923521.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (componentClickListener != null ? componentClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the click listener is printed, followed by the base string; the lifecycle listeners
        // are left out.
        return "AppRatingModel_{" +
                "componentClickListener=" + componentClickListener +
                "}" + super.toString();
    }
}
