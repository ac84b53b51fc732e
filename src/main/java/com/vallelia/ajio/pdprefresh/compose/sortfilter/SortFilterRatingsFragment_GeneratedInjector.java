/*
 * An entry point installed in FragmentComponent. The fragment component implements it, so the base
 * class can cast its component and call injectSortFilterRatingsFragment to fill the fragment's
 * injected members.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SortFilterRatingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SortFilterRatingsFragment_GeneratedInjector {
  void injectSortFilterRatingsFragment(SortFilterRatingsFragment sortFilterRatingsFragment);
}
