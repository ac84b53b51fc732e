// Stand-in for g_2 of the in-house JioAds SDK (com.galsavik.jioads.controller; a short, obfuscated name the
// SDK's own code keeps): an ad's controller, as the D-pad key listener of a native ad (c_2) reads it.
package com.galsavik.jioads.controller;

public interface g_2 {

    /** The key code that counts as a click on the ad, or -1 when no key is set. */
    int L();
}
