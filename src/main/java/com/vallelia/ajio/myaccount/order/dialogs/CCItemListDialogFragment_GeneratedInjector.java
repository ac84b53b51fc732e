/*
 * Declares the injection entry point, installed in FragmentComponent, through which a
 * CCItemListDialogFragment has its members filled.
 */
package com.vallelia.ajio.myaccount.order.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CCItemListDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CCItemListDialogFragment_GeneratedInjector {
  /**
   * Called from Hilt_CCItemListDialogFragment.inject(), which casts the fragment's component to
   * this interface.
   */
  void injectCCItemListDialogFragment(CCItemListDialogFragment ccItemListDialogFragment);
}
