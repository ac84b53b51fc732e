/*
 * Hilt_ReturnOrderDetailsFragment.inject casts the fragment component to this FragmentComponent
 * entry point. It then calls its one method to inject a ReturnOrderDetailsFragment.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ReturnOrderDetailsFragment.class)
public interface ReturnOrderDetailsFragment_GeneratedInjector {
    void injectReturnOrderDetailsFragment(ReturnOrderDetailsFragment returnOrderDetailsFragment);
}
