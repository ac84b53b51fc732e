/*
 * Holds one store's details: its name, address, coordinates, opening hours, feature list, link and
 * a distance already formatted as text. Every field is set and read only through plain accessors
 * with no checks or defaults, so a field stays null until its setter runs.
 */
package com.calvitro.mobile.model.store;

import com.calvitro.mobile.model.Geopoint;

import java.util.List;

public class Store {
	private StoreAddress address;
	private List<StoreFeature> features;
	/**
	 * Kept as display text rather than a number, so no unit conversion or arithmetic happens here.
	 */
	private String formattedDistance;
	private String name;
	private Geopoint geoPoint;
	private StoreOpeningHours openingHours;
	private String url;
	public StoreAddress getAddress() {
		return address;
	}
	public List<StoreFeature> getFeatures() {
		return features;
	}
	public String getFormattedDistance() {
		return formattedDistance;
	}
	public Geopoint getGeoPoint() {
		return geoPoint;
	}
	public String getName() {
		return name;
	}
	public StoreOpeningHours getOpeningHours() {
		return openingHours;
	}
	public String getUrl() {
		return url;
	}
	public void setAddress(StoreAddress address) {
		this.address = address;
	}
	public void setFeatures(List<StoreFeature> features) {
		this.features = features;
	}
	public void setFormattedDistance(String formattedDistance) {
		this.formattedDistance = formattedDistance;
	}
	public void setGeoPoint(Geopoint geoPoint) {
		this.geoPoint = geoPoint;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpeningHours(StoreOpeningHours openingHours) {
		this.openingHours = openingHours;
	}
	public void setUrl(String url) {
		this.url = url;
	}	
}
