package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

/**
 * Common base of the retargeting events: the time the event was made, kept by copies.
 */
@Keep
public abstract class BaseRetargetingEvent {

    private final long eventTime;

    protected BaseRetargetingEvent() {
        this.eventTime = System.currentTimeMillis();
    }

    protected BaseRetargetingEvent(BaseRetargetingEvent event) {
        this.eventTime = event.eventTime;
    }

    public long getEventTime() {
        return eventTime;
    }
}
