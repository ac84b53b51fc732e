/*
 * Runs sign-up as a synchronous Retrofit call on the caller's thread. It posts the form fields,
 * the stored language and the device token as one parameter map. A reply counts only if the HTTP
 * call succeeds and the body reports success with data, which is then parsed with the SDK's Gson.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import ai.welraro.android.sdk.SignUpData;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.data.api.BaseApiResponse;
import ai.welraro.android.sdk.data.api.User2Response;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.PrefUtils;

import retrofit2.Response;

/**
 * Signs the user up with the server (a blocking call, run through WelraroAsync): on success the
 * user's id, credentials and MQTT url are stored, the MQTT connection opened, and the new user is
 * saved, cached and returned.
 */
public class SignUpRequest implements Callable<User> {

    private final SignUpData signUpData;

    public SignUpRequest(SignUpData signUpData) {
        this.signUpData = signUpData;
    }

    @Override
    public User call() throws Exception {
        Context context = SdkContextHolder.getInstance().context;
        Map<String, Object> params = new HashMap<>();
        params.put("name", signUpData.userFullName);
        params.put("phone", signUpData.userPhone);
        params.put("email", signUpData.userEmail);
        params.put("auth_type", signUpData.authType);
        params.put("auth_id", signUpData.authId);
        params.put("auth_token", signUpData.authToken);
        // custom_data is added only when present, while the other fields are put in as they are,
        // null or not.
        if (signUpData.customData != null) {
            params.put("custom_data", signUpData.customData);
        }
        params.put("language", PrefUtils.getUserLanguagePreference(context));
        params.put("device_token", PrefUtils.getDeviceToken(context));
        Response<BaseApiResponse> response = ApiClient.create(ApiService.class).signUp(params).execute();
        BaseApiResponse body = response.body();
        // Any of four faults fails sign-up: an HTTP error, no body, a body marked unsuccessful, or
        // no data. The thrown message prefers the server's error text and otherwise uses the HTTP
        // status message.
        if (!response.isSuccessful() || body == null || !body.isSuccess() || body.getData() == null) {
            throw new WelraroException(body != null && body.getError() != null ? body.getError() : response.message());
        }
        User2Response user2Response = SdkContextHolder.getInstance().gson.fromJson(body.getData(), User2Response.class);
        PrefUtils.setUserId(context, user2Response.id);
        PrefUtils.setUsername(context, user2Response.userName);
        PrefUtils.setPassword(context, user2Response.password);
        // Without an MQTT URL, the stored URL is left as it was and no connection is opened.
        if (user2Response.mqttUrl != null) {
            PrefUtils.setMqttUrl(context, user2Response.mqttUrl);
            MqttManager.getInstance(context).connect(user2Response.userName);
        }
        PrefUtils.setUserSignedUpTime(context, System.currentTimeMillis());

        // The server's name and email take precedence over what the user typed, and the phone
        // always comes from the form.
        User user = new User.Builder()
                .name(user2Response.name != null ? user2Response.name : signUpData.userFullName)
                .email(user2Response.email != null ? user2Response.email : signUpData.userEmail)
                .phone(signUpData.userPhone)
                .otpVerified(user2Response.otpVerified)
                .build();
        PrefUtils.saveUser(context, user);
        WelraroCache.INSTANCE.setUser(user);
        return user;
    }
}
