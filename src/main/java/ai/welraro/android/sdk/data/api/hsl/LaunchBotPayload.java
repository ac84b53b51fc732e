/*
 * Payload carrying one integer from the JSON key gogo_message_type, parcelled as an int after the
 * BasePayload fields.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LaunchBotPayload extends BasePayload {

    /**
     * Left at 0 when the JSON omits the key, because Gson does not assign absent primitive fields.
     */
    @SerializedName("gogo_message_type")
    public int gogoMessageType;

    public int getGogoMessageType() {
        return gogoMessageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gogoMessageType);
    }

    /**
     * Reads the int at the position writeToParcel wrote it, right after BasePayload's own data.
     */
    public LaunchBotPayload(Parcel in) {
        super(in);
        this.gogoMessageType = in.readInt();
    }

    public static final Parcelable.Creator<LaunchBotPayload> CREATOR
            = new Parcelable.Creator<LaunchBotPayload>() {
        public LaunchBotPayload createFromParcel(Parcel in) {
            return new LaunchBotPayload(in);
        }

        public LaunchBotPayload[] newArray(int size) {
            return new LaunchBotPayload[size];
        }
    };
}
