/*
 * Wraps VideoAndImageModel as an Epoxy model that adds fluent setters, optional lifecycle
 * listeners and value-based equality. Every setter that changes state calls onMutation first, so
 * Epoxy can notice a change made after the model was added to a controller. addTo records the
 * model's state, and handlePreBind and handlePostBind check it again around binding. equals and
 * hashCode let Epoxy diff models: page details and the click and analytics listeners count by
 * value, but the four lifecycle listeners count only by whether they are set. Bind, unbind and
 * visibility events are forwarded to whichever lifecycle listeners are set.
 */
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
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public class VideoAndImageModel_ extends VideoAndImageModel implements GeneratedModel<VideoAndImageModel.ViewHolder>, VideoAndImageModelBuilder {
    /**
     * Optional lifecycle callbacks, set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. Null means that event is not forwarded; reset sets all four back to
     * null.
     */
    public OnModelBoundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onBoundListener;
    public OnModelUnboundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onUnboundListener;
    public OnModelVisibilityStateChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Registers with the controller through super first. addWithDebugValidation then stores
        // the model's current state so that the later validateStateHasNotChangedSinceAdded calls
        // have a baseline to compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoAndImageModel_)) return false;
        if (!super.equals(o)) return false;
        VideoAndImageModel_ that = (VideoAndImageModel_) o;
        // Lifecycle listeners are compared only by being null or non-null. Two models holding
        // different non-null bound listeners are still equal, so replacing one lambda with another
        // does not count as a model change when diffing.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // The remaining three values are compared by equals, and null matches only null. A change
        // to any of them makes the models unequal, so Epoxy rebinds the view.
        if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
            return false;
        }
        if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
            return false;
        }
        if (getOnGAEventHandlerListener() != null ? !getOnGAEventHandlerListener().equals(that.getOnGAEventHandlerListener()) : that.getOnGAEventHandlerListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each lifecycle listener adds only 1 or 0, so models that are equal
        // always produce the same hash.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
        result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
        result = 31 * result + (getOnGAEventHandlerListener() != null ? getOnGAEventHandlerListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lifecycle listeners are left out of the text, and the superclass's own text is appended
        // after the closing brace.
        return "VideoAndImageModel_{" +
                "pageDetails=" + pageDetails +
                ", componentClickListener=" + getComponentClickListener() +
                ", onGAEventHandlerListener=" + getOnGAEventHandlerListener() +
                "}" + super.toString();
    }

    @Override
    public VideoAndImageModel_ componentClickListener(OnComponentClickListener onComponentClickListener) {
        // onMutation runs before the value changes, so an illegal change is caught before the
        // model's state differs.
        onMutation();
        super.setComponentClickListener(onComponentClickListener);
        return this;
    }

    @Override
    public VideoAndImageModel.ViewHolder createNewHolder(ViewParent viewParent) {
        // The parent view is not used; the holder is created empty and gets its view later through
        // Epoxy's holder setup.
        return new VideoAndImageModel.ViewHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyController, final VideoAndImageModel.ViewHolder object, final int i) {
        // Position i is passed so that a failure can report which item changed between being added
        // and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(final VideoAndImageModel.ViewHolder object, int i) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind is caught as well.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public VideoAndImageModel_ hide() {
        // hide, show, layout, spanSizeOverride and the id overloads below only delegate to super
        // and return this typed model, so chained calls keep access to the setters of this class.
        super.hide();
        return this;
    }

    @Override
    public VideoAndImageModel_ onBind(OnModelBoundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onModelBoundListener) {
        onMutation();
        this.onBoundListener = onModelBoundListener;
        return this;
    }

    @Override
    public VideoAndImageModel_ onGAEventHandlerListener(OnGAEventHandlerListener onGAEventHandlerListener) {
        onMutation();
        super.setOnGAEventHandlerListener(onGAEventHandlerListener);
        return this;
    }

    @Override
    public VideoAndImageModel_ onUnbind(OnModelUnboundListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onModelUnboundListener) {
        onMutation();
        this.onUnboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public VideoAndImageModel_ pageDetails(NewPageDetails newPageDetails) {
        onMutation();
        this.pageDetails = newPageDetails;
        return this;
    }

    @Override
    public VideoAndImageModel_ reset() {
        // Clears every field, including the click and analytics listeners through the superclass
        // setters, before super.reset. onMutation is not called here.
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        pageDetails = null;
        super.setComponentClickListener(null);
        super.setOnGAEventHandlerListener(null);
        super.reset();
        return this;
    }

    @Override
    public VideoAndImageModel_ layout(@LayoutRes int layoutResId) {
        super.layout(layoutResId);
        return this;
    }

    @Override
    public VideoAndImageModel_ show() {
        super.show();
        return this;
    }

    @Override
    public VideoAndImageModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(VideoAndImageModel.ViewHolder holder) {
        // super.unbind runs before the unbound listener, so the listener sees the holder after the
        // superclass has finished its own cleanup.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * These accessors have no get prefix so they match the builder-style setter names; they read
     * the values kept in the superclass.
     */
    public OnComponentClickListener componentClickListener() {
        return super.getComponentClickListener();
    }

    public OnGAEventHandlerListener onGAEventHandlerListener() {
        return super.getOnGAEventHandlerListener();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VideoAndImageModel.ViewHolder object) {
        // The listener is notified before the superclass handles the same visibility values.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, VideoAndImageModel.ViewHolder object) {
        // Same order as onVisibilityChanged: the optional listener runs first, then the
        // superclass.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Returns the field as it is; pageDetails(NewPageDetails) is the matching setter and calls
     * onMutation.
     */
    public NewPageDetails pageDetails() {
        return pageDetails;
    }

    @Override
    public VideoAndImageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VideoAndImageModel_ onVisibilityChanged(OnModelVisibilityChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public VideoAndImageModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoAndImageModel_, VideoAndImageModel.ViewHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public VideoAndImageModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoAndImageModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public VideoAndImageModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public VideoAndImageModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoAndImageModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public VideoAndImageModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
