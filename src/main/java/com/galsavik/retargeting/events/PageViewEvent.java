package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

/**
 * The class for logging a page view: the page's name and when it was shown and left.
 */
@Keep
public class PageViewEvent extends BaseRetargetingEvent {
    private String pageName;
    private String startTime;
    private String endTime;

    public PageViewEvent() {
        super();
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
