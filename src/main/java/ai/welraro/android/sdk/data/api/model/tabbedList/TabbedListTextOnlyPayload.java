/*
 * A MessageBasedPayload extended with an expired message and a flag for showing prices. Both are
 * appended after the parent's data when written to a Parcel and are read back in the same order.
 */
package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.MessageBasedPayload;

import android.os.Parcel;

import androidx.annotation.Keep;

@Keep
public class TabbedListTextOnlyPayload extends MessageBasedPayload {

    public String expired_message;
    /**
     * Starts as true, but the Parcel constructor overwrites it with the stored value.
     */
    public boolean price_enabled = true;


    public TabbedListTextOnlyPayload(Parcel parcel) {
        super(parcel);
        expired_message = parcel.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        price_enabled = parcel.readByte() != 0;
    }


    public String getExpiredMessage() {
        return expired_message;
    }

    public boolean isPriceEnabled() {
        return price_enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(expired_message);
        parcel.writeByte((byte) (price_enabled ? 1 : 0));
    }

    public static final Creator<TabbedListTextOnlyPayload> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TabbedListTextOnlyPayload(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new TabbedListTextOnlyPayload[size];
        }
    };

}
