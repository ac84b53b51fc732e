package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Base for URL payloads, filled from the JSON keys url, webview_height and auto_launch.
 * LinkPayload and OptionsUrlPayload append their fields after url, webViewHeight and autoLaunch in the parcel.
 */
@Keep
public class UrlBasedPayload extends BasePayload {

    public String url;

    @SerializedName("webview_height")
    public float webViewHeight;

    @SerializedName("auto_launch")
    public boolean autoLaunch;

    public UrlBasedPayload() {}

    public String getUrl() {
        return url;
    }

    public float getWebViewHeight() {
        return webViewHeight;
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        // Subclass Parcel constructors start reading right after the autoLaunch byte. A field added here
        // must also be read in UrlBasedPayload(Parcel) at the same position.
        dest.writeFloat(this.webViewHeight);
        dest.writeByte((byte) (this.autoLaunch ? 1 : 0));
    }

    /**
     * type and title are handed to BasePayload.
     */
    public UrlBasedPayload(String url, String type, String title) {
        super(type, title);
        this.url = url;
    }

    public UrlBasedPayload(Parcel in) {
        super(in);
        this.url = in.readString();
        this.webViewHeight = in.readFloat();
        this.autoLaunch = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UrlBasedPayload> CREATOR
            = new Parcelable.Creator<UrlBasedPayload>() {
        public UrlBasedPayload createFromParcel(Parcel in) {
            return new UrlBasedPayload(in);
        }

        public UrlBasedPayload[] newArray(int size) {
            return new UrlBasedPayload[size];
        }
    };
}
