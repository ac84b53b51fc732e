/*
 * Wraps one query string and passes it through an Android Parcel, where writeToParcel writes the
 * one string that the Parcel constructor reads back.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryText implements Query {
    /**
     * Starts as an empty string rather than null, so a new instance writes an empty value; the
     * setter and the Parcel constructor can still store null.
     */
    private String queryText = "";

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public QueryText() {
        super();
    }

    public int describeContents() {
        return 0;
    }

    public QueryText(Parcel in) {
        queryText = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queryText);
    }

    public static final Parcelable.Creator<QueryText> CREATOR
            = new Parcelable.Creator<QueryText>() {
        public QueryText createFromParcel(Parcel in) {
            return new QueryText(in);
        }

        public QueryText[] newArray(int size) {
            return new QueryText[size];
        }
    };
}
