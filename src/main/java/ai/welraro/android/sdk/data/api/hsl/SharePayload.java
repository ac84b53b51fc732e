/*
 * Message payload with an image string from the JSON key image and a flag from show_share_option,
 * both parcelled after the MessageBasedPayload data.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SharePayload extends MessageBasedPayload {

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("show_share_option")
    public boolean showShareOption;

    public SharePayload(Parcel in) {
        super(in);
        imageUrl = in.readString();
        // The flag occupies one byte: writeToParcel writes 1 or 0, and here any non-zero byte
        // reads back as true.
        showShareOption = in.readByte() != 0x00;
    }

    public static final Parcelable.Creator<SharePayload> CREATOR
            = new Parcelable.Creator<SharePayload>() {
        public SharePayload createFromParcel(Parcel in) {
            return new SharePayload(in);
        }

        public SharePayload[] newArray(int size) {
            return new SharePayload[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns MessageBasedPayload's value rather than a literal 0, so the result follows that
        // class.
        return super.describeContents();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowShareOption() {
        return showShareOption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (showShareOption ? 0x01 : 0x00));
    }

    public SharePayload() {}
}
