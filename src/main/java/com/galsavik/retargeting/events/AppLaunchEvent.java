package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

/**
 * The app was opened.
 */
@Keep
public class AppLaunchEvent extends BaseRetargetingEvent {

    public AppLaunchEvent() {
    }
}
