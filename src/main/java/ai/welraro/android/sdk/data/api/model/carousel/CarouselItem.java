/*
 * Represents one carousel card: text fields, a thumbnail, a list of actionables and an optional
 * mini actionable. Gson fills it from JSON, and it moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * sequence, and CREATOR rebuilds items through that constructor.
 */
package ai.welraro.android.sdk.data.api.model.carousel;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.model.Thumbnail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CarouselItem implements Parcelable {
    public List<Actionable> actionables;
    public String meta;
    public String description;
    public String title;

    @SerializedName("sub_title")
    public String subTitle;
    public Thumbnail thumbnail;
    @SerializedName("tool_name")
    public String toolName;

    @SerializedName("mini_actionable")
    public Actionable miniActionable;

    /**
     * No-arg constructor for building an item without a Parcel, as Gson does.
     */
    public CarouselItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Actionable> getActionables() {
        return actionables;
    }

    public String getDescription() {
        return description;
    }

    public String getMeta() {
        return meta;
    }

    public Actionable getMiniActionable() {
        return miniActionable;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getToolName() {
        return toolName;
    }

    /**
     * Write order is actionables, meta, description, title, thumbnail, toolName, subTitle,
     * miniActionable. The Parcel constructor reads in exactly this order, so a new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(actionables);
        parcel.writeString(meta);
        parcel.writeString(description);
        parcel.writeString(title);
        // writeParcelable records the class name with the value and accepts null, so a missing
        // thumbnail or mini actionable comes back as null.
        parcel.writeParcelable(thumbnail, flags);
        parcel.writeString(toolName);
        parcel.writeString(subTitle);
        parcel.writeParcelable(miniActionable, flags);
    }

    public CarouselItem(Parcel parcel) {
        actionables = new ArrayList<>();
        // readList fills the new list and needs Actionable's class loader to rebuild its
        // Parcelable elements. A null list written by writeList comes back as an empty list, not
        // null.
        parcel.readList(actionables, Actionable.class.getClassLoader());
        meta = parcel.readString();
        description = parcel.readString();
        title = parcel.readString();
        thumbnail = parcel.readParcelable(Thumbnail.class.getClassLoader());
        toolName = parcel.readString();
        subTitle = parcel.readString();
        miniActionable = parcel.readParcelable(Actionable.class.getClassLoader());
    }

    /**
     * Uses the raw Creator type, so both methods return Object; newArray yields a CarouselItem
     * array of the given size.
     */
    public static final Creator<CarouselItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new CarouselItem(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new CarouselItem[size];
        }
    };
}
