/*
 * Dagger entry point through which Hilt_CancelReasonFragment's inject() reaches the fragment
 * component, by casting generatedComponent() to this interface.
 */
package com.vallelia.ajio.myaccount.order.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component can inject CancelReasonFragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CancelReasonFragment.class)
public interface CancelReasonFragment_GeneratedInjector {
    // Runs inside onAttach after super.onAttach, at most once per fragment instance.
    void injectCancelReasonFragment(CancelReasonFragment cancelReasonFragment);
}
