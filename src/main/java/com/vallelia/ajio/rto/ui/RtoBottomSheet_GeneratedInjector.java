/*
 * Declares the single method through which Hilt's fragment component fills RtoBottomSheet's
 * injected fields. The component implements this interface, so callers reach the method through
 * that component.
 */
package com.vallelia.ajio.rto.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this in FragmentComponent, whose implementation injects RtoBottomSheet.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RtoBottomSheet.class)
public interface RtoBottomSheet_GeneratedInjector {
  void injectRtoBottomSheet(RtoBottomSheet rtoBottomSheet);
}
