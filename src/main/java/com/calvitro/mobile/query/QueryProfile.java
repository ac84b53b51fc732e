/*
 * Carries a profile update as nine strings, any of which may be null: writeToParcel writes them
 * one after another, and CREATOR passes a Parcel to the Parcel constructor, which reads them back
 * in the same sequence.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A profile update: the names, gender, birth date, mobile number (with its OTP) and a new password. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryProfile implements Query {

	private String firstName;
	private String lastName;
	private String screenName;
	private String gender;
	private String dateOfBirth;
	private String mobileNumber;
	private String otp;
	private String newPassword;
	/**
	 * Held apart from newPassword; this class never compares the two, and both go into the Parcel
	 * exactly as set.
	 */
	private String confirmPassword;

	public QueryProfile() {
	}

	/**
	 * Reads the strings in the exact sequence writeToParcel wrote them; since the Parcel holds no
	 * field names, swapping two reads, such as otp and mobileNumber, would silently give each
	 * field the other's value.
	 */
	public QueryProfile(Parcel in) {
		firstName = in.readString();
		lastName = in.readString();
		screenName = in.readString();
		gender = in.readString();
		dateOfBirth = in.readString();
		mobileNumber = in.readString();
		otp = in.readString();
		newPassword = in.readString();
		confirmPassword = in.readString();
	}

	public static final Parcelable.Creator<QueryProfile> CREATOR = new Parcelable.Creator<QueryProfile>() {
		@Override
		public QueryProfile createFromParcel(Parcel parcel) {
			return new QueryProfile(parcel);
		}

		@Override
		public QueryProfile[] newArray(int size) {
			return new QueryProfile[size];
		}
	};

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

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the object writes only strings, with no file descriptors, into the
		// Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new field needs its write here and its read in the Parcel constructor at the same
		// position, since CREATOR rebuilds objects through that constructor alone.
		parcel.writeString(firstName);
		parcel.writeString(lastName);
		parcel.writeString(screenName);
		parcel.writeString(gender);
		parcel.writeString(dateOfBirth);
		parcel.writeString(mobileNumber);
		parcel.writeString(otp);
		parcel.writeString(newPassword);
		parcel.writeString(confirmPassword);
	}
}
