/*
 * Wraps the base info model so every setter returns this concrete type, and adds one tracked
 * value, the selected size name, plus four optional lifecycle listeners. Setters for listeners and
 * for the size name call onMutation first, so Epoxy can refuse edits after the model is added to a
 * controller. The pre-bind and post-bind hooks check that the state has not changed since the
 * model was added or while it was being bound. Equality and hash code cover the base fields,
 * whether each listener is set, and the size name's value, so a new size name makes the model
 * differ during diffing.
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
import com.vallelia.ajio.pdprefresh.holders.PDPInfoHolder;

import org.jetbrains.annotations.NotNull;

public class PDPInfoModel_ extends PDPInfoModel
		implements GeneratedModel<PDPInfoHolder>, PDPInfoModelBuilder {
	/**
	 * Null means no callback; reset clears all four.
	 */
	public OnModelBoundListener boundListener;
	public OnModelUnboundListener unboundListener;
	public OnModelVisibilityStateChangedListener visibilityStateChangedListener;
	public OnModelVisibilityChangedListener visibilityChangedListener;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Registers the model so the later state checks in the bind hooks have something to
		// compare against.
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PDPInfoModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		PDPInfoModel_ that = (PDPInfoModel_) o;
		// Listeners are compared by presence only, not identity.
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
		// Null-safe comparison: null against null is equal, while "M" against null or against "L"
		// is not.
		if (getSelectedSizeName() != null ? !getSelectedSizeName().equals(that.getSelectedSizeName()) : that.getSelectedSizeName() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Listener terms are 1 or 0 to match equals, and the size name term uses its string hash,
		// or 0 when it is null.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (getSelectedSizeName() != null ? getSelectedSizeName().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// With a size name of "M" this gives "PDPInfoModel_{selectedSizeName=M}" followed by the
		// base string.
		return "PDPInfoModel_{"
				+ "selectedSizeName=" + getSelectedSizeName()
				+ "}"
				+ super.toString();
	}

	@Override
	public void handlePostBind(final PDPInfoHolder object, int position) {
		// Called before the check, so a listener that edits the model triggers the failure.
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
	public void handlePreBind(EpoxyViewHolder holder, PDPInfoHolder object,
	                          int position) {
		{
			// Validates that this object's state didn't change since it was added
			validateStateHasNotChangedSinceAdded(
					"The model was changed between being added to the controller and being bound.", position);
		}
	}

	@Override
	public PDPInfoModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public PDPInfoModel_ onBind(
			OnModelBoundListener<PDPInfoModel_, PDPInfoHolder> boundListener) {
		// onMutation runs before the field changes, so a rejected edit keeps the old listener.
		onMutation();
		this.boundListener = boundListener;
		return this;
	}

	@Override
	public PDPInfoModel_ onUnbind(
			OnModelUnboundListener<PDPInfoModel_, PDPInfoHolder> unboundListener) {
		onMutation();
		this.unboundListener = unboundListener;
		return this;
	}

	@Override
	public PDPInfoModel_ reset() {
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		// The base setter is used directly here, so clearing the size name does not go through the
		// mutation check that selectedSizeName applies.
		super.setSelectedSizeName(null);
		super.reset();
		return this;
	}

	@Override
	public PDPInfoModel_ selectedSizeName(String selectedSizeName) {
		// Same order as the listener setters: check first, then store through the base setter.
		onMutation();
		super.setSelectedSizeName(selectedSizeName);
		return this;
	}

	@Override
	public PDPInfoModel_ layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public PDPInfoModel_ show() {
		super.show();
		return this;
	}

	@Override
	public PDPInfoModel_ spanSizeOverride(
			@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public void unbind(PDPInfoHolder object) {
		// Base unbind completes before the listener is told.
		super.unbind(object);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, object);
		}
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
	                                int visibleHeight, int visibleWidth, PDPInfoHolder object) {
		// The listener hears of the change before the base handler runs.
		if (visibilityChangedListener != null) {
			visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, PDPInfoHolder object) {
		if (visibilityStateChangedListener != null) {
			visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	/**
	 * Plain getter; reading the value does not call onMutation.
	 */
	public String selectedSizeName() {
		return super.getSelectedSizeName();
	}

	@Override
	public PDPInfoModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public PDPInfoModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<PDPInfoModel_, PDPInfoHolder> visibilityChangedListener) {
		onMutation();
		this.visibilityChangedListener = visibilityChangedListener;
		return this;
	}

	@Override
	public PDPInfoModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<PDPInfoModel_, PDPInfoHolder> visibilityStateChangedListener) {
		onMutation();
		this.visibilityStateChangedListener = visibilityStateChangedListener;
		return this;
	}

	/**
	 * id overloads forward to the base and return this for chaining.
	 */
	@Override
	public PDPInfoModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public PDPInfoModel_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public PDPInfoModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public PDPInfoModel_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public PDPInfoModel_ id(@Nullable CharSequence key1,
	                        @Nullable CharSequence... key2Args) {
		super.id(key1, key2Args);
		return this;
	}

	@Override
	public PDPInfoModel_ id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	/**
	 * The non-null provider goes unchanged to the base constructor.
	 */
	public PDPInfoModel_(@NotNull PDPInfoProvider provider) {
		super(provider);
	}
}
