/*
 * Declares a single callback, submit(), which takes no arguments and returns nothing.
 */
package com.vallelia.ajio.listener;

public interface ActionGo {
    void submit();
}
