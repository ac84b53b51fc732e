/*
 * Fragment-component entry point. Hilt_OrderConfirmationFragment casts its component to this
 * interface and calls its single method to inject an OrderConfirmationFragment's fields.
 */
package com.vallelia.ajio.payment.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderConfirmationFragment.class)
@GeneratedEntryPoint
public interface OrderConfirmationFragment_GeneratedInjector {
    void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);
}
