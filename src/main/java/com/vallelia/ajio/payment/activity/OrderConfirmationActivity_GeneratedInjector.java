/*
 * Entry point installed in the activity component. Hilt_OrderConfirmationActivity casts its
 * component to this type and calls the single method to inject an OrderConfirmationActivity's
 * fields.
 */
package com.vallelia.ajio.payment.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OrderConfirmationActivity.class)
@GeneratedEntryPoint
public interface OrderConfirmationActivity_GeneratedInjector {
    void injectOrderConfirmationActivity(OrderConfirmationActivity orderConfirmationActivity);
}
