/*
 * Declares a single contract for supplying an integer height.
 */
package com.vallelia.ajio.utility;

public interface MetricsHelper {

    int getHeight();
}
