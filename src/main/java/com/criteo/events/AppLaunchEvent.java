package com.criteo.events;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Application Launch Event.
 * This class represents an Application Launch event on Android.
 * It contains the google referrer value in addition to the data of {@link Event}.
 */
public class AppLaunchEvent extends Event {

    /**
     * The google referrer.
     */
    public final AtomicReference<String> c = new AtomicReference<>();

    /**
     * {@link AppLaunchEvent} Constructor.
     * Create a new {@link AppLaunchEvent}.
     */
    public AppLaunchEvent() {
    }

    /**
     * {@link AppLaunchEvent} Constructor.
     * Instantiate an app launch event from another app launch event.
     *
     * @param appLaunchEvent A AppLaunch event instance. Must not be null.
     */
    public AppLaunchEvent(AppLaunchEvent appLaunchEvent) {
        // Only the Event state (extra data and timestamp) is copied, so the copy's referrer starts
        // out null.
        super(appLaunchEvent);
    }

    /**
     * Get the googleReferrer of the event.
     *
     * @return the google Referrer
     */
    public String getGoogleReferrer() {
        return c.get();
    }

    /**
     * Set the googleReferrer of the event.<br/>
     * A null referrer is ignored.
     *
     * @param googleReferrer the google Referrer
     */
    public void setGoogleReferrer(String googleReferrer) {
        // A null is dropped rather than stored, so once a referrer is set it can be replaced but
        // never cleared back to null.
        if (googleReferrer == null) return;

        this.c.set(googleReferrer);
    }
}
