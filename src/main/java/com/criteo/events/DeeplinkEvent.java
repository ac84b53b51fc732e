package com.criteo.events;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Deeplink event.
 * This class represents a Deeplink event on Android.
 * It corresponds to the user following a deeplink URL targeting your Android App.
 */
public class DeeplinkEvent extends Event {

    /**
     * The deeplinkUrl.
     */
    public final AtomicReference<String> c = new AtomicReference<>();

    /**
     * {@link DeeplinkEvent} constructor.
     * Instantiate a deeplink event from a specific deeplink url.
     *
     * @param deeplinkUrl The deeplink url in String form.
     */
    public DeeplinkEvent(String deeplinkUrl) {
        // The string is stored as given, and null is not rejected here.
        this.c.set(deeplinkUrl);
    }

    /**
     * {@link DeeplinkEvent} constructor.
     * Instantiate a deeplink event from a specific URI.
     *
     * @param deeplinkUri The deeplink URI. Must not be null.
     */
    public DeeplinkEvent(URI deeplinkUri) {
        // A null URI throws NullPointerException. Only the URI's string form is kept.
        this.c.set(deeplinkUri.toString());
    }

    /**
     * {@link DeeplinkEvent} constructor.
     * Instantiate a deeplink event from another deeplink event.
     *
     * @param deeplinkEvent A deeplink event instance. Must not be null.
     */
    public DeeplinkEvent(DeeplinkEvent deeplinkEvent) {
        super(deeplinkEvent);

        // Super has already copied the extra data and timestamp. Only the url remains to copy.
        this.c.set(deeplinkEvent.getDeeplinkUrl());
    }

    /**
     * Get the deeplink url of the event.
     *
     * @return The deeplink url in String form.
     */
    public String getDeeplinkUrl() {
        return c.get();
    }
}
