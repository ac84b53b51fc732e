package com.calvitro.mobile.model.store;

/**
 * A time of day of a store's hours, as hour and minute and as formatted text.
 */
public class StoreHours {

    private int hour;
    private int minute;
    private String formattedHour;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getFormattedHour() {
        return formattedHour;
    }

    public void setFormattedHour(String formattedHour) {
        this.formattedHour = formattedHour;
    }
}
