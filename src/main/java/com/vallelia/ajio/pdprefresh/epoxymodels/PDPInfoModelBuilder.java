package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPInfoHolder;

/**
 * Builder for {@link PDPInfoModel_}.
 */
@EpoxyBuildScope
public interface PDPInfoModelBuilder {

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(long id);

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(long id1, long id2);

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(@Nullable Number... ids);

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(@Nullable CharSequence s);

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(@Nullable CharSequence key1, long key2);

	/** Sets the id of this model. */
	PDPInfoModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

	/**
	 * The layout that will be inflated for this model.
	 */
	PDPInfoModelBuilder layout(@LayoutRes int layoutRes);

	/** Register a listener to be called when a model is bound to a view. */
	PDPInfoModelBuilder onBind(OnModelBoundListener<PDPInfoModel_, PDPInfoHolder> listener);

	/** Register a listener to be called when a model is released by a view. */
	PDPInfoModelBuilder onUnbind(OnModelUnboundListener<PDPInfoModel_, PDPInfoHolder> listener);

	/** Register a listener to be called when the visibility of this view changes. */
	PDPInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPInfoModel_, PDPInfoHolder> listener);

	/** Register a listener to be called when the visibility state of this view changes. */
	PDPInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPInfoModel_, PDPInfoHolder> listener);

	/**
	 * Override the span size of this model when used in a grid.
	 */
	PDPInfoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	/**
	 * Sets the size name the model holds. It takes part in equals and hashCode, so a new value
	 * makes the model differ from the previous build and be bound again. Null is allowed and is
	 * equal to another null.
	 */
	PDPInfoModelBuilder selectedSizeName(String selectedSizeName);
}
