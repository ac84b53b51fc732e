/*
 * Declares the chainable setters for the search-history list model: every method returns the
 * builder so calls can be strung together, and SearchHistoryModel_ implements each one by
 * returning itself.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

public interface SearchHistoryModelBuilder {

    /**
     * The listener given here is stored in the model and compared with equals, so passing a
     * listener that is not equal to the previous one makes the model compare unequal.
     */
    SearchHistoryModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

    /**
     * The id overloads pass their arguments straight to Epoxy's own id setters, which tell models
     * apart across rebuilds.
     */
    SearchHistoryModelBuilder id(long id);

    SearchHistoryModelBuilder id(long id, long id2);

    SearchHistoryModelBuilder id(CharSequence charSequence);

    SearchHistoryModelBuilder id(CharSequence charSequence, long id);

    SearchHistoryModelBuilder id(CharSequence charSequence, CharSequence... charSequences);

    SearchHistoryModelBuilder id(Number... numbers);

    SearchHistoryModelBuilder layout(int layoutRes);

    /**
     * These four listeners are called around bind, unbind and visibility events; for equality only
     * whether each is set counts, not which instance it is.
     */
    SearchHistoryModelBuilder onBind(OnModelBoundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelBoundListener);

    SearchHistoryModelBuilder onUnbind(OnModelUnboundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelUnboundListener);

    SearchHistoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityChangedListener);

    SearchHistoryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityStateChangedListener);

    SearchHistoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
