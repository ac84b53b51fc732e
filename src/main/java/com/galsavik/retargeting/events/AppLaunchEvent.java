package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

/**
 * The class for logging an app launch: it carries only the time of the launch.
 */
@Keep
public class AppLaunchEvent extends BaseRetargetingEvent {

    public AppLaunchEvent() {
        super();
    }

    public AppLaunchEvent(AppLaunchEvent event) {
        super(event);
    }
}
