/*
 * Hilt_RefundDetailFragment.inject casts the fragment component to this FragmentComponent entry
 * point. It then calls the one method to inject a RefundDetailFragment.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RefundDetailFragment.class)
public interface RefundDetailFragment_GeneratedInjector {
    void injectRefundDetailFragment(RefundDetailFragment refundDetailFragment);
}
