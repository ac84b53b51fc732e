package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ClosetModel}
 */
@EpoxyBuildScope
public
interface ClosetModelBuilder {
    /**
     * @param layoutRes Layout resource ID to be inflated
     */
    ClosetModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * This is the only item-specific setting here; unlike the other two builders, there is no
     * click listener setter.
     */
    ClosetModelBuilder isClosetDataComplete(boolean isClosetDataComplete);

    ClosetModelBuilder id(@Nullable CharSequence key);

    ClosetModelBuilder id(@Nullable CharSequence key, long id);

    ClosetModelBuilder id(long id);

    ClosetModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyParts);

    ClosetModelBuilder id(@Nullable Number... otherIds);

    ClosetModelBuilder id(long id, long otherId);

    /**
     * The bound, unbound and visibility listeners receive a ClosetWidgetVH rather than a nested
     * ViewHolder class.
     */
    ClosetModelBuilder onBind(OnModelBoundListener<ClosetModel_, ClosetWidgetVH> listener);

    ClosetModelBuilder onUnbind(OnModelUnboundListener<ClosetModel_, ClosetWidgetVH> listener);

    ClosetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ClosetModel_, ClosetWidgetVH> listener);

    ClosetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ClosetModel_, ClosetWidgetVH> listener);

    ClosetModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
