/*
 * Hilt entry point for the fragment component that member-injects a CancelConfirmationBottomSheet;
 * Hilt_CancelConfirmationBottomSheet casts its component to this interface and calls the one
 * method during attach.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelConfirmationBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CancelConfirmationBottomSheet_GeneratedInjector {
  void injectCancelConfirmationBottomSheet(CancelConfirmationBottomSheet cancelConfirmationBottomSheet);
}
