/*
 * Declares the entry point that Hilt_IFSCBottomSheetFragment.inject uses after casting
 * generatedComponent(). The injected flag limits it to one call per instance.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component can inject IFSCBottomSheetFragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = IFSCBottomSheetFragment.class)
public interface IFSCBottomSheetFragment_GeneratedInjector {
    // Reached from either onAttach overload, whichever runs first after a context exists.
    void injectIFSCBottomSheetFragment(IFSCBottomSheetFragment iFSCBottomSheetFragment);
}
