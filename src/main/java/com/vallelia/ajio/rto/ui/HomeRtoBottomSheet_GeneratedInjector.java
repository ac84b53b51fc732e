/*
 * Gives the fragment component one method that injects a HomeRtoBottomSheet; the component
 * implements it, and Hilt calls it with each sheet it attaches.
 */
package com.vallelia.ajio.rto.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in FragmentComponent, whose implementation injects HomeRtoBottomSheet.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HomeRtoBottomSheet.class)
public interface HomeRtoBottomSheet_GeneratedInjector {
  void injectHomeRtoBottomSheet(HomeRtoBottomSheet homeRtoBottomSheet);
}
