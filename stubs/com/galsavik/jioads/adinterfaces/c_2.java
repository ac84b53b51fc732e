// Stand-in for c_2 of the in-house JioAds SDK (com.galsavik.jioads.adinterfaces; a short, obfuscated name the
// SDK's own code keeps): the native ad that a D-pad key listener clicks (unnamed/DpadKeyListener kind 0). In
// the tree the native ad is NativeAdTracker, which sets DpadKeyListener(this, 0) on its ad view.
// m: the ad's controller (which key counts as a click); a(): handles the click.
package com.galsavik.jioads.adinterfaces;

import com.galsavik.jioads.controller.g_2;

public interface c_2 {

    g_2 getM();

    void a();
}
