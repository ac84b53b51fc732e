/*
 * Payload with one boolean, filled by Gson from the JSON key enable_camera_only and parcelled
 * after the BasePayload fields.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GalleryPickerPayload extends BasePayload {

    @SerializedName("enable_camera_only")
    public boolean enableCameraOnly;

    public GalleryPickerPayload() {}

    public boolean isEnableCameraOnly() {
        return enableCameraOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as an int, 1 for true and 0 for false. The Parcel constructor
        // treats only 1 as true.
        dest.writeInt(this.enableCameraOnly ? 1 : 0);
    }

    public GalleryPickerPayload(Parcel in) {
        super(in);
        this.enableCameraOnly = in.readInt() == 1;
    }

    public static final Parcelable.Creator<GalleryPickerPayload> CREATOR
            = new Parcelable.Creator<GalleryPickerPayload>() {
        public GalleryPickerPayload createFromParcel(Parcel in) {
            return new GalleryPickerPayload(in);
        }

        public GalleryPickerPayload[] newArray(int size) {
            return new GalleryPickerPayload[size];
        }
    };
}
