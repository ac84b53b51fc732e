/*
 * Wraps the base trust-marker model so every setter returns this concrete type for chaining, and
 * adds four optional listeners that fire on bind, unbind and visibility callbacks. Listener
 * setters call onMutation before they store anything, so Epoxy can refuse edits to a model already
 * added to a controller. handlePreBind and handlePostBind check that the model's state has not
 * changed since it was added, or while it was being bound. Equality and hash code extend the
 * base's with whether each listener is set, not which listener it is. The only constructor
 * forwards a PDPInfoProvider to the base.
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
import com.vallelia.ajio.pdprefresh.holders.PDPImageTrustMarkerNewHolder;

import org.jetbrains.annotations.NotNull;

public class PDPImageTrustMarkerNewModel_ extends PDPImageTrustMarkerNewModel
		implements GeneratedModel<PDPImageTrustMarkerNewHolder>, PDPImageTrustMarkerNewModelBuilder {
	/**
	 * Optional callbacks; null means no call is made, and reset sets all four back to null.
	 */
	public OnModelBoundListener boundListener;
	public OnModelUnboundListener unboundListener;
	public OnModelVisibilityStateChangedListener visibilityStateChangedListener;
	public OnModelVisibilityChangedListener visibilityChangedListener;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after the base registration so the model is recorded for the later state checks in
		// handlePreBind and handlePostBind.
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PDPImageTrustMarkerNewModel_)) {
			return false;
		}
		// Base fields are compared first, so only the listener slots remain to check here.
		if (!super.equals(o)) {
			return false;
		}
		PDPImageTrustMarkerNewModel_ that = (PDPImageTrustMarkerNewModel_) o;
		// Only presence counts: two models holding different non-null bound listeners still
		// compare equal, so swapping a listener is not seen as a change.
		if ((boundListener == null) != (that.boundListener == null)) {
			return false;
		}
		if ((unboundListener == null) != (that.unboundListener == null)) {
			return false;
		}
		if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
			return false;
		}
		if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener adds 1 if set and 0 if not, which matches equals so equal models hash
		// alike; with a base hash h and only boundListener set, the result is ((31h+1)·31)·31·31.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// This model has no fields of its own to print, so only the base string follows the empty
		// braces.
		return "PDPImageTrustMarkerNewModel_{}" + super.toString();
	}

	@Override
	public void handlePostBind(final PDPImageTrustMarkerNewHolder object, int position) {
		// The listener runs before the check below, so a listener that edits the model makes that
		// check fail.
		if (boundListener != null) {
			boundListener.onModelBound(this, object, position);
		}

		{
			// Validates that this object's state didn't change while it was being bound
			validateStateHasNotChangedSinceAdded(
					"The model was changed during the bind call.", position);
		}
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, PDPImageTrustMarkerNewHolder object,
	                          int position) {
		{
			// Validates that this object's state didn't change since it was added
			validateStateHasNotChangedSinceAdded(
					"The model was changed between being added to the controller and being bound.", position);
		}
	}

	@Override
	public PDPImageTrustMarkerNewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ onBind(
			OnModelBoundListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> boundListener) {
		// onMutation comes before the assignment so a rejected edit leaves the old listener in
		// place.
		onMutation();
		this.boundListener = boundListener;
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ onUnbind(
			OnModelUnboundListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> unboundListener) {
		onMutation();
		this.unboundListener = unboundListener;
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ reset() {
		// Listeners are cleared before the base reset so a reset model compares equal to a fresh
		// one.
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		super.reset();
		return this;
	}

	/**
	 * Like show, hide and spanSizeOverride, this only forwards to the base and returns this for
	 * chaining.
	 */
	@Override
	public PDPImageTrustMarkerNewModel_ layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ spanSizeOverride(
			@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public void unbind(PDPImageTrustMarkerNewHolder object) {
		// Base unbind runs first, so the listener sees a holder that is already unbound.
		super.unbind(object);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, object);
		}
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
	                                int visibleHeight, int visibleWidth, PDPImageTrustMarkerNewHolder object) {
		// Unlike unbind, the listener is called before the base handler.
		if (visibilityChangedListener != null) {
			visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, PDPImageTrustMarkerNewHolder object) {
		if (visibilityStateChangedListener != null) {
			visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public PDPImageTrustMarkerNewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	/**
	 * The provider must be non-null and is handed straight to the base constructor.
	 */
	public PDPImageTrustMarkerNewModel_(@NotNull PDPInfoProvider provider) {
		super(provider);
	}

	@Override
	public PDPImageTrustMarkerNewModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> visibilityChangedListener) {
		onMutation();
		this.visibilityChangedListener = visibilityChangedListener;
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<PDPImageTrustMarkerNewModel_, PDPImageTrustMarkerNewHolder> visibilityStateChangedListener) {
		onMutation();
		this.visibilityStateChangedListener = visibilityStateChangedListener;
		return this;
	}

	/**
	 * Each id overload forwards to the base and returns this, so ids can be set in a chain.
	 */
	@Override
	public PDPImageTrustMarkerNewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ id(@Nullable CharSequence key1,
	                                       @Nullable CharSequence... key2Args) {
		super.id(key1, key2Args);
		return this;
	}

	@Override
	public PDPImageTrustMarkerNewModel_ id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}
}
