/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * EditEmailBottomSheetFragment receives its members; its base class calls it once when attached.
 */
package com.vallelia.ajio.myaccount.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditEmailBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditEmailBottomSheetFragment_GeneratedInjector {
  void injectEditEmailBottomSheetFragment(EditEmailBottomSheetFragment editEmailBottomSheetFragment);
}
