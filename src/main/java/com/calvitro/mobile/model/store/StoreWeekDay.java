/*
 * Describes the store hours for one weekday: a day label, opening and closing times, and a closed
 * flag.
 */
package com.calvitro.mobile.model.store;

public class StoreWeekDay {
	/**
	 * Independent of the time fields: setting it true leaves any stored times in place, so callers
	 * must check it themselves.
	 */
	private boolean closed;
	private StoreHours closingTime;
	private StoreHours openingTime;
	private String weekDay;
	
	public StoreHours getClosingTime() {
		return closingTime;
	}
	public StoreHours getOpeningTime() {
		return openingTime;
	}
	public String getWeekDay() {
		return weekDay;
	}
	public boolean isClosed() {
		return closed;
	}	
	public void setClosed(boolean closed) {
		this.closed = closed;
	}
	public void setClosingTime(StoreHours closingTime) {
		this.closingTime = closingTime;
	}
	public void setOpeningTime(StoreHours openingTime) {
		this.openingTime = openingTime;
	}
	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}
	
}
