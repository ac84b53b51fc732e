/*
 * Describes one action a user can take: its type, target uri, display text, default flag, location
 * requirement and a typed payload. BaseDeserializer fills it from JSON. It is parcelled with both
 * enums stored as ordinals.
 */
package ai.welraro.android.sdk.data.api.hsl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Actionable implements Parcelable {
    /**
     * Kept as an int from the JSON is_default key; isDefault() is true only when it is exactly 1.
     */
    public int is_default;
    public Uri uri;
    public ActionType type;
    public BasePayload payload;
    public String actionable_text;
    public boolean location_required;

    public String getActionableText() {
        return actionable_text;
    }

    public ActionType getType() {
        return type;
    }

    public boolean isDefault() {
        return is_default == 1;
    }

    public Uri getUri() {
        return uri;
    }

    public BasePayload getPayload() {
        return payload;
    }

    public boolean isLocationRequired() {
        return location_required;
    }

    public Actionable() {
    }

    public Actionable(Parcel in) {
        is_default = in.readInt();
        int tmpUri = in.readInt();
        // -1 marks a null enum, and any other value indexes values(), so reordering or inserting
        // Uri constants changes what already-parcelled data means. Example: LINK has ordinal 10,
        // so it is written as 10 and read back as values()[10].
        uri = tmpUri == -1 ? null : Uri.values()[tmpUri];
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : ActionType.values()[tmpType];
        // The payload is written with writeParcelable, which records its concrete class, so the
        // subclass is restored here using BasePayload's class loader.
        payload = in.readParcelable(BasePayload.class.getClassLoader());
        actionable_text = in.readString();
        // The boolean travels as a single byte, 1 for true and 0 for false.
        location_required = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_default);
        dest.writeInt(uri == null ? -1 : uri.ordinal());
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeParcelable(payload, flags);
        dest.writeString(actionable_text);
        dest.writeByte((byte) (location_required ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Actionable> CREATOR = new Creator<Actionable>() {
        @Override
        public Actionable createFromParcel(Parcel in) {
            return new Actionable(in);
        }

        @Override
        public Actionable[] newArray(int size) {
            return new Actionable[size];
        }
    };

    /**
     * Constant order matters for parcelling; Gson matches the JSON uri strings to these names.
     */
    @Keep
    public enum Uri {
        CAROUSEL_DETAIL,
        GALLERY_PICKER,
        SHOPPING_DETAIL,
        SEND_LOCATION,
        SHOPPING_CHECKOUT,
        LAUNCH_CHANNEL,
        CAROUSEL_DEFAULT,
        PROFILE,
        SAVED_ADDRESSES,
        CALL,
        LINK,
        AUTO_LAUNCH,
        SEND_MULTIPLE_LOCATIONS,
        ANDROID_SETTINGS,
        AUTO_START_SETTINGS,
        SELF_SERVE_WEB,
        APP_SETTINGS,
        BATTERY_OPTIMIZATION_PERMISSION,
        LAUNCH_CHANNEL_WITH_BOT,
        VERIFY_NUMBER,
        DOCUMENT_PICKER,
        WALLET,
        WALLET_HISTORY,
        TRANSACTION_HISTORY,
        DTH,
        ELECTRICITY,
        RECHARGE,
        SELF_SERVE_RECHARGE,
        OFFERS
    }

    @Keep
    public enum ActionType {
        APP_ACTION,
        MESSAGE_BAR,
        TEXT_ONLY,
        FORM_SHOW,
        SHARE_RECEIPT,
        TAB_LIST_TEXT_ONLY,
        APP_FEEDBACK,
        SHARE
    }
}
