/*
 * Holds one string constant, TAG, set to "StoreLandingPageFragment".
 */
package com.vallelia.ajio.view.store;

public final class StoreLandingPageFragmentKt {
   public static final String TAG = "StoreLandingPageFragment";
}
