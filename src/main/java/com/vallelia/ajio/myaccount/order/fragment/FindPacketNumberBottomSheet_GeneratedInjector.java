/*
 * Injection entry point for FindPacketNumberBottomSheet, installed in the fragment component;
 * Hilt_FindPacketNumberBottomSheet casts its component to this type and calls the method at most
 * once per instance.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FindPacketNumberBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindPacketNumberBottomSheet_GeneratedInjector {
  void injectFindPacketNumberBottomSheet(FindPacketNumberBottomSheet findPacketNumberBottomSheet);
}
