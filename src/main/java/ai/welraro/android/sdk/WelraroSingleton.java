/*
 * Process-wide holder of SDK state: service implementations, the last known user location, the
 * business open in messaging, and the online, voice and text-to-speech flags. Its central flow is
 * performUser2, which posts the cached user's details. On success the response stores the username
 * and, only while none is stored, the MQTT URL with a connection. It may also start the offline
 * reminder sync and merges a changed name, email or OTP status back into WelraroCache. Going
 * online and storing a new location each trigger that call, the first with the online flag and the
 * second without.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.api.BaseApiResponse;
import ai.welraro.android.sdk.data.api.User2Response;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.PrefUtils;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppNavigation;
import unnamed.MqttManager;
import unnamed.OfflineBotService;
import unnamed.PicassoApi;
import unnamed.SdkContextHolder;
import unnamed.WelraroApi;
import unnamed.SearchResultCache;
import unnamed.StringChecks;

@Keep
public enum WelraroSingleton {
    INSTANCE;

    public WelraroApi api                               = null;

    public ExtensionApi extensionApi                   = null;

    public PicassoApi imageService                    = null;

    public ExtCommunicationApi extCommunicationApi     = null;

    public OfflineBotService offlineBotService         = null;

    /**
     * Set only through the setUserLocation overloads and cleared by nullifyLocation. A location
     * stored by those overloads has a non-zero time.
     */
    public Location lastKnownUserLocation             = null;

    public Business currentBusinessInMessaging        = null;

    public boolean shouldRefreshLocation              = true;

    public boolean isVoiceEnabled                      = false;

    public boolean useNativeTTS                        = false;

    public boolean userOnline                          = false;

    /**
     * Latches after the first setInboxInitialized call, so the launch event is sent once per
     * process.
     */
    public boolean isInboxInitialized                  = false;

    /**
     * One WelraroApi object fills all four service roles until a setter replaces one; the getters
     * then return the replacement.
     */
    WelraroSingleton() {
        api = new WelraroApi();
        extensionApi = api;
        imageService = api;
        extCommunicationApi = api;
        offlineBotService = api;
    }

    public void clearAll() {
        currentBusinessInMessaging = null;
    }

    public Business getCurrentBusinessInMessaging() {
        return currentBusinessInMessaging;
    }

    public ExtCommunicationApi getExtCommunicationApi() {
        return extCommunicationApi;
    }

    public ExtensionApi getExtensionApi() {
        return extensionApi;
    }

    public PicassoApi getImageService() {
        return imageService;
    }

    public OfflineBotService getOfflineBotService() {
        return offlineBotService;
    }

    /**
     * Returns a new User only when something differs; it returns null when nothing changed or
     * there is no cached user. Name and email are taken from the response only when non-empty and
     * different, so an empty response value never blanks a cached one. For example, cached name
     * "A", response name "B" and an empty email give a user named "B" with the old email.
     */
    public User getUpdatedUserFromUser2IfNeeded(User cachedUser, Context context, User2Response response) {
        boolean shouldUpdate = false;
        User.Builder builder = new User.Builder(cachedUser);
        if (cachedUser != null) {
            String name = response.name;
            String email = response.email;
            Boolean isOtpVerified = response.otpVerified;
            if (StringChecks.notNullNonEmpty(name) && !name.equals(cachedUser.getName())) {
                shouldUpdate = true;
                builder.name(name);
            }
            if (StringChecks.notNullNonEmpty(email) && !email.equals(cachedUser.getEmail())) {
                shouldUpdate = true;
                builder.email(email);
            }
            // The OTP flag has no emptiness check, so any differing value in the response replaces
            // the cached one.
            if (isOtpVerified != cachedUser.isOtpVerified()) {
                shouldUpdate = true;
                builder.otpVerified(isOtpVerified);
            }
        }
        return shouldUpdate ? builder.build() : null;
    }

    public Location getUserLocation() {
        return lastKnownUserLocation;
    }

    public boolean isUserOnline() {
        return userOnline;
    }

    public boolean isVoiceEnabled() {
        return isVoiceEnabled;
    }

    public void nullifyLocation() {
        lastKnownUserLocation = null;
    }

    public void performUser2(final boolean shouldResyncOfflineReminder) {
        performUser2(shouldResyncOfflineReminder, new Callback<BaseApiResponse>() {
            // Failures are ignored, leaving the preferences and the cached user unchanged.
            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
                // Update Mqtt Url and Establish Mqtt connection
                if (StringChecks.isResponseSuccessful(response)) {
                    final Context context = WelraroLib.getAppContext();
                    // The response body's data is parsed as User2Response with the shared Gson
                    // instance.
                    final User2Response user2Response = SdkContextHolder.getInstance().gson.fromJson(response.body().getData(), User2Response.class);
                    final String userName = user2Response.userName;
                    final String mqttUrl = user2Response.mqttUrl;
                    if (StringChecks.notNullNonEmpty(userName)) {
                        PrefUtils.setUsername(context, userName);
                    }

                    // The MQTT URL is saved and the connection started only when no URL is stored
                    // yet. A later response with a different URL does not replace a stored one.
                    if (!StringChecks.notNullNonEmpty(PrefUtils.getMqttUrl(context))) {
                        PrefUtils.setMqttUrl(context, mqttUrl);
                        MqttManager.getInstance(context).connect(PrefUtils.getUsername(context));
                    }

                    // The offline reminder sync runs only when hasSyncedOfflineReminderOnce
                    // reports false and the caller asked for a resync, as setUserOnline(true)
                    // does.
                    if (!PrefUtils.hasSyncedOfflineReminderOnce(context) && shouldResyncOfflineReminder) {
                        WelraroSingleton.INSTANCE.getExtensionApi().performOfflineReminderSync();
                    }
                    // Match with Existing User. If required, Update in cache
                    User cachedUser = WelraroCache.INSTANCE.getUser();
                    // This runs after the preference updates, and the cache is rewritten only when
                    // getUpdatedUserFromUser2IfNeeded returns a changed user.
                    User updatedUser = WelraroSingleton.this.getUpdatedUserFromUser2IfNeeded(cachedUser, context, user2Response);
                    if (updatedUser != null) {
                        WelraroCache.INSTANCE.setUser(updatedUser);
                    }
                }
            }
        });
    }

    public void setCurrentBusinessInMessaging(Business currentBusinessInMessaging) {
        this.currentBusinessInMessaging = currentBusinessInMessaging;
    }

    public void setExtCommunicationApi(ExtCommunicationApi extCommunicationApi) {
        this.extCommunicationApi = extCommunicationApi;
    }

    public void setExtensionAPI(ExtensionApi extensionApi) {
        this.extensionApi = extensionApi;
    }

    public void setImageService(PicassoApi imageService) {
        this.imageService = imageService;
    }

    /**
     * Sends the Inbox_Launched analytics event with the given source on the first call only; later
     * calls do nothing.
     */
    public void setInboxInitialized(String launchSource) {
        if (!isInboxInitialized) {
            isInboxInitialized = true;
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("App_Initiated_Events", "Inbox_Launched");
            AnalyticsManager.sendEvent(launchSource, eventAttributes);
        }
    }

    public void setOfflineBotService(OfflineBotService offlineBotService) {
        this.offlineBotService = offlineBotService;
    }

    public void setShouldRefreshLocation(boolean shouldRefreshLocation) {
        this.shouldRefreshLocation = shouldRefreshLocation;
    }

    public void setUseNativeTTS(boolean useNativeTTS) {
        this.useNativeTTS = useNativeTTS;
    }

    /**
     * The address is cached before the coordinates are parsed, so a lat or lon that
     * Double.parseDouble rejects throws after the address is already stored. The new Location has
     * time 0, which the private overload replaces with the current time.
     */
    public void setUserLocation(String assistantId, String address, String lat, String lon) {
        WelraroCache.INSTANCE.setCurrentUserAddress(address);
        Location userLocation = new Location("fromAddress");
        userLocation.setLatitude(Double.parseDouble(lat));
        userLocation.setLongitude(Double.parseDouble(lon));
        setUserLocation(userLocation);
    }

    /**
     * Setting true posts the user with the online flag. Setting false only clears the flag and
     * sends no request.
     */
    public void setUserOnline(boolean userOnline) {
        this.userOnline = userOnline;
        if (userOnline) {
            performUser2(true);
        }
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        isVoiceEnabled = voiceEnabled;
    }

    public boolean shouldRefreshLocation() {
        return shouldRefreshLocation;
    }

    public boolean shouldUseNativeTTS() {
        return useNativeTTS;
    }

    /**
     * The resync flag also serves as the online marker: when true, online=true is added to the
     * parameters built from the cached user before posting.
     */
    public void performUser2(boolean shouldResyncOfflineReminder, Callback<BaseApiResponse> apiCallback) {
        User user = WelraroCache.INSTANCE.getUser();
        Map<String, Object> queryParams = AppNavigation.userParams(user);
        if (shouldResyncOfflineReminder) {
            queryParams.put("online", true);
        }
        String url = AppNavigation.userUrl();
        AppNavigation.post(queryParams, url, apiCallback);
    }

    public void setUserLocation(Location userLocation) {
        setUserLocation(userLocation, userLocation.getTime());
    }

    public void setUserLocation(LatLng userLocation) {
        // A null LatLng is ignored. The timestamp is set to now here, so the private overload
        // keeps it.
        if (userLocation != null) {
            Location userLatLngLocation = new Location("fromPlacePicker");
            userLatLngLocation.setLatitude(userLocation.latitude);
            userLatLngLocation.setLongitude(userLocation.longitude);
            userLatLngLocation.setTime(Calendar.getInstance().getTimeInMillis());
            setUserLocation(userLatLngLocation);
        }
    }

    /**
     * Each accepted location clears SearchResultCache and has a zero time replaced with the
     * current time. It then becomes lastKnownUserLocation, and for a logged-in user a user post
     * follows without the online flag.
     */
    private void setUserLocation(Location userLocation, long presetTime) {
        if (userLocation != null) {
            SearchResultCache.clear();
            if (presetTime == 0) {
                userLocation.setTime(Calendar.getInstance().getTimeInMillis());
            }
            lastKnownUserLocation = userLocation;
            if (WelraroLib.isUserLoggedIn()) {
                performUser2(false);
            }
        }
    }
}
