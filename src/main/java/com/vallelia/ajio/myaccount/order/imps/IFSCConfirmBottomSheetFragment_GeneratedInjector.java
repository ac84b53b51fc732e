/*
 * Hilt entry point for IFSCConfirmBottomSheetFragment. Hilt's FragmentComponent extends this
 * interface, and calling its single method with a fragment fills that fragment's injected members
 * from the component's bindings.
 */
package com.vallelia.ajio.myaccount.order.imps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component can inject IFSCConfirmBottomSheetFragment.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = IFSCConfirmBottomSheetFragment.class)
public interface IFSCConfirmBottomSheetFragment_GeneratedInjector {
    void injectIFSCConfirmBottomSheetFragment(IFSCConfirmBottomSheetFragment iFSCConfirmBottomSheetFragment);
}
