/*
 * Payload identified by a single string id. It is filled by Gson from the JSON key id, or built
 * directly from id, type and title, and parcelled after the BasePayload fields. QueryPayload
 * extends it and appends url and uri after id.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class IdBasedPayload extends BasePayload {

    public String id;

    public IdBasedPayload() {}

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "IdBasedPayload{" +
                "id=" + this.id +
                '}';
    }

    public static final Parcelable.Creator<IdBasedPayload> CREATOR
            = new Parcelable.Creator<IdBasedPayload>() {
        public IdBasedPayload createFromParcel(Parcel in) {
            return new IdBasedPayload(in);
        }

        public IdBasedPayload[] newArray(int size) {
            return new IdBasedPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Passes type and title on to BasePayload and keeps only id here. The id argument comes first,
     * unlike in the super call.
     */
    public IdBasedPayload(String id, String type, String title) {
        super(type, title);
        this.id = id;
    }

    public IdBasedPayload(Parcel in) {
        super(in);
        this.id = in.readString();
    }
}
