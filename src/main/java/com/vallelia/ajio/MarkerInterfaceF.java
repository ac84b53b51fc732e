/*
 * Declares an empty interface; implementing it adds no behavior.
 */
package com.vallelia.ajio;

public interface MarkerInterfaceF {}
