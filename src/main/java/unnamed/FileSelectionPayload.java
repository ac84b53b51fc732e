/*
 * Holds the MIME types a file picker may accept. It is filled by Gson from JSON or rebuilt from a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import ai.welraro.android.sdk.data.api.hsl.BasePayload;

/** Payload of a document picker action: the MIME types the user may pick (JSON key mime_types). */
@Keep
public class FileSelectionPayload extends BasePayload {

    @SerializedName("mime_types")
    public String[] mimeTypes;

    public FileSelectionPayload() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: the base payload's fields
     * first, then the array. The two methods must change together.
     */
    public FileSelectionPayload(Parcel in) {
        super(in);
        mimeTypes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(mimeTypes);
    }

    /**
     * Android uses this CREATOR to rebuild the payload from a Parcel when it passes between
     * components.
     */
    public static final Parcelable.Creator<FileSelectionPayload> CREATOR = new Parcelable.Creator<FileSelectionPayload>() {
        @Override
        public FileSelectionPayload createFromParcel(Parcel in) {
            return new FileSelectionPayload(in);
        }

        @Override
        public FileSelectionPayload[] newArray(int size) {
            return new FileSelectionPayload[size];
        }
    };
}
