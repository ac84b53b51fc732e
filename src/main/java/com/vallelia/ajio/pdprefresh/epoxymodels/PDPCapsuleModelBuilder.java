/*
 * Declares the chained setters for the capsule section model. Each returns the builder, letting a
 * caller set identity, layout, the capsuleProductsAvailable flag, span size and listeners typed to
 * PDPCapsuleModel_ and PDPCapsuleHolder in one chain.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdprefresh.holders.PDPCapsuleHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

@SuppressWarnings("unchecked")
public interface PDPCapsuleModelBuilder {

  PDPCapsuleModelBuilder id(long id);

  PDPCapsuleModelBuilder id(long id1, long id2);

  PDPCapsuleModelBuilder id(CharSequence key);

  PDPCapsuleModelBuilder id(CharSequence key1, long id);

  /**
   * otherKeys may be empty, but the first key is always required.
   */
  PDPCapsuleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PDPCapsuleModelBuilder id(Number... ids);

  PDPCapsuleModelBuilder layout(int layoutRes);

  /**
   * Unlike the brand-offer flag, this is a primitive boolean, so it cannot be null and defaults to
   * false.
   */
  PDPCapsuleModelBuilder capsuleProductsAvailable(boolean capsuleProductsAvailable);

  /**
   * The listener generics fix the callback arguments to the concrete capsule model and its holder.
   */
  PDPCapsuleModelBuilder onBind(
      OnModelBoundListener<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onUnbind(
      OnModelUnboundListener<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
