/*
 * Shopping card that reuses every CarouselPayload field and adds price, cta and message strings,
 * filled by Gson from keys of the same names. Its parcel is the full carousel layout followed by
 * these three values. Any change to CarouselPayload's write order therefore shifts where they are
 * read.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ShoppingDefaultPayload extends CarouselPayload implements Parcelable {

    public String price;
    public String cta;
    public String message;

    public String getCta() {
        return cta;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.price);
        dest.writeString(this.cta);
        dest.writeString(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super(in) consumes the BasePayload and carousel fields through menuUrl, then price, cta and
     * message are read in the order writeToParcel wrote them.
     */
    public ShoppingDefaultPayload(Parcel in) {
        super(in);
        this.price = in.readString();
        this.cta = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ShoppingDefaultPayload> CREATOR
            = new Parcelable.Creator<ShoppingDefaultPayload>() {
        @Override
        public ShoppingDefaultPayload createFromParcel(Parcel source) {
            return new ShoppingDefaultPayload(source);
        }

        @Override
        public ShoppingDefaultPayload[] newArray(int size) {
            return new ShoppingDefaultPayload[size];
        }
    };
}
