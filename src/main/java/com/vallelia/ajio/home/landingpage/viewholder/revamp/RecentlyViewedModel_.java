/*
 * Wraps RecentlyViewedModel in a fluent builder API for an Epoxy controller. Its setters store
 * page details, a component click listener and four lifecycle listeners, and each one returns this
 * so calls can be chained. Epoxy then drives the model through addTo, handlePreBind, bind,
 * handlePostBind and finally unbind, and the listeners are fired from those hooks and from the two
 * visibility callbacks. equals and hashCode decide whether a rebuilt model counts as unchanged, so
 * a new field must be added to both.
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
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public class RecentlyViewedModel_ extends RecentlyViewedModel implements GeneratedModel<RecentlyViewedModel.ViewHolder>, RecentlyViewedModelBuilder {
    /**
     * Optional callbacks that stay null when unset. equals compares them only by whether they are
     * present, so replacing one non-null listener with another does not make the model unequal.
     */
    public OnModelBoundListener<RecentlyViewedModel_, ViewHolder> modelBoundListener;
    public OnModelUnboundListener<RecentlyViewedModel_, ViewHolder> modelUnboundListener;
    public OnModelVisibilityStateChangedListener<RecentlyViewedModel_, ViewHolder> modelVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<RecentlyViewedModel_, ViewHolder> modelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, once the model is attached. The state recorded here is what
        // validateStateHasNotChangedSinceAdded later checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentlyViewedModel_)) return false;
        if (!super.equals(o)) return false;
        RecentlyViewedModel_ that = (RecentlyViewedModel_) o;
        // Listeners count only by presence, so a model holding listener A equals one holding
        // listener B. A rebuild that only swaps in a fresh listener is therefore not seen as a
        // change.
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
        // pageDetails is compared with its own equals, and null matches only null. The click
        // listener below is compared the same way, unlike the four lifecycle listeners.
        if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
            return false;
        }
        if (getComponentClickListener() != null
                ? !getComponentClickListener().equals(that.getComponentClickListener())
                : that.getComponentClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if present and 0 if not, which mirrors equals. For example, with
        // only modelBoundListener set the four steps add 1, 0, 0, 0, so models that are equal keep
        // equal hashes.
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (modelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (modelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
        result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the two data fields; listener state is left out.
        return "RecentlyViewedModel_{" +
                "pageDetails=" + pageDetails +
                ", componentClickListener=" + getComponentClickListener() +
                "}" + super.toString();
    }

    @Override
    public RecentlyViewedModel_ componentClickListener(OnComponentClickListener componentClickListener) {
        // onMutation runs before the value changes so the base class can react to edits to a model
        // already added. The listener and pageDetails setters in this class follow the same order.
        onMutation();
        super.setComponentClickListener(componentClickListener);
        return this;
    }

    @Override
    public ViewHolder createNewHolder(ViewParent parent) {
        // Returns an empty holder; the parent view is not read.
        return new ViewHolder();
    }

    @Override
    public void handlePostBind(ViewHolder object, int position) {
        // The bound listener runs before the check, so a listener that edits the model triggers
        // the "changed during the bind call" failure.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
        // Catches edits made after addTo but before binding, using the state recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * hide, show, layout, spanSizeOverride and the id overloads only narrow the return type to
     * this class for chaining. They do not call onMutation here.
     */
    @Override
    public RecentlyViewedModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RecentlyViewedModel_ onBind(OnModelBoundListener<RecentlyViewedModel_, ViewHolder> listener) {
        onMutation();
        this.modelBoundListener = listener;
        return this;
    }

    @Override
    public RecentlyViewedModel_ onUnbind(OnModelUnboundListener<RecentlyViewedModel_, ViewHolder> listener) {
        onMutation();
        this.modelUnboundListener = listener;
        return this;
    }

    @Override
    public RecentlyViewedModel_ pageDetails(NewPageDetails pageDetails) {
        onMutation();
        super.pageDetails = pageDetails;
        return this;
    }

    @Override
    public RecentlyViewedModel_ reset() {
        // Clears every field this class adds before handing off to super.reset, so the listeners,
        // pageDetails and the click listener all return to null.
        this.modelBoundListener = null;
        this.modelUnboundListener = null;
        this.modelVisibilityStateChangedListener = null;
        this.modelVisibilityChangedListener = null;
        this.pageDetails = null;
        super.setComponentClickListener(null);
        super.reset();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecentlyViewedModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecentlyViewedModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RecentlyViewedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(ViewHolder object) {
        // The superclass unbind runs first, and only then is the unbound listener told.
        super.unbind(object);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Reads the click listener without calling onMutation, so it can be used at any point in the
     * lifecycle.
     */
    public OnComponentClickListener componentClickListener() {
        return super.getComponentClickListener();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewHolder object) {
        // The visibility listener is told before the superclass handler; onVisibilityStateChanged
        // below uses the same order.
        if (modelVisibilityChangedListener != null) {
            modelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewHolder object) {
        if (modelVisibilityStateChangedListener != null) {
            modelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Plain read of the field written by the pageDetails setter.
     */
    public NewPageDetails pageDetails() {
        return super.pageDetails;
    }

    @Override
    public RecentlyViewedModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecentlyViewedModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RecentlyViewedModel_, ViewHolder> listener) {
        onMutation();
        this.modelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public RecentlyViewedModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecentlyViewedModel_, ViewHolder> listener) {
        onMutation();
        this.modelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public RecentlyViewedModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
