package com.calvitro.mobile.model.store;

import java.util.List;

/**
 * A store's opening hours: the schedule's code and name, and one entry per week day.
 */
public class StoreOpeningHours {

    private String code;
    private String name;
    private List<StoreWeekDay> weekDayOpeningList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StoreWeekDay> getWeekDayOpeningList() {
        return weekDayOpeningList;
    }

    public void setWeekDayOpeningList(List<StoreWeekDay> weekDayOpeningList) {
        this.weekDayOpeningList = weekDayOpeningList;
    }
}
