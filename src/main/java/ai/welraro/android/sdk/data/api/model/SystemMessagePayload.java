/*
 * Holds the agent name and profile image URL for the system message widget. Gson fills them from
 * agent_name and profile_image, and the class carries them between Android components as a
 * Parcelable.
 */
package ai.welraro.android.sdk.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Specific to system message widget
 */
@Keep
public class SystemMessagePayload implements Parcelable {

    @SerializedName("agent_name")
    public String agentName;

    @SerializedName("profile_image")
    public String profileImageUrl;

    /**
     * Reads profileImageUrl before agentName, matching writeToParcel; if either order changes
     * alone, the two strings come back swapped.
     */
    public SystemMessagePayload(Parcel parcel) {
        profileImageUrl = parcel.readString();
        agentName = parcel.readString();
    }

    public String getAgentName() {
        return agentName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(profileImageUrl);
        parcel.writeString(agentName);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances through the Parcel constructor;
     * newArray returns a typed array of the requested size.
     */
    public static final Creator<SystemMessagePayload> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new SystemMessagePayload(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new SystemMessagePayload[size];
        }
    };
}
