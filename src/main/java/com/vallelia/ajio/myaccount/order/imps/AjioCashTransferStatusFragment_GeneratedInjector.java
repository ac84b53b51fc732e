/*
 * Declares the entry point that Hilt_AjioCashTransferStatusFragment.inject reaches by casting
 * generatedComponent() to this interface. It is called once per fragment instance, during the
 * first onAttach.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component can inject AjioCashTransferStatusFragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = AjioCashTransferStatusFragment.class)
public interface AjioCashTransferStatusFragment_GeneratedInjector {
    // Called only after super.onAttach has run, because the component cannot be built until the
    // fragment has a context.
    void injectAjioCashTransferStatusFragment(AjioCashTransferStatusFragment ajioCashTransferStatusFragment);
}
