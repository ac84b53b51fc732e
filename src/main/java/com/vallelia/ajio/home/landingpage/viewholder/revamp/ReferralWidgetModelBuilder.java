/*
 * Declares the chained setter API for ReferralWidgetModel_, and every method returns the builder
 * so calls can be strung together. The listener types are bound to ReferralWidgetModel_ and its
 * ReferralHolder, so callbacks receive the concrete model and holder. The id overloads accept a
 * long, two longs, char sequences or numbers to form the item's identity. amount is the only
 * setter tied to this widget's own data.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ReferralWidgetModelBuilder {

    ReferralWidgetModelBuilder id(long id);

    ReferralWidgetModelBuilder id(long id1, long id2);

    ReferralWidgetModelBuilder id(@Nullable CharSequence key);

    ReferralWidgetModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

    ReferralWidgetModelBuilder id(@Nullable CharSequence key, long id);

    ReferralWidgetModelBuilder id(@Nullable Number... ids);

    ReferralWidgetModelBuilder layout(@LayoutRes int layoutRes);

    ReferralWidgetModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ReferralWidgetModelBuilder onBind(OnModelBoundListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> listener);

    ReferralWidgetModelBuilder onUnbind(OnModelUnboundListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> listener);

    ReferralWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> listener);

    ReferralWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReferralWidgetModel_, ReferralWidgetModel.ReferralHolder> listener);

    /**
     * Sets the float amount. In ReferralWidgetModel_, reset restores it to 0.0f.
     */
    ReferralWidgetModelBuilder amount(float amount);
}
