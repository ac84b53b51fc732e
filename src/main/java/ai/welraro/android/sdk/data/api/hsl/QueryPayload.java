/*
 * Id-based payload with two extra strings, url and uri, filled by Gson from keys of those names
 * and parcelled after id. It also declares two string constants.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class QueryPayload extends IdBasedPayload {
    /**
     * Static constants, so they are never written to or read from the parcel.
     */
    public static final String CAROUSEL_DETAIL = "CAROUSEL_DETAIL";
    public static final String CAROUSEL_URL_DETAIL = "CAROUSEL_URL_DETAIL";

    public String url;
    public String uri;

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public static final Parcelable.Creator<QueryPayload> CREATOR
            = new Parcelable.Creator<QueryPayload>() {
        public QueryPayload createFromParcel(Parcel in) {
            return new QueryPayload(in);
        }

        public QueryPayload[] newArray(int size) {
            return new QueryPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.uri);
    }

    /**
     * super(in) reads the BasePayload data and id, then url is read before uri, mirroring
     * writeToParcel.
     */
    public QueryPayload(Parcel in) {
        super(in);
        this.url = in.readString();
        this.uri = in.readString();
    }
}
