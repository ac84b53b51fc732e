/*
 * Hilt entry point installed in FragmentComponent. Its single method injects the members of a
 * MarkDeliveredFragment from the fragment component.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MarkDeliveredFragment.class)
public interface MarkDeliveredFragment_GeneratedInjector {
    void injectMarkDeliveredFragment(MarkDeliveredFragment markDeliveredFragment);
}
