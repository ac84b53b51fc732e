/*
 * Hilt entry point installed in FragmentComponent. Its one method injects the members of a
 * RefundBreakUpFragment from the fragment's component.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RefundBreakUpFragment.class)
public interface RefundBreakUpFragment_GeneratedInjector {
    void injectRefundBreakUpFragment(RefundBreakUpFragment refundBreakUpFragment);
}
