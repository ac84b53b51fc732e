/*
 * Implements HeaderModelBuilder on top of HeaderModel, adding the four optional Epoxy lifecycle
 * listeners and debug checks that the model is not changed once added. Setters call onMutation,
 * store the value and return this for chaining. addTo records the model's state, and the pre- and
 * post-bind hooks later compare against it. equals and hashCode cover the image URL list and
 * whether each listener is set, which is the state those checks rely on.
 */
package com.vallelia.ajio.flashsale.pdp.model;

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
import com.vallelia.ajio.flashsale.pdp.holder.HeaderModelHolder;

import java.util.ArrayList;

/**
 * The trailing underscore marks the concrete model that a controller instantiates; HeaderModel
 * holds the URL field and binding logic.
 */
public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModelHolder>, HeaderModelBuilder {
    /**
     * These listener fields are public but should be set through the setters below so that
     * onMutation runs first.
     */
    public OnModelBoundListener<HeaderModel_, HeaderModelHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<HeaderModel_, HeaderModelHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<HeaderModel_, HeaderModelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public HeaderModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first; addWithDebugValidation then adds the model to the controller and
        // records its state for the later validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public HeaderModel_ modelImageUrls(ArrayList<String> modelImageUrls) {
        // onMutation comes before the write so that a change made after adding is detected rather
        // than silently shown.
        onMutation();
        super.setModelImageUrls(modelImageUrls);
        return this;
    }

    /**
     * Getter overload with no argument; it reads back what the builder setter stored.
     */
    public ArrayList<String> modelImageUrls() {
        return super.getModelImageUrls();
    }

    @Override
    public HeaderModel_ onBind(OnModelBoundListener<HeaderModel_, HeaderModelHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HeaderModel_ onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModelHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HeaderModel_, HeaderModelHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModelHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears every listener and the URL list before super.reset, so a reused instance starts with
     * no leftovers from its earlier configuration.
     */
    @Override
    public HeaderModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setModelImageUrls(null);
        super.reset();
        return this;
    }

    @Override
    public void handlePostBind(final HeaderModelHolder object, int position) {
        // The bound listener runs after the holder is bound and receives this model, the holder
        // and the adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the listener, so a listener that edits the model during binding
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final HeaderModelHolder object, final int position) {
        // Runs before binding and catches edits made between adding and binding, which would
        // otherwise show stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public HeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HeaderModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(HeaderModelHolder object) {
        // The base unbind runs before the listener, so the listener sees the holder already
        // released by the model.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HeaderModelHolder object) {
        // Unlike unbind, the listener is notified before the base class handles the visibility
        // change.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HeaderModelHolder object) {
        // Same order as onVisibilityChanged: listener first, then the base class with the raw
        // visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HeaderModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeaderModel_)) return false;
        // The base equals compares the shared model fields, including id and layout; only the
        // generated fields are checked here.
        if (!super.equals(o)) return false;

        HeaderModel_ that = (HeaderModel_) o;
        // Listeners are compared only by whether each is set, so swapping one non-null listener
        // for another leaves two models equal and is not treated as a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Null-safe comparison: two null lists are equal, a null and an empty list are not, and
        // non-null lists are compared element by element.
        if (getModelImageUrls() != null ? !getModelImageUrls().equals(that.getModelImageUrls()) : that.getModelImageUrls() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set or 0 if not, so models that are equal under
        // equals always hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // For example, with the base hash h, only the bound listener set and null URLs, the result
        // is 28629151h + 923521.
        result = 31 * result + (getModelImageUrls() != null ? getModelImageUrls().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the URL list, followed by the base class's own description.
        return "HeaderModel_{" +
                "modelImageUrls=" + getModelImageUrls() +
                "}" + super.toString();
    }
}
