/*
 * Holds a single image URL and parcels it as one string.
 */
package ai.welraro.android.sdk.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/** A carousel item's thumbnail image, parcelled with its item. */
@Keep
public class Thumbnail implements Parcelable {

    public String url;

    public Thumbnail() {
    }

    /**
     * Reads the one string writeToParcel writes; a null URL comes back as null.
     */
    public Thumbnail(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * Rebuilds a thumbnail through the parcel constructor.
     */
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel in) {
            return new Thumbnail(in);
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
}
