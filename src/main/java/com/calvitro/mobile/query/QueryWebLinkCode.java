/*
 * Carries one URL code string through an Android Parcel: writeToParcel writes it, and CREATOR
 * rebuilds an instance by reading it back in the Parcel constructor.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryWebLinkCode implements Query {

    /**
     * Unlike the text query, this has no default, so it is null until setUrlCode runs, and that
     * null is what gets written.
     */
    private String urlCode;

    public void setUrlCode(String urlCode) {
        this.urlCode = urlCode;
    }

    public String getUrlCode() {
        return urlCode;
    }

    public QueryWebLinkCode() {
        super();
    }

    public int describeContents() {
        return 0;
    }

    public QueryWebLinkCode(Parcel in) {
        urlCode = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlCode);
    }

    public static final Parcelable.Creator<QueryWebLinkCode> CREATOR
            = new Parcelable.Creator<QueryWebLinkCode>() {
        public QueryWebLinkCode createFromParcel(Parcel in) {
            return new QueryWebLinkCode(in);
        }

        public QueryWebLinkCode[] newArray(int size) {
            return new QueryWebLinkCode[size];
        }
    };
}
