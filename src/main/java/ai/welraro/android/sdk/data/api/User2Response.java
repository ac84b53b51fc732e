package ai.welraro.android.sdk.data.api;

import androidx.annotation.Keep;

import unnamed.JsonFieldName;

public class User2Response {
    @Keep
    public String id;

    @Keep
    @JsonFieldName("name")
    public String name;

    @Keep
    @JsonFieldName("email")
    public String email;

    @Keep
    @JsonFieldName("user_name")
    public String userName;

    @Keep
    public String password;

    /**
     * Both booleans are primitives, so an absent value and false look the same.
     */
    @Keep
    public boolean waiting;

    @Keep
    @JsonFieldName("created_at")
    public String createdAt;

    @Keep
    @JsonFieldName("mqtt_url")
    public String mqttUrl;

    @Keep
    @JsonFieldName("otp_verified")
    public boolean otpVerified;
}
