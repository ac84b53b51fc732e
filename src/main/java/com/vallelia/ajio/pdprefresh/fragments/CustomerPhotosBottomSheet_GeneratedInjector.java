/*
 * Declares the Hilt entry point in the fragment component that
 * Hilt_CustomerPhotosBottomSheet.inject uses to fill a CustomerPhotosBottomSheet's injected
 * fields.
 */
package com.vallelia.ajio.pdprefresh.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt
 *
 */
@OriginatingElement(topLevelClass = CustomerPhotosBottomSheet.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerPhotosBottomSheet_GeneratedInjector
{
  /**
   * Hilt_CustomerPhotosBottomSheet calls this only while its injected flag is still false.
   */
  void injectCustomerPhotosBottomSheet(CustomerPhotosBottomSheet customerPhotosBottomSheet);
}
