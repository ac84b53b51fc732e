/*
 * Common payload for an Actionable, holding a message, a link, a via name and a smart action
 * string mapped from snake_case JSON keys. Subclasses extend it, and it is parcelled as three
 * strings.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BasePayload implements Parcelable {
    @SerializedName("gogo_message")
    public String gogoMessage;
    public String link;

    @SerializedName("via_name")
    public String viaName;

    @SerializedName("athena_smart_action")
    public String athenaSmartAction;

    public BasePayload() {
    }

    /**
     * Sets only the message and the link; viaName and athenaSmartAction stay null.
     */
    public BasePayload(String gogoMessage, String link) {
        this.gogoMessage = gogoMessage;
        this.link = link;
    }

    public String getGogoMessage() {
        return gogoMessage;
    }

    public String getLink() {
        return link;
    }

    public String getViaName() {
        return viaName;
    }

    public String getAthenaSmartAction() {
        return athenaSmartAction;
    }

    /**
     * Reads gogoMessage, link and viaName in the same order writeToParcel writes them, so a change
     * to one side needs the same change on the other.
     */
    public BasePayload(Parcel in) {
        gogoMessage = in.readString();
        link = in.readString();
        viaName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gogoMessage);
        dest.writeString(link);
        dest.writeString(viaName);
    }

    public static final Creator<BasePayload> CREATOR = new Creator<BasePayload>() {
        @Override
        public BasePayload createFromParcel(Parcel in) {
            return new BasePayload(in);
        }

        @Override
        public BasePayload[] newArray(int size) {
            return new BasePayload[size];
        }
    };
}
