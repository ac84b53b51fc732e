package com.vallelia.ajio.home.landingpage.viewholder.revamp;

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import unnamed.ModelBoundListener;
import unnamed.ModelUnboundListener;
import unnamed.ModelVisibilityChangedListener;
import unnamed.ModelVisibilityStateChangedListener;
import unnamed.SpanLookup;

/**
 * Chainable setters for a search-history model. Each method returns the builder, and the
 * implementing model returns itself, so calls can be strung together before the model is added.
 */
public interface SearchHistoryModelBuilder {

    SearchHistoryModelBuilder componentClickListener(OnComponentClickListener componentClickListener);

    SearchHistoryModelBuilder id(long id);

    SearchHistoryModelBuilder id(long id, long id2);

    SearchHistoryModelBuilder id(CharSequence charSequence);

    SearchHistoryModelBuilder id(CharSequence charSequence, long id);

    /**
     * At least one CharSequence is required. Any further parts follow it as varargs.
     */
    SearchHistoryModelBuilder id(CharSequence charSequence, CharSequence... charSequences);

    SearchHistoryModelBuilder id(Number... numbers);

    SearchHistoryModelBuilder layout(int layoutRes);

    /**
     * Listeners receive the concrete model and its holder.
     */
    SearchHistoryModelBuilder onBind(ModelBoundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelBoundListener);

    SearchHistoryModelBuilder onUnbind(ModelUnboundListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelUnboundListener);

    SearchHistoryModelBuilder onVisibilityChanged(ModelVisibilityChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityChangedListener);

    SearchHistoryModelBuilder onVisibilityStateChanged(ModelVisibilityStateChangedListener<SearchHistoryModel_, SearchHistoryModel.ViewHolder> onModelVisibilityStateChangedListener);

    SearchHistoryModelBuilder spanSizeOverride(SpanLookup.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
