/*
 * Holds a reset token and a new password as two strings and passes them through a Parcel, token
 * first, then the password.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryResetPassword implements Query {

	private String token;
	private String newpassword;

	public QueryResetPassword() {
	}

	/**
	 * Reads token and then newpassword, the same order writeToParcel uses; reversing either side
	 * would silently swap the two values, since both are strings.
	 */
	public QueryResetPassword(Parcel in) {
		token = in.readString();
		newpassword = in.readString();
	}

	/**
	 * 0 means the flattened data holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryResetPassword> CREATOR = new Parcelable.Creator<QueryResetPassword>() {
        @Override
        public QueryResetPassword createFromParcel(Parcel parcel) {
            return new QueryResetPassword(parcel);
        }

        @Override
        public QueryResetPassword[] newArray(int size) {
            return new QueryResetPassword[size];
        }
    };

	public String getNewpassword() {
		return newpassword;
	}

	public String getToken() {
		return token;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(token);
		parcel.writeString(newpassword);
	}
}
