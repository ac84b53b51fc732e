package com.vallelia.ajio.services.data.Order;

import java.util.ArrayList;

import java.io.Serializable;

/**
 * One step of a return's tracker: whether it is reached, the colour of its bar (GREEN, ORANGE, RED),
 * its sub-status, its description and the pickup attempts made in it.
 */
public class ReturnOrderTracker implements Serializable {

    private Boolean active;
    private String activeBar;
    private String subStatus;
    private String description;
    private ArrayList<ReturnAttempt> attemptList;

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getActiveBar() {
        return activeBar;
    }

    public void setActiveBar(String activeBar) {
        this.activeBar = activeBar;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ReturnAttempt> getAttemptList() {
        return attemptList;
    }

    public void setAttemptList(ArrayList<ReturnAttempt> attemptList) {
        this.attemptList = attemptList;
    }

    /** The step's status as the tracker heads it, when it happened, and whether delivery is late. */
    private String mainStatusName;
    private String timeStamp;
    private boolean deliveryDelayed;

    public String getMainStatusName() {
        return mainStatusName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public boolean isDeliveryDelayed() {
        return deliveryDelayed;
    }
}
