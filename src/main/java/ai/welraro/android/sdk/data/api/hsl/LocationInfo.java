/*
 * Stand-alone Parcelable record for one location entry, not derived from BasePayload. It holds
 * latitude and longitude keys and two texts from the JSON keys lat_key, lng_key, description_text
 * and actionable_text, plus an index. With no superclass data, its parcel holds only these five
 * values, written and read in the same order.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LocationInfo implements Parcelable {

    @SerializedName("lat_key")
    public String latitudeKey;

    @SerializedName("lng_key")
    public String longitudeKey;

    @SerializedName("description_text")
    public String descriptionText;

    @SerializedName("actionable_text")
    public String actionableText;

    /**
     * Has no SerializedName, so Gson fills it from a JSON key named index and leaves it at 0 when
     * that key is absent.
     */
    public int index;

    public LocationInfo() {}

    public String getActionableText() {
        return actionableText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getIndex() {
        return index;
    }

    public String getLatitudeKey() {
        return latitudeKey;
    }

    public String getLongitudeKey() {
        return longitudeKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the four strings, then the int index, and it must match the Parcel
        // constructor exactly. Swapping two writeString calls would silently swap those values on
        // the receiving side, since all four are plain strings.
        dest.writeString(this.latitudeKey);
        dest.writeString(this.longitudeKey);
        dest.writeString(this.descriptionText);
        dest.writeString(this.actionableText);
        dest.writeInt(this.index);
    }

    public LocationInfo(String latitudeKey, String longitudeKey, String descriptionText, String actionableText, int index) {
        this.latitudeKey = latitudeKey;
        this.longitudeKey = longitudeKey;
        this.descriptionText = descriptionText;
        this.actionableText = actionableText;
        this.index = index;
    }

    public LocationInfo(Parcel in) {
        this.latitudeKey = in.readString();
        this.longitudeKey = in.readString();
        this.descriptionText = in.readString();
        this.actionableText = in.readString();
        this.index = in.readInt();
    }

    public final static Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
