package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.holders.PDPKnowTheProductHolder;

/**
 * Builder for {@link PDPKnowTheProductModel_}.
 */
@EpoxyBuildScope
public interface PDPKnowTheProductModelBuilder {

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(long id);

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(long id1, long id2);

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(@Nullable Number... ids);

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(@Nullable CharSequence s);

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(@Nullable CharSequence key1, long key2);

	/** Sets the id of this model. */
	PDPKnowTheProductModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

	/**
	 * The layout that will be inflated for this model.
	 */
	PDPKnowTheProductModelBuilder layout(@LayoutRes int layoutRes);

	/** Register a listener to be called when a model is bound to a view. */
	PDPKnowTheProductModelBuilder onBind(OnModelBoundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> listener);

	/** Register a listener to be called when a model is released by a view. */
	PDPKnowTheProductModelBuilder onUnbind(OnModelUnboundListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> listener);

	/** Register a listener to be called when the visibility of this view changes. */
	PDPKnowTheProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> listener);

	/** Register a listener to be called when the visibility state of this view changes. */
	PDPKnowTheProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PDPKnowTheProductModel_, PDPKnowTheProductHolder> listener);

	/**
	 * Override the span size of this model when used in a grid.
	 */
	PDPKnowTheProductModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
