/*
 * Hilt entry point in FragmentComponent. Its single method injects the members of a
 * ProductViewBreakup from the fragment component.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ProductViewBreakup.class)
public interface ProductViewBreakup_GeneratedInjector {
    void injectProductViewBreakup(ProductViewBreakup productViewBreakup);
}
