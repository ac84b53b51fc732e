/*
 * Message-based payload that also carries a list of CarouselModel items, parcelled after the
 * fields of its parent class.
 */
package ai.welraro.android.sdk.data.api.hsl;

import ai.welraro.android.sdk.data.api.model.carousel.CarouselModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class BusinessBasedPayload extends MessageBasedPayload {

    public ArrayList<CarouselModel> items;

    public BusinessBasedPayload() {
    }

    public BusinessBasedPayload(Parcel in) {
        // The parent's fields are read first, matching writeToParcel, which calls super before it
        // writes the list.
        super(in);
        // readArrayList needs CarouselModel's class loader to rebuild the parcelable items that
        // writeList wrote.
        items = in.readArrayList(CarouselModel.class.getClassLoader());
    }

    public static final Creator<BusinessBasedPayload> CREATOR = new Creator<BusinessBasedPayload>() {
        @Override
        public BusinessBasedPayload createFromParcel(Parcel in) {
            return new BusinessBasedPayload(in);
        }

        @Override
        public BusinessBasedPayload[] newArray(int size) {
            return new BusinessBasedPayload[size];
        }
    };

    public ArrayList<CarouselModel> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
