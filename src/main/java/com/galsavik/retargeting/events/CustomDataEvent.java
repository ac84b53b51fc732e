/*
 * Carries a string-to-string map of custom data for a retargeting event. The map is stored by
 * reference, so an event made with the copy constructor shares the same HashMap as its source.
 */
package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import core.Logger2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@Keep
public class CustomDataEvent extends BaseRetargetingEvent {
    /**
     * Holds null until setCustomData receives a non-null map.
     */
    private AtomicReference<HashMap<String, String>> customData;

    public CustomDataEvent() {
        this.customData = new AtomicReference<>();
    }

    public void setCustomData(HashMap<String, String> customData) {
        if (customData == null) {
            Logger2.info("Argument customData must not be null");
            return;
        }
        // Writes the whole map to the debug log each time it is set.
        Logger2.debug("CustomData:" + customData);
        this.customData.set(customData);
    }

    public CustomDataEvent(CustomDataEvent event) {
        super(event);
        this.customData = new AtomicReference<HashMap<String, String>>();
        setCustomData(event.getCustomData());
    }

    public HashMap<String, String> getCustomData() {
        return customData.get();
    }
}
