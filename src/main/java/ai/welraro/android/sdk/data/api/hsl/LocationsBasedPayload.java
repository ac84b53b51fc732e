/*
 * Extends the message payload with one string, the key for the chosen locations, and keeps it
 * across a Parcel by appending it after everything the parent class writes.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Message-based payload of a "send multiple locations" action: the key under which the chosen
 * locations are sent back, from the JSON key locations_key.
 */
@Keep
public class LocationsBasedPayload extends MessageBasedPayload {

    @SerializedName("locations_key")
    public String locationsKey;

    public LocationsBasedPayload() {
    }

    /**
     * Must read in the order writeToParcel writes: super consumes the parent's fields first, so
     * the next string is the key.
     */
    public LocationsBasedPayload(Parcel in) {
        super(in);
        locationsKey = in.readString();
    }

    public String getLocationsKey() {
        return locationsKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(locationsKey);
    }

    /**
     * Rebuilds the subclass so the key is read back; declared here so the parent's creator isn't
     * picked up instead.
     */
    public static final Parcelable.Creator<LocationsBasedPayload> CREATOR = new Parcelable.Creator<LocationsBasedPayload>() {
        @Override
        public LocationsBasedPayload createFromParcel(Parcel in) {
            return new LocationsBasedPayload(in);
        }

        @Override
        public LocationsBasedPayload[] newArray(int size) {
            return new LocationsBasedPayload[size];
        }
    };
}
