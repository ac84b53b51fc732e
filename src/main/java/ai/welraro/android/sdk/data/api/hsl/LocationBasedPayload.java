/*
 * Extends MessageBasedPayload with two strings taken from the JSON keys lat_key and lng_key. They
 * can be given in the five-argument constructor, set afterwards, or restored from a Parcel.
 * writeToParcel writes latKey then lngKey after the superclass data, and the Parcel constructor
 * reads them back in that order.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LocationBasedPayload extends MessageBasedPayload {

    @SerializedName("lat_key")
    public String latKey;

    @SerializedName("lng_key")
    public String lngKey;

    public LocationBasedPayload() {}

    public String getLatKey() {
        return latKey;
    }

    public String getLngKey() {
        return lngKey;
    }

    /**
     * No check is made on the value, so null is accepted and is parcelled as null.
     */
    public void setLatKey(String latKey) {
        this.latKey = latKey;
    }

    public void setLngKey(String lngKey) {
        this.lngKey = lngKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.latKey);
        dest.writeString(this.lngKey);
    }

    /**
     * type, key and responseKey go to MessageBasedPayload unchanged; only the last two arguments
     * are stored here.
     */
    public LocationBasedPayload(String type, String key, String responseKey, String  latKey, String lngKey) {
        super(type, key, responseKey);
        this.latKey = latKey;
        this.lngKey = lngKey;
    }

    public LocationBasedPayload(Parcel in) {
        super(in);
        this.latKey = in.readString();
        this.lngKey = in.readString();
    }

    public static final Parcelable.Creator<LocationBasedPayload> CREATOR
            = new Parcelable.Creator<LocationBasedPayload>() {
        public LocationBasedPayload createFromParcel(Parcel in) {
            return new LocationBasedPayload(in);
        }

        public LocationBasedPayload[] newArray(int size) {
            return new LocationBasedPayload[size];
        }
    };
}
