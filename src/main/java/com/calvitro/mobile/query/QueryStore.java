/*
 * Adds a search text and a location (longitude, latitude, radius, accuracy) to the QueryList state
 * and flattens everything into an Android Parcel. The Parcel constructor must read values in the
 * same order that writeToParcel writes them: the QueryList part first, then the text, the two
 * doubles and the two floats.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryStore extends QueryList implements Query {
    private String queryText;

    //For geolocation information
    private double longitude;
    private double latitude;
    private float radius;
    private float accuracy;

    public QueryStore() {
        super();
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * super(in) reads the QueryList values first, so the reads below start where that data ends.
     */
    public QueryStore(Parcel in) {
        super(in);
        queryText = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        radius = in.readFloat();
        accuracy = in.readFloat();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // If a field is added, it must go in the same position here and in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(queryText);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeFloat(radius);
        dest.writeFloat(accuracy);
    }

    public static final Parcelable.Creator<QueryStore> CREATOR
            = new Parcelable.Creator<QueryStore>() {
        public QueryStore createFromParcel(Parcel in) {
            return new QueryStore(in);
        }

        public QueryStore[] newArray(int size) {
            return new QueryStore[size];
        }
    };
}
