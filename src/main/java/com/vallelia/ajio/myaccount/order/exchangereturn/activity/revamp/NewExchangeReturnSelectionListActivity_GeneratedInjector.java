/*
 * Hilt entry point on the activity component. Hilt_NewExchangeReturnSelectionListActivity casts
 * its component to it and calls the one method once a context exists, injecting the activity's
 * members.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewExchangeReturnSelectionListActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface NewExchangeReturnSelectionListActivity_GeneratedInjector {
  void injectNewExchangeReturnSelectionListActivity(NewExchangeReturnSelectionListActivity newExchangeReturnSelectionListActivity);
}
