/*
 * Declares the entry point that Hilt's fragment component implements; the fragment's base class
 * casts the component to it and injects MarkasDeliveredOdBottomSheetFragment's members through it.
 */
package com.vallelia.ajio.myaccount.order.revamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarkasDeliveredOdBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MarkasDeliveredOdBottomSheetFragment_GeneratedInjector {
  void injectMarkasDeliveredOdBottomSheetFragment(
      MarkasDeliveredOdBottomSheetFragment markasDeliveredOdBottomSheetFragment);
}
