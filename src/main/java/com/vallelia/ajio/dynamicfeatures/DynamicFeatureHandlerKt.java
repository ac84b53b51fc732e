/*
 * Holds only a private logging tag constant and no behavior.
 */
package com.vallelia.ajio.dynamicfeatures;

public final class DynamicFeatureHandlerKt {

    private static final String TAG = "DynamicFeatureHandler";
}
