package com.vallelia.ajio.pdprefresh.epoxymodels;

import com.vallelia.ajio.pdprefresh.holders.PDPCapsuleHolder;

import unnamed.av;
import unnamed.cv;
import unnamed.dv;
import unnamed.ev;
import unnamed.mu;

/**
 * Chained builder for the capsule model. Each call returns the builder, and the implementing model
 * narrows the return type to itself.
 */
@SuppressWarnings("unchecked")
public interface PDPCapsuleModelBuilder {

  PDPCapsuleModelBuilder id(long id);

  PDPCapsuleModelBuilder id(long id1, long id2);

  PDPCapsuleModelBuilder id(CharSequence key);

  PDPCapsuleModelBuilder id(CharSequence key1, long id);

  PDPCapsuleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PDPCapsuleModelBuilder id(Number... ids);

  PDPCapsuleModelBuilder layout(int layoutRes);

  /**
   * A primitive boolean, so it can never be null. The model's reset sets it back to false.
   */
  PDPCapsuleModelBuilder capsuleProductsAvailable(boolean capsuleProductsAvailable);

  PDPCapsuleModelBuilder onBind(
      av<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onUnbind(
      cv<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onVisibilityStateChanged(
      ev<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder onVisibilityChanged(
      dv<PDPCapsuleModel_, PDPCapsuleHolder> listener);

  PDPCapsuleModelBuilder spanSizeOverride(mu.c spanSizeOverride);
}
