/*
 * Models a user with a name, phone, email and OTP-verified flag, built through the nested Builder.
 * Builder(User) copies an existing user so a changed copy can be built. The constructor replaces a
 * null name with an empty string, which lets getFirstName and getLastName split the name without a
 * null check. name and phone are final, while email and otpVerified stay public and can be changed
 * after building.
 */
package ai.welraro.android.sdk.data.model;

import androidx.annotation.Keep;

/**
 * User Model
 */
@Keep
public final class User {

    public final String name;
    public final String phone;
    public String email;

    public boolean isOtpVerified() {
        return otpVerified;
    }

    /**
     * This field is public and not final, so it can be changed after build and read directly as
     * well as through isOtpVerified.
     */
    public boolean otpVerified;

    /**
     * Builder for User Model
     */
    @Keep
    public static final class Builder {
        public String name;
        public String email;
        public String phone;
        public boolean otpVerified;

        public Builder() {
        }

        /**
         * Copies all four fields, so building straight away gives a user with the same values.
         */
        public Builder(final User user) {
            this.name = user.name;
            this.email = user.email;
            this.phone = user.phone;
            this.otpVerified = user.otpVerified;
        }

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder email(final String email) {
            this.email = email;
            return this;
        }

        public Builder phone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder otpVerified(final boolean otpVerified) {
            this.otpVerified = otpVerified;
            return this;
        }

        public User build() {
            return new User(this);
        }

    }

    /**
     * Only name gets a fallback. email and phone are kept as given and may be null.
     */
    public User(final Builder builder) {
        if (builder.name != null) {
            this.name = builder.name;
        } else {
            this.name = "";
        }
        this.email = builder.email;
        this.phone = builder.phone;
        this.otpVerified = builder.otpVerified;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        // The limit of -1 keeps empty pieces, so "First Middle Last" gives "First". A name with a
        // leading space gives "", and an empty name also gives "".
        return name.split(" ", -1)[0];
    }

    /**
     * Returns null for a blank name or a single word, so "First " gives null. Otherwise it returns
     * the last space-separated piece: "First  Last" splits to First, an empty piece, and Last, and
     * gives "Last".
     */
    public String getLastName() {
        if (name.trim().length() > 0) {
            String[] nameParts = name.split(" ");
            int len = nameParts.length;
            if (len > 1) {
                return nameParts[len - 1];
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

}
