package com.vallelia.ajio.view.home.eosspromotion;

/**
 * This class <code>Timer</code>  This class Contains sale time information
 */
public class Timer {
    /**
     * This <code>needTimer</code> property for showing timer
     */
    private boolean needTimer;

    /**
     * This <code>message</code> property for showing message
     */
    private String message;

    /**
     * This <code>time</code> property store time
     */
    private long time;

    /**
     * This <code>timeval</code> property stores time as text
     */
    private String timeval;

    /**
     * This <code>isSaleStarted</code> property check for sale started or not
     */
    private boolean isSaleStarted;

    /**
     * This <code>isSaleEnd</code>property check for sale end or not
     */
    private boolean isSaleEnd;

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    /**
     * Text inserted into the pre-sale header message.
     */
    public String getTimeval() {
        return timeval;
    }

    public boolean isNeedTimer() {
        return needTimer;
    }

    public boolean isSaleEnd() {
        return isSaleEnd;
    }

    public boolean isSaleStarted() {
        return isSaleStarted;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedTimer(boolean needTimer) {
        this.needTimer = needTimer;
    }

    public void setSaleEnd(boolean isSaleEnd) {
        this.isSaleEnd = isSaleEnd;
    }

    public void setSaleStarted(boolean isSaleStarted) {
        this.isSaleStarted = isSaleStarted;
    }

    /**
     * This method  <code>setTime</code> set time in timer variable
     */
    public void setTime(long time) {

        // Only the long overload writes time.
        this.time = time;
    }

    /**
     * This method  <code>setTime</code> set time text in timeval variable
     */
    public void setTime(String timeval) {
        // Passing a String to setTime writes timeval, not time, exactly like setTimeval.
        this.timeval = timeval;
    }

    /**
     * This method  <code>setTimeval</code> set time text in timeval variable
     */
    public void setTimeval(String timeval) {

        this.timeval = timeval;
    }
}
