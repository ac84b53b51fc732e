/*
 * Carries the address form's values as a Parcelable Query: callers fill it through setters,
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor. A Parcel
 * holds no field names, so the constructor must read the fields in exactly the order writeToParcel
 * writes them. Any field added later must go in at the same place on both sides, or every later
 * value shifts into the wrong field.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address to create or update, with whether it becomes the default. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryAddress implements Query {

	private String addressId;
	private String firstName;
	private String lastName;
	private String addressLine1;
	private String addressLine2;
	private String town;
	private String city;
	private String postCode;
	private String state;
	private String landmark;
	private String phone;
	private String countryISOCode;
	/**
	 * Held as a boolean but carried in the Parcel as the int 1 or 0.
	 */
	private boolean isDefaultAddress;

	/**
	 * Used when a request is built through setters: every string starts null and isDefaultAddress
	 * starts false.
	 */
	public QueryAddress() {
	}

	public QueryAddress(Parcel in) {
		addressId = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		addressLine1 = in.readString();
		addressLine2 = in.readString();
		town = in.readString();
		city = in.readString();
		postCode = in.readString();
		state = in.readString();
		landmark = in.readString();
		phone = in.readString();
		countryISOCode = in.readString();
		// Any int but 1 reads back as false, so a written 1 gives true and a written 0 gives
		// false.
		isDefaultAddress = in.readInt() == 1;
	}

	/**
	 * Android finds this static field by name to rebuild the object from a Parcel; newArray only
	 * makes an empty array of the asked size.
	 */
	public static final Parcelable.Creator<QueryAddress> CREATOR = new Parcelable.Creator<QueryAddress>() {
		@Override
		public QueryAddress createFromParcel(Parcel parcel) {
			return new QueryAddress(parcel);
		}

		@Override
		public QueryAddress[] newArray(int size) {
			return new QueryAddress[size];
		}
	};

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCountryISOCode() {
		return countryISOCode;
	}

	public void setCountryISOCode(String countryISOCode) {
		this.countryISOCode = countryISOCode;
	}

	public boolean isDefaultAddress() {
		return isDefaultAddress;
	}

	/**
	 * Named setIsDefaultAddress while the getter is isDefaultAddress; both reach the same field.
	 */
	public void setIsDefaultAddress(boolean isDefaultAddress) {
		this.isDefaultAddress = isDefaultAddress;
	}

	@Override
	public int describeContents() {
		// 0 because no field holds a file descriptor; every field is a string or an int.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Null strings pass through: writeString records the null and readString returns null for
		// it, so unset fields stay unset after the trip.
		parcel.writeString(addressId);
		parcel.writeString(firstName);
		parcel.writeString(lastName);
		parcel.writeString(addressLine1);
		parcel.writeString(addressLine2);
		parcel.writeString(town);
		parcel.writeString(city);
		parcel.writeString(postCode);
		parcel.writeString(state);
		parcel.writeString(landmark);
		parcel.writeString(phone);
		parcel.writeString(countryISOCode);
		parcel.writeInt(isDefaultAddress ? 1 : 0);
	}
}
