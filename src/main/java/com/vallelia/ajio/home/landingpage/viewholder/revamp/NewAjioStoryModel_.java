/*
 * Extends NewAjioStoryModel with chained setters, lifecycle listener hooks and identity methods
 * that let an Epoxy controller build, diff and bind the story row. Setters call onMutation before
 * writing, which lets Epoxy's debug checks report edits to a model a controller already holds.
 * handlePreBind and handlePostBind repeat that check around binding. Equality and hashing cover
 * pageDetails, the superclass click listener and the context, plus only the presence of each of
 * the four lifecycle listeners. reset sets each of them to null and then calls the base reset.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import android.content.Context;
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

public class NewAjioStoryModel_ extends NewAjioStoryModel implements GeneratedModel<NewAjioStoryModel.ViewHolder>, NewAjioStoryModelBuilder {
    /**
     * Invoked from handlePostBind with the model, holder and position after each bind, when not
     * null.
     */
    public OnModelBoundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Invoked from unbind once super.unbind has returned.
     */
    public OnModelUnboundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Told about visibility state changes ahead of the base model.
     */
    public OnModelVisibilityStateChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Receives visibility percentages and pixel sizes ahead of the base model.
     */
    public OnModelVisibilityChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Follows the base addTo and registers the model for the debug checks that
        // validateStateHasNotChangedSinceAdded performs later.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof  NewAjioStoryModel_)) return false;
        if (!super.equals(o)) return false;
         NewAjioStoryModel_ that = ( NewAjioStoryModel_) o;
        // Only whether each listener is set is compared, so swapping one callback for another
        // leaves the models equal and triggers no rebind.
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
        // Value fields use their own equals, and null on both sides counts as equal.
        if (pageDetails != null ? !pageDetails.equals(that.pageDetails) : that.pageDetails != null) {
            return false;
        }
        if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
            return false;
        }
        // A different Context instance alone makes the models unequal.
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals field by field. Each lifecycle listener adds 1 if set, otherwise 0, using
        // the 31 multiplier. With base hash h and only onUnbind set, the first two steps give 31h
        // and then 961h+1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (pageDetails != null ? pageDetails.hashCode() : 0);
        result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the data fields, not the lifecycle listeners, and then appends the base
        // string.
        return "NewAjioStoryModel_{" +
                "pageDetails=" + pageDetails +
                ", componentClickListener=" + getComponentClickListener() +
                ", context=" + context +
                "}" + super.toString();
    }

    @Override
    public void unbind( NewAjioStoryModel.ViewHolder holder) {
        super.unbind(holder);
        // The listener runs after the superclass has finished unbinding the holder.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public  NewAjioStoryModel_ pageDetails(NewPageDetails pageDetails) {
        // onMutation comes before the write so that changing a model a controller already holds is
        // reported instead of going unnoticed by the diff.
        onMutation();
        this.pageDetails = pageDetails;
        return this;
    }

    /**
     * Plain getter, overloaded with the setter by parameter count.
     */
    public NewPageDetails pageDetails() {
        return pageDetails;
    }

    @Override
    public  NewAjioStoryModel_ componentClickListener(OnComponentClickListener componentClickListener) {
        onMutation();
        // The click listener is held by the superclass, so it is set through its setter; reset
        // clears it the same way.
        super.setComponentClickListener(componentClickListener);
        return this;
    }

    public OnComponentClickListener componentClickListener() {
        return super.getComponentClickListener();
    }

    @Override
    public  NewAjioStoryModel_ context(Context context) {
        onMutation();
        // Stored directly. Because context takes part in equals, a new instance changes the
        // model's identity for diffing.
        this.context = context;
        return this;
    }

    public Context context() {
        return context;
    }

    @Override
    public  NewAjioStoryModel_ onBind(OnModelBoundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        // Listener changes are mutations too, since whether a listener is set affects equals and
        // hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public  NewAjioStoryModel_ onUnbind(OnModelUnboundListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public  NewAjioStoryModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public  NewAjioStoryModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NewAjioStoryModel_, NewAjioStoryModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewAjioStoryModel.ViewHolder object) {
        // The registered listener is told first, then the base model handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NewAjioStoryModel.ViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Arguments follow the listener's order: model, holder, height and width percentages,
            // then pixel sizes.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * This and the other builder overrides that follow only return this class in place of the base
     * type so chains stay typed; the base method does the work.
     */
    @Override
    public  NewAjioStoryModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Passes the visibility flag to the base class and returns this.
     */
    @Override
    public  NewAjioStoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public  NewAjioStoryModel_ show() {
        super.show();
        return this;
    }

    @Override
    public  NewAjioStoryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public  NewAjioStoryModel_ reset() {
        // Nulls every listener and data field before super.reset clears the base model's own
        // state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.pageDetails = null;
        super.setComponentClickListener(null);
        this.context = null;
        super.reset();
        return this;
    }

    @Override
    public  NewAjioStoryModel.ViewHolder createNewHolder(ViewParent parent) {
        // A new holder is built on every call, and the parent view is ignored.
        return new  NewAjioStoryModel.ViewHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,  NewAjioStoryModel.ViewHolder object, final int position) {
        // Checks the model against the state recorded at addTo, and uses this message if a setter
        // ran after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind( NewAjioStoryModel.ViewHolder object, int position) {
        // The listener runs before validation, so any change it makes to the model during bind is
        // detected right after.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
