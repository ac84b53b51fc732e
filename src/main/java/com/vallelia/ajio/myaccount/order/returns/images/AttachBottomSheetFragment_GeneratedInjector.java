/*
 * Entry point in the fragment component. The sheet's component is cast to this interface, and
 * injectAttachBottomSheetFragment fills in the injected members of the given bottom-sheet
 * fragment.
 */
package com.vallelia.ajio.myaccount.order.returns.images;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AttachBottomSheetFragment.class
)
public interface AttachBottomSheetFragment_GeneratedInjector {
  void injectAttachBottomSheetFragment(AttachBottomSheetFragment attachBottomSheetFragment);
}
