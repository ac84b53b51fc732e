/*
 * Implements the search-history Epoxy model: fluent setters record listeners and the click
 * listener, and the bind, unbind and visibility hooks forward Epoxy's lifecycle events to those
 * listeners around the parent's own handling. equals and hashCode cover the click listener fully
 * but the four lifecycle listeners only by presence, and Epoxy's state validation relies on that
 * hash. Setters that change state call onMutation first, and the model must not be changed between
 * being added to a controller and being bound, or the pre-bind check fails.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import unnamed.StringHelper;

public class SearchHistoryModel_ extends SearchHistoryModel implements GeneratedModel<SearchHistoryModel.ViewHolder>, SearchHistoryModelBuilder {
    /**
     * Set through onBind and called from handlePostBind after each bind; null means no callback.
     */
    public OnModelBoundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds the model to the controller, then runs Epoxy's debug validation for that add.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Two models are equal when the parent's fields match, each lifecycle listener is set on both
     * or on neither, and the click listeners are equal. Swapping one non-null bound listener for
     * another therefore leaves the models equal, so Epoxy does not rebind for that change alone.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchHistoryModel_)) return false;
        if (!super.equals(o)) return false;
        SearchHistoryModel_ that = (SearchHistoryModel_) o;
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
        // A null click listener equals only another null; otherwise the listener's own equals
        // decides.
        if (getComponentClickListener() != null ? !getComponentClickListener().equals(that.getComponentClickListener()) : that.getComponentClickListener() != null) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals: each lifecycle listener adds 1 or 0, so two models with different but
     * non-null listeners hash the same. Example: with only onBind set, that step adds 1 and the
     * three listener steps after it add 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getComponentClickListener() != null ? getComponentClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("SearchHistoryModel_{componentClickListener=").append(getComponentClickListener()).append("}")
                .append(super.toString()).toString();
    }

    /**
     * onMutation runs before the write so Epoxy can refuse a change to a model that is already
     * added to a controller.
     */
    @Override
    public SearchHistoryModel_ componentClickListener(OnComponentClickListener listener) {
        onMutation();
        super.setComponentClickListener(listener);
        return this;
    }

    /**
     * The parent argument is not used; the holder takes its views when Epoxy binds it to the
     * inflated layout.
     */
    @Override
    public SearchHistoryModel.ViewHolder createNewHolder(ViewParent parent) {
        return new SearchHistoryModel.ViewHolder();
    }

    /**
     * Used unless layout(int) sets a different resource.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.layout_search_component_revamp;
    }

    /**
     * This and the id, layout, show and hide overrides only call the parent and return this typed
     * as SearchHistoryModel_, so chained calls keep the concrete type.
     */
    @Override
    public SearchHistoryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public SearchHistoryModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(CharSequence charSequence, CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public SearchHistoryModel_ id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public SearchHistoryModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchHistoryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchHistoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Like the other listener setters, calls onMutation before storing the new value; passing null
     * removes the callback.
     */
    @Override
    public SearchHistoryModel_ onBind(OnModelBoundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchHistoryModel_ onUnbind(OnModelUnboundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchHistoryModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SearchHistoryModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears all four lifecycle listeners and the click listener before the parent reset, so a
     * reset model hashes as if none were ever set.
     */
    @Override
    public SearchHistoryModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        setComponentClickListener(null);
        super.reset();
        return this;
    }

    /**
     * Runs before binding: fails if the model's hash no longer matches the one recorded when it
     * was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, SearchHistoryModel.ViewHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first and the check follows, so a listener that changes the model
     * during bind is reported with the second message.
     */
    @Override
    public void handlePostBind(final SearchHistoryModel.ViewHolder object, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The parent unbinds first, then the listener is told, so the listener sees the holder after
     * the parent's cleanup.
     */
    @Override
    public void unbind(SearchHistoryModel.ViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }    }

    /**
     * Here the order is reversed from unbind: the listener runs before the parent handles the new
     * visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHistoryModel.ViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Percent and pixel values are passed through unchanged, listener first, then the parent.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchHistoryModel.ViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Getter with no mutation check, returning the click listener stored in the parent.
     */
    public OnComponentClickListener componentClickListener() {
        return super.getComponentClickListener();
    }
}
