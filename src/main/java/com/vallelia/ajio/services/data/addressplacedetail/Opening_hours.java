/*
 * Holds a place's opening-hours data read from JSON; Gson maps the weekday_text key onto
 * weekdayText, while open_now and periods match their keys by field name.
 */
package com.vallelia.ajio.services.data.addressplacedetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Opening_hours {
    /**
     * Kept as text rather than a boolean, and null when the JSON has no such key.
     */
    private String open_now;
    private ArrayList<Periods> periods;
    @SerializedName("weekday_text")
    private ArrayList<String> weekdayText;

    public String getOpen_now() {
        return open_now;
    }

    public ArrayList<Periods> getPeriods() {
        return periods;
    }

    public ArrayList<String> getWeekdayText() {
        return weekdayText;
    }

    public void setOpen_now(String open_now) {
        this.open_now = open_now;
    }

    public void setPeriods(ArrayList<Periods> periods) {
        this.periods = periods;
    }

    public void setWeekdayText(ArrayList<String> weekdayText) {
        this.weekdayText = weekdayText;
    }
}
