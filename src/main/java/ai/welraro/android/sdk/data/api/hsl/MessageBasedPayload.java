package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A payload that carries a message (a phone number to call, a receipt to share, a text to send),
 * parcelled after the base fields.
 */
@Keep
public class MessageBasedPayload extends BasePayload {

    public String message;

    public MessageBasedPayload() {
    }

    public MessageBasedPayload(String message, String gogoMessage, String link) {
        super(gogoMessage, link);
        this.message = message;
    }

    public MessageBasedPayload(Parcel in) {
        super(in);
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<MessageBasedPayload> CREATOR = new Parcelable.Creator<MessageBasedPayload>() {
        @Override
        public MessageBasedPayload createFromParcel(Parcel in) {
            return new MessageBasedPayload(in);
        }

        @Override
        public MessageBasedPayload[] newArray(int size) {
            return new MessageBasedPayload[size];
        }
    };
}
