/*
 * Entry point in the fragment component. The fragment's component is cast to this interface, and
 * injectProductCodeFragment fills in the injected members of the given dialog.
 */
package com.vallelia.ajio.myaccount.order.returns.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductCodeFragment.class
)
public interface ProductCodeFragment_GeneratedInjector {
  void injectProductCodeFragment(ProductCodeFragment productCodeFragment);
}
