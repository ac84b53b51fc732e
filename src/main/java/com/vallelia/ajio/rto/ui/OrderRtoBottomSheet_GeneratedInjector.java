/*
 * OriginatingElement ties this interface to OrderRtoBottomSheet, and InstallIn places it on the
 * fragment component, which must then implement its single injection method.
 */
package com.vallelia.ajio.rto.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in FragmentComponent, whose implementation injects OrderRtoBottomSheet.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OrderRtoBottomSheet.class)
public interface OrderRtoBottomSheet_GeneratedInjector {
  void injectOrderRtoBottomSheet(OrderRtoBottomSheet orderRtoBottomSheet);
}
