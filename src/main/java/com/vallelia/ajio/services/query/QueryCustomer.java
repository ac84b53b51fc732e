/*
 * Carries sign-in and sign-up data between Android components as a Parcelable. writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Everything else is plain getters and setters with no checks,
 * so which fields matter depends on the caller's flow.
 */
package com.vallelia.ajio.services.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer's sign-in or sign-up request: who (login, email or mobile number, and which of the two
 * was typed), how (password, OTP, or a social token with the network it came from), the new
 * account's details, and the captcha the server may ask for. Passed between the login screens in
 * their arguments.
 */
public class QueryCustomer implements Parcelable {
    private String login;
    private String email;
    private String mobileNumber;
    private boolean mobileNumberEnterered;
    private String password;
    private String otp;
    private String token;
    private String loginvia;
    private String requestMode;
    private String firstName;
    private String lastName;
    private String titleCode;
    private String gender;
    private String referralCode;
    private String adId;
    /**
     * The user's captcha answer, kept as text and carried through the Parcel unchanged like the
     * other fields.
     */
    private String captchaInput;
    private boolean refreshCaptcha;
    private boolean registration;

    /**
     * No-arg constructor for building a request field by field; all strings start null and all
     * flags start false.
     */
    public QueryCustomer() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. Adding, moving or dropping one read without the matching write shifts every
     * later value: an extra read after email would take mobileNumber's data and misalign the rest.
     */
    protected QueryCustomer(Parcel in) {
        login = in.readString();
        email = in.readString();
        mobileNumber = in.readString();
        // Booleans travel as a single byte. Any non-zero byte reads as true, and writeToParcel
        // only ever writes 1 or 0.
        mobileNumberEnterered = in.readByte() != 0;
        password = in.readString();
        otp = in.readString();
        token = in.readString();
        loginvia = in.readString();
        requestMode = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        titleCode = in.readString();
        gender = in.readString();
        referralCode = in.readString();
        adId = in.readString();
        captchaInput = in.readString();
        refreshCaptcha = in.readByte() != 0;
        registration = in.readByte() != 0;
    }

    /**
     * Android rebuilds a QueryCustomer from a Parcel through this field; the Parcelable contract
     * requires it to be public, static and named CREATOR.
     */
    public static final Creator<QueryCustomer> CREATOR = new Creator<QueryCustomer>() {
        @Override
        public QueryCustomer createFromParcel(Parcel in) {
            return new QueryCustomer(in);
        }

        @Override
        public QueryCustomer[] newArray(int size) {
            return new QueryCustomer[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields and ignores flags. Null strings are written as null and come back
     * as null from readString, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(login);
        dest.writeString(email);
        dest.writeString(mobileNumber);
        dest.writeByte((byte) (mobileNumberEnterered ? 1 : 0));
        dest.writeString(password);
        dest.writeString(otp);
        dest.writeString(token);
        dest.writeString(loginvia);
        dest.writeString(requestMode);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(titleCode);
        dest.writeString(gender);
        dest.writeString(referralCode);
        dest.writeString(adId);
        dest.writeString(captchaInput);
        // The two trailing flags go last, matching the last two reads in the Parcel constructor; a
        // field appended here must be appended there too.
        dest.writeByte((byte) (refreshCaptcha ? 1 : 0));
        dest.writeByte((byte) (registration ? 1 : 0));
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /** True when the user typed a mobile number, false when an email address. */
    public boolean isMobileNumberEnterered() {
        return mobileNumberEnterered;
    }

    /**
     * A second getter for the same field, so it always agrees with isMobileNumberEnterered.
     */
    public boolean getMobileNumberEnterered() {
        return mobileNumberEnterered;
    }

    public void setMobileNumberEnterered(boolean mobileNumberEnterered) {
        this.mobileNumberEnterered = mobileNumberEnterered;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /** The social network's access token, for a Facebook or Google sign-in. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** How the user signs in: "manual", "facebook", "google" or "smartlock". */
    public String getLoginvia() {
        return loginvia;
    }

    public void setLoginvia(String loginvia) {
        this.loginvia = loginvia;
    }

    public String getRequestMode() {
        return requestMode;
    }

    public void setRequestMode(String requestMode) {
        this.requestMode = requestMode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCaptchaInput() {
        return captchaInput;
    }

    public void setCaptchaInput(String captchaInput) {
        this.captchaInput = captchaInput;
    }

    /**
     * Stored as given and never reset by this class, so a reused request keeps whatever value was
     * last set.
     */
    public boolean isRefreshCaptcha() {
        return refreshCaptcha;
    }

    public void setRefreshCaptcha(boolean refreshCaptcha) {
        this.refreshCaptcha = refreshCaptcha;
    }

    /** True for a sign-up request, false for a sign-in. */
    public boolean isRegistration() {
        return registration;
    }

    public void setRegistration(boolean registration) {
        this.registration = registration;
    }
}
