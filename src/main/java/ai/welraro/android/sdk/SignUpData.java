/*
 * Holds the details used to sign a user up. They are built through the nested Builder and passed
 * between Android components as a Parcelable. Builder setters fill the fields, build() normalises
 * the phone number and checks the auth ID, and then the SignUpData constructor copies the
 * builder's values. writeToParcel and the Parcel constructor must handle the seven fields in the
 * same order, with customData going through Java serialization.
 */
package ai.welraro.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.HashMap;

import unnamed.StringChecks;

@Keep
final public class SignUpData implements Parcelable {

    /**
     * Values for authType; only AUTH_TYPE_BASIC skips the auth ID check in build().
     */
    public static final String AUTH_TYPE_BASIC = "basic";
    public static final String AUTH_TYPE_OTP = "otp";
    public static final String AUTH_TYPE_IIFL = "iifl_partner_auth";
    public static final String AUTH_TYPE_THIRD_PARTY = "third_party";

    public String userFullName;

    public String userPhone;

    public String userEmail;

    public String authType;

    public String authId;

    public String authToken;

    public HashMap<String,String> customData;

    public SignUpData(Builder builder) {
        // Only the full name gets a default, an empty string; the other fields stay null when they
        // are not set.
        userFullName = builder.userFullName != null ? builder.userFullName : "";
        userPhone = builder.userPhone;
        userEmail = builder.userEmail;
        authType = builder.authType;
        authId = builder.authId;
        authToken = builder.authToken;
        customData = builder.customData;
    }

    public SignUpData(Parcel in) {
        userFullName = in.readString();
        userPhone = in.readString();
        userEmail = in.readString();
        authType = in.readString();
        authId = in.readString();
        authToken = in.readString();
        // The unchecked cast relies on writeToParcel having written this same HashMap with
        // writeSerializable.
        customData = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<SignUpData> CREATOR = new Creator<SignUpData>() {
        @Override
        public SignUpData createFromParcel(Parcel in) {
            return new SignUpData(in);
        }

        @Override
        public SignUpData[] newArray(int size) {
            return new SignUpData[size];
        }
    };

    @Keep
    public static final class Builder {

        public String userFullName;
        public String userPhone;
        public String userEmail;
        public String authType;
        public String authId;
        public String authToken;
        public HashMap<String,String> customData;

        public Builder(String authType) {
            this.authType = authType;
        }

        /**
         * Copies each field so it can be edited; customData is the same map object, so changes to
         * its entries are seen by both.
         */
        public Builder(SignUpData signUpData) {
            userFullName = signUpData.userFullName;
            userPhone = signUpData.userPhone;
            userEmail = signUpData.userEmail;
            authType = signUpData.authType;
            authId = signUpData.authId;
            authToken = signUpData.authToken;
            customData = signUpData.customData;
        }

        public Builder userFullName(String userFullName) {
            this.userFullName = userFullName;
            return this;
        }

        public Builder userPhone(String userPhone) {
            this.userPhone = userPhone;
            return this;
        }

        public Builder userEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public Builder authId(String authId) {
            this.authId = authId;
            return this;
        }

        public Builder authToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder customData(HashMap<String, String> customData) {
            this.customData = customData;
            return this;
        }

        public SignUpData build() {
            // The phone is validated only when this check on userPhone passes, and
            // validatePhoneNumber may rewrite this.userPhone before the object is built.
            if (StringChecks.notNullNonEmpty(this.userPhone)) {
                validatePhoneNumber(this.userPhone, true, "SignUpData Builder - User's Phone Number");
            }

            // Every authType other than basic, including a null one, has its auth ID checked;
            // equals is called on the constant, so a null authType does not throw here.
            if(!AUTH_TYPE_BASIC.equals(this.authType)){
                StringChecks.notNullNonEmpty(this.authId, true, "SignUpData Builder - Auth ID");
            }

            return new SignUpData(this);
        }

        // Keeps the last 10 characters as the phone number when they are numeric
        private void validatePhoneNumber(String phone, boolean required, CharSequence entity) {
            if (phone.length() < 10) {
                if (required) {
                    throw new IllegalStateException(entity + " cannot be less than 10 characters");
                }
            }
            // Example: "+91 9876543210" has length 14, so substring(4) gives "9876543210", which
            // parses and replaces userPhone. "98765-43210" gives "8765-43210", which fails to
            // parse and throws because required is true.
            String parsedNumber = phone.substring(phone.length() - 10).trim();
            try {
                Long.parseLong(parsedNumber);
                this.userPhone = parsedNumber;
            } catch (NumberFormatException e) {
                if (required) {
                    throw new IllegalStateException(entity + " is not a valid number");
                }
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userFullName);
        parcel.writeString(userPhone);
        parcel.writeString(userEmail);
        parcel.writeString(authType);
        parcel.writeString(authId);
        parcel.writeString(authToken);
        parcel.writeSerializable(customData);
    }
}
