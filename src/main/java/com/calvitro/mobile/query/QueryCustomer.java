/*
 * Carries eleven customer strings as a Parcelable Query, for sign-up, sign-in or social sign-in,
 * with setters to fill them and getters to read them. writeToParcel writes every field as a
 * string, and the Parcel constructor reads them back in the same order. Because all fields are
 * strings, reordering only one side would throw nothing but would move values into the wrong
 * fields, for example login into password. CREATOR links the constructor to Android's Parcelable
 * rebuilding.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer sign-up or sign-in: the profile fields, the credentials, and for a social sign-in the provider (loginvia) and its token. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryCustomer implements Query {

	private String titleCode;
	private String firstName;
	private String lastName;
	private String login;
	private String password;
	private String mobileNumber;
	private String gender;
	private String otp;
	private String referralCode;
	private String loginvia;
	private String token;

	/**
	 * Used when a request is built through setters; unset fields stay null and are written to the
	 * Parcel as null.
	 */
	public QueryCustomer() {
	}

	/**
	 * Reads the eleven strings from titleCode to token in declaration order, one readString each,
	 * matching writeToParcel.
	 */
	public QueryCustomer(Parcel in) {
		titleCode = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		login = in.readString();
		password = in.readString();
		mobileNumber = in.readString();
		gender = in.readString();
		otp = in.readString();
		referralCode = in.readString();
		loginvia = in.readString();
		// Read last, matching its last place in writeToParcel; a field added after it must follow
		// it on both sides.
		token = in.readString();
	}

	/**
	 * Android finds this static field by name; createFromParcel hands the Parcel to the
	 * constructor and newArray makes an empty array of the asked size.
	 */
	public static final Parcelable.Creator<QueryCustomer> CREATOR = new Parcelable.Creator<QueryCustomer>() {
		@Override
		public QueryCustomer createFromParcel(Parcel parcel) {
			return new QueryCustomer(parcel);
		}

		@Override
		public QueryCustomer[] newArray(int size) {
			return new QueryCustomer[size];
		}
	};

	public String getTitleCode() {
		return titleCode;
	}

	public void setTitleCode(String titleCode) {
		this.titleCode = titleCode;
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

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}

	public String getLoginvia() {
		return loginvia;
	}

	public void setLoginvia(String loginvia) {
		this.loginvia = loginvia;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public int describeContents() {
		// 0 because no field holds a file descriptor; all eleven are strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Null strings pass through: writeString records the null and readString gives null back,
		// so each absent field stays absent.
		parcel.writeString(titleCode);
		parcel.writeString(firstName);
		parcel.writeString(lastName);
		parcel.writeString(login);
		parcel.writeString(password);
		parcel.writeString(mobileNumber);
		parcel.writeString(gender);
		parcel.writeString(otp);
		parcel.writeString(referralCode);
		parcel.writeString(loginvia);
		parcel.writeString(token);
	}
}
