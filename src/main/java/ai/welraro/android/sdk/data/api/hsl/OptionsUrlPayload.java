/*
 * URL payload that adds an options_url string, taken by Gson from the JSON key of the same name.
 * In the parcel it follows UrlBasedPayload's url, webViewHeight and autoLaunch.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OptionsUrlPayload extends UrlBasedPayload {

    public String options_url;

    /**
     * Only a Parcel constructor is declared. super(in) runs first so that the read position sits
     * just past the autoLaunch byte when options_url is read.
     */
    public OptionsUrlPayload(Parcel in) {
        super(in);
        this.options_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(options_url);
    }

    public static final Parcelable.Creator<OptionsUrlPayload> CREATOR = new Parcelable.Creator<OptionsUrlPayload>() {
        @Override
        public OptionsUrlPayload createFromParcel(Parcel source) {
            return new OptionsUrlPayload(source);
        }

        @Override
        public OptionsUrlPayload[] newArray(int size) {
            return new OptionsUrlPayload[size];
        }
    };
}
