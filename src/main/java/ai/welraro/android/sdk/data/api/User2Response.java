/*
 * Gson-mapped user record; id, password and waiting use their field names as JSON keys, while the
 * other fields take the snake_case keys in their SerializedName annotations.
 */
package ai.welraro.android.sdk.data.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class User2Response {
    @Keep
    public String id;

    @Keep
    @SerializedName("name")
    public String name;

    @Keep
    @SerializedName("email")
    public String email;

    @Keep
    @SerializedName("user_name")
    public String userName;

    @Keep
    public String password;

    @Keep
    public boolean waiting;

    @Keep
    @SerializedName("created_at")
    public String createdAt;

    @Keep
    @SerializedName("mqtt_url")
    public String mqttUrl;

    @Keep
    @SerializedName("otp_verified")
    public boolean otpVerified;
}
