/*
 * Holds a carousel card that Gson fills from JSON, with menu_url mapped to menuUrl, and passes it
 * between Android components as a Parcelable. writeToParcel appends this class's fields after
 * whatever BasePayload writes. The Parcel constructor reads them back in the same order after
 * super(in), so the two methods must change together. ShoppingDefaultPayload extends this class
 * and appends its own fields after menuUrl.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CarouselPayload extends BasePayload {

    /**
     * Image strings in list order. A null list is written by writeStringList and read back by
     * createStringArrayList as null.
     */
    public List<String> images;
    public String sub_title;
    public String description;
    /**
     * Written with writeTypedList, so Actionable must be Parcelable and is read back through
     * Actionable.CREATOR.
     */
    public List<Actionable> actionables;
    public String title;

    @SerializedName("menu_url")
    public String menuUrl;

    public CarouselPayload() {}

    public List<Actionable> getActionables() {
        return actionables;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSubTitle() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public String toString() {
        return "CarouselPayload{" +
                "images=" + this.images +
                ", sub_title='" + this.sub_title + '\'' +
                ", description='" + this.description + '\'' +
                ", actionables=" + this.actionables +
                ", title='" + this.title + '\'' +
                ", menuUrl='" + this.menuUrl + '\'' +
                '}';
    }

    public static final Parcelable.Creator<CarouselPayload> CREATOR
            = new Parcelable.Creator<CarouselPayload>() {
        public CarouselPayload createFromParcel(Parcel in) {
            return new CarouselPayload(in);
        }

        public CarouselPayload[] newArray(int size) {
            return new CarouselPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This sequence is the parcel layout: images, sub_title, description, actionables, title,
        // menuUrl. If the Parcel constructor reads in any other order, each later field receives a
        // neighbour's value.
        dest.writeStringList(this.images);
        dest.writeString(this.sub_title);
        dest.writeString(this.description);
        dest.writeTypedList(this.actionables);
        dest.writeString(this.title);
        dest.writeString(this.menuUrl);
    }

    public CarouselPayload(Parcel in) {
        super(in);
        this.images = in.createStringArrayList();
        this.sub_title = in.readString();
        this.description = in.readString();
        this.actionables = in.createTypedArrayList(Actionable.CREATOR);
        this.title = in.readString();
        this.menuUrl = in.readString();
    }
}
