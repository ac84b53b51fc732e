/*
 * Link payload that adds one flag, from the JSON key launch_inapp, to the url, webview height and
 * auto-launch values held by UrlBasedPayload.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LinkPayload extends UrlBasedPayload {

    @SerializedName("launch_inapp")
    public boolean launchInApp;

    public boolean isLaunchInApp() {
        return launchInApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after UrlBasedPayload's url, webViewHeight and autoLaunch byte, as an int where
        // 1 means true. The constructor compares with 1 on read, so any other value reads back as
        // false.
        dest.writeInt(launchInApp ? 1 : 0);
    }

    public LinkPayload(Parcel in) {
        super(in);
        this.launchInApp = in.readInt() == 1;
    }

    public static final Parcelable.Creator<LinkPayload> CREATOR = new Parcelable.Creator<LinkPayload>() {
        @Override
        public LinkPayload createFromParcel(Parcel source) {
            return new LinkPayload(source);
        }

        @Override
        public LinkPayload[] newArray(int size) {
            return new LinkPayload[size];
        }
    };

}
