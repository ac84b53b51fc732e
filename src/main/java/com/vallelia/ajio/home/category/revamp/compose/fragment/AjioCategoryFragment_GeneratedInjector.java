/*
 * Hilt entry point on the fragment component; Hilt_AjioCategoryFragment.inject casts the component
 * to this type and calls its one method to fill AjioCategoryFragment's injected members.
 */
package com.vallelia.ajio.home.category.revamp.compose.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AjioCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AjioCategoryFragment_GeneratedInjector {
    void injectAjioCategoryFragment(AjioCategoryFragment ajioCategoryFragment);
}
