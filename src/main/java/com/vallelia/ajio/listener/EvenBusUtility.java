package com.vallelia.ajio.listener;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (Otto): screens register themselves and receive the events posted to it
 * in their @Subscribe methods, on the main thread.
 */
public final class EvenBusUtility {

    private static final Bus BUS = new Bus();

    private EvenBusUtility() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
