package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bean to hold query data for updating credentials
 *
 */
public class QueryUpateCredentials implements Query {
	/**
	 * The old value of the credential.
	 */
	private String oldValue;
	
	/**
	 * The new value of the credential.
	 */
	private String newValue;
	
	/**
	 * The password.
	 */
	private String password;

	/**
	 *  Default constructor
	 */
    public QueryUpateCredentials() {
        super();
    }

    /**
     * Returns the new value of the credential.
     * 
     * @return the new value of the credential.
     */
	public String getNewValue() {
		return newValue;
	}

	/**
	 * Returns the old value of the credential.
	 * 
	 * @return the old value of the credential.
	 */
	public String getOldValue() {
		return oldValue;
	}
	
	/**
	  This method returns the password.
	  
	  @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the new value
	 * 
	 * @param newValue
	 */
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/**
	 * Sets the old value
	 * 
	 * @param oldValue
	 */
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * This method sets the password.
	 * 
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Only plain strings are written, so no content flags apply.
	 */
	public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the order writeToParcel uses: old value, new value, then password. The
     * fields are all Strings, so a mismatched order still unparcels without error but puts each
     * value in the wrong field.
     */
    public QueryUpateCredentials(Parcel in) {
        oldValue = in.readString();
        newValue = in.readString();
        password = in.readString();
    }

    /**
     * Any change here needs the same change in the Parcel constructor, or the values are read back
     * into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oldValue);
        dest.writeString(newValue);
        dest.writeString(password);
    }

    public static final Parcelable.Creator<QueryUpateCredentials> CREATOR
            = new Parcelable.Creator<QueryUpateCredentials>() {
        public QueryUpateCredentials createFromParcel(Parcel in) {
            return new QueryUpateCredentials(in);
        }

        public QueryUpateCredentials[] newArray(int size) {
            return new QueryUpateCredentials[size];
        }
    };
}
