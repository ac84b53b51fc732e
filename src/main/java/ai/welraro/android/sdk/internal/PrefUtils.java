/*
 * Stores the SDK's per-install settings, such as credentials, the cached User, sync timestamps and
 * one-time flags, in one private SharedPreferences file, with a static getter and setter per key
 * so callers never handle key strings. Accessors for this file go through getPrefs. Every write
 * uses apply(), which updates the in-memory copy at once and writes to disk in the background, so
 * a read right after a write already sees the new value. A missing key falls back to a default
 * chosen per method (empty string, null, -1, 0, true or false). The User object and the shortcut
 * map are stored as Gson JSON strings, and two methods read the separate WELRARO_APP_PREFERENCES
 * file instead.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.data.model.User;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import unnamed.SdkContextHolder;
import unnamed.StringChecks;
import com.google.gson.reflect.TypeToken;

@Keep
public class PrefUtils {
    public static final String PREFERENCES_FILE_NAME = "WELRARO_PREFERENCES";
    /**
     * Separates entries in the stored payment-completed chat id list, split in
     * getPaymentCompletedChatIds.
     */
    public static final String DELIMITER = "\u201a\u2017\u201a";
    // ‚ = U+201A SINGLE LOW-9 QUOTATION MARK
    // ‗ = U+2017 DOUBLE LOW LINE

    public static final String PREFS_KEY_ADVERTISING_ID = "ADVERTISING_ID";
    public static final String PREFS_KEY_DEVICE_TOKEN = "prefs_key_device_token";
    public static final String PREFS_KEY_MQTT_URL = "prefs_key_mqtt_url";
    public static final String PREFS_KEY_USER_ID = "USER_ID";
    public static final String PREFS_KEY_USERNAME = "USERNAME";
    public static final String PREFS_KEY_PASSWORD = "PASSWORD";
    public static final String PREFS_KEY_NOTIFICATION_ENABLED = "prefs_key_notification_enabled";
    public static final String PREFS_KEY_CAMERA_URI = "prefs_key_camera_uri";
    public static final String PREFS_KEY_USER_OBJECT = "prefs_key_user_object";
    public static final String PREFS_KEY_CAMERA_IMAGE_ABSOLUTE_PATH = "prefs_key_camera_image_absolute_path";
    public static final String PREFS_KEY_LAST_BUSINESS_DATA_SYNC_TIME = "last_business_data_sync_time";
    public static final String PREFS_KEY_LAST_FORMS_DATA_SYNC_TIME = "last_forms_data_sync_time";
    public static final String PREFS_KEY_LAST_TASKS_DATA_SYNC_TIME = "last_tasks_data_sync_time";
    public static final String PREFS_KEY_LAST_RECEIVED_PUSH = "last_push_received";
    public static final String PREFS_KEY_SINCE_SYNC_UNREAD = "SINCE_UNREAD_SYNC";
    public static final String PREFS_KEY_HAS_RATED = "prefs_key_has_rated";
    public static final String PREFS_KEY_INITIAL_DATA_SYNC_DONE = "prefs_key_initial_data_sync_done";
    /**
     * Prefix only; the channel id is appended to form one key per channel, so channel 42 uses
     * "entering_channel_first_time_42".
     */
    public static final String PREFS_KEY_ENTERING_CHANNEL_FIRST_TIME = "entering_channel_first_time_";
    public static final String PREFS_KEY_USER_SIGNED_UP_TIME = "prefs_key_user_signed_up_timestamp";
    public static final String PREFS_KEY_LAST_AUTO_FILL_DATA_SYNC_TIME = "prefs_key_last_auto_fill_data_sync_timestamp";
    public static final String PREFS_KEY_FORM_AUTO_FILL_DATA = "prefs_key_auto_fill_data";
    public static final String PREFS_KEY_USER_LANGUAGE_PREFERENCE = "prefs_key_user_language_preference";
    public static final String PREFS_KEY_PREVIOUS_DB_VERSION = "prefs_key_previous_db_version";
    public static final String PREFS_KEY_OFFLINE_REMINDERS_SYNCED = "prefs_key_offline_reminders_sync_2";
    public static final String PREFS_KEY_V38_DB_MIGRATION_ATTEMPT = "prefs_key_v38_db_migration_attempt";
    public static final String PREF_KEY_SHORTCUT_CREATED = "shortcut_created";
    public static final String PREFS_KEY_PAYMENT_COMPLETED_CHAT_IDS = "prefs_key_payment_completed_chat_ids";
    /**
     * Appended by getMqttUrl to the stored URL, which is saved without a port.
     */
    public static final int PORT = 5000;
    public static final String EMPTY_STRING = "";


    /**
     * Opened per call rather than cached; Android returns the same SharedPreferences instance for
     * the same name within a process.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Wipes every key in this file, including the user, credentials, sync times and channel flags.
     * The WELRARO_APP_PREFERENCES file is not affected.
     */
    public static void clear(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    public static void setAdvertisingId(Context context, String advertisingId) {
        getPrefs(context).edit().putString(PREFS_KEY_ADVERTISING_ID,
                advertisingId).apply();
    }

    /**
     * Returns an empty string, not null, when no id was ever saved, so callers must test for
     * emptiness.
     */
    public static String getAdvertisingId(Context context) {
        return getPrefs(context).getString(PREFS_KEY_ADVERTISING_ID, EMPTY_STRING);
    }

    public static void setDeviceToken(Context context, String token) {
        getPrefs(context).edit().putString(PREFS_KEY_DEVICE_TOKEN, token).apply();
    }

    public static String getDeviceToken(Context context) {
        return getPrefs(context).getString(PREFS_KEY_DEVICE_TOKEN, EMPTY_STRING);
    }

    public static void setMqttUrl(Context context, String url) {
        getPrefs(context).edit().putString(PREFS_KEY_MQTT_URL, url).apply();
    }

    public static String getMqttUrl(Context context) {
        String url = getPrefs(context).getString(PREFS_KEY_MQTT_URL, null);
        if (url != null) {
            //default mqtt port is always 5000
            url += ":" + PORT;
        }
        return url;
    }

    public static void setUserId(Context context, String userId) {
        getPrefs(context).edit().putString(PREFS_KEY_USER_ID, userId).apply();
    }

    public static String getUserId(Context context) {
        return getPrefs(context).getString(PREFS_KEY_USER_ID, EMPTY_STRING);
    }

    public static void setUsername(Context context, String username) {
        getPrefs(context).edit().putString(PREFS_KEY_USERNAME, username).apply();
    }

    public static String getUsername(Context context) {
        return getPrefs(context).getString(PREFS_KEY_USERNAME, EMPTY_STRING);
    }

    public static void setPassword(Context context, String password) {
        getPrefs(context).edit().putString(PREFS_KEY_PASSWORD, password).apply();
    }

    public static String getPassword(Context context) {
        return getPrefs(context).getString(PREFS_KEY_PASSWORD, EMPTY_STRING);
    }

    public static void setNotificationEnabled(Context context, boolean isEnabled) {
        getPrefs(context).edit().putBoolean(PREFS_KEY_NOTIFICATION_ENABLED, isEnabled).apply();
    }

    public static boolean isNotificationEnabled(Context context) {
        // Defaults to true, so notifications count as enabled until something explicitly stores
        // false.
        return getPrefs(context).getBoolean(PREFS_KEY_NOTIFICATION_ENABLED, true);
    }

    public static void setUserlanguagePreference(Context context, String userLanguage) {
        getPrefs(context).edit().putString(PREFS_KEY_USER_LANGUAGE_PREFERENCE, userLanguage).apply();
    }

    public static String getUserLanguagePreference(Context context) {
        // Falls back to "en" when no language was chosen.
        return getPrefs(context).getString(PREFS_KEY_USER_LANGUAGE_PREFERENCE, "en");
    }

    public static void putCameraImageUri(Context context, String uri) {
        getPrefs(context).edit().putString(PREFS_KEY_CAMERA_URI, uri).apply();
    }

    public static void clearCameraImageUri(Context context) {
        getPrefs(context).edit().remove(PREFS_KEY_CAMERA_URI).apply();
    }

    public static String getCameraImageUri(Context context) {
        return getPrefs(context).getString(PREFS_KEY_CAMERA_URI, "");
    }

    public static void putFormAutoFillDataJSON(Context context, String json) {
        getPrefs(context).edit().putString(PREFS_KEY_FORM_AUTO_FILL_DATA, json).apply();
    }

    public static String getFormAutoFillDataJSON(Context context) {
        return getPrefs(context).getString(PREFS_KEY_FORM_AUTO_FILL_DATA, "");
    }

    public static void putImageAbsolutePath(Context context, String cameraImageAbsolutePath) {
        getPrefs(context).edit().putString(PREFS_KEY_CAMERA_IMAGE_ABSOLUTE_PATH,
                cameraImageAbsolutePath).apply();
    }

    public static String getImageAbsolutePath(Context context) {
        return getPrefs(context).getString(PREFS_KEY_CAMERA_IMAGE_ABSOLUTE_PATH, "");
    }

    public static void saveUser(Context context, User user) {
        // Serialises with the shared Gson held by SdkContextHolder; getUser must parse with a
        // compatible Gson.
        getPrefs(context).edit().putString(PREFS_KEY_USER_OBJECT, SdkContextHolder.get().gson.toJson(user, User.class))
                .apply();
    }

    public static User getUser(Context context) {
        SharedPreferences p = getPrefs(context);

        User user = null;
        // A null default lets getUser tell "never saved" apart from a stored JSON string.
        String str = p.getString(PREFS_KEY_USER_OBJECT, null);
        if (str != null) {
            Object userObject = SdkContextHolder.get().gson.fromJson(str, User.class);
            // Primitives.wrap leaves a non-primitive class unchanged, so this is a plain checked
            // cast to User.
            user = Primitives.wrap(User.class).cast(userObject);
        }
        return user;
    }

    public static void setLastBusinessDataSyncTime(Context context, long dataSyncTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_LAST_BUSINESS_DATA_SYNC_TIME, dataSyncTime).apply();
    }

    public static long getLastBusinessDataSyncTime(Context context) {
        // -1 is returned when no time was ever stored, which a real timestamp cannot be; the other
        // sync-time getters share this convention.
        return getPrefs(context).getLong(PREFS_KEY_LAST_BUSINESS_DATA_SYNC_TIME, -1);
    }

    public static void setLastFormsDataSyncTime(Context context, long dataSyncTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_LAST_FORMS_DATA_SYNC_TIME, dataSyncTime).apply();
    }

    public static long getLastFormsDataSyncTime(Context context) {
        return getPrefs(context).getLong(PREFS_KEY_LAST_FORMS_DATA_SYNC_TIME, -1);
    }

    public static void setLastTasksDataSyncTime(Context context, long dataSyncTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_LAST_TASKS_DATA_SYNC_TIME, dataSyncTime).apply();
    }

    public static long getLastTasksDataSyncTime(Context context) {
        return getPrefs(context).getLong(PREFS_KEY_LAST_TASKS_DATA_SYNC_TIME, -1);
    }

    public static void setLastFormAutoFillDataSyncTime(Context context, long dataSyncTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_LAST_AUTO_FILL_DATA_SYNC_TIME, dataSyncTime).apply();
    }

    public static long getLastFormAutoFillDataSyncTime(Context context) {
        return getPrefs(context).getLong(PREFS_KEY_LAST_AUTO_FILL_DATA_SYNC_TIME, -1);
    }

    public static void setLastReceivedPush(Context context, String pushResponseJson) {
        getPrefs(context).edit().putString(PREFS_KEY_LAST_RECEIVED_PUSH, pushResponseJson).apply();
    }

    public static String getLastReceivedPush(Context context) {
        // Unlike most string getters here, returns null rather than an empty string when nothing
        // is stored.
        return getPrefs(context).getString(PREFS_KEY_LAST_RECEIVED_PUSH, null);
    }

    public static void setSinceUnreadSync(Context context, long currentTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_SINCE_SYNC_UNREAD, currentTime).apply();
    }

    /**
     * Returns elapsed milliseconds since the stored time, not the time itself.
     */
    public static long getSinceUnreadSync(Context context) {
        long time = System.currentTimeMillis();
        // Using now as the default makes the result 0 when nothing is stored; stored 1000 with now
        // 6000 gives 5000.
        return time - getPrefs(context).getLong(PREFS_KEY_SINCE_SYNC_UNREAD, time);
    }

    public static boolean hasRated(Context context) {
        return getPrefs(context).getBoolean(PREFS_KEY_HAS_RATED, false);
    }

    public static void setRated(Context context, boolean b) {
        getPrefs(context).edit().putBoolean(PREFS_KEY_HAS_RATED, b).apply();
    }

    public static void setInitialDataSyncDone(Context context) {
        getPrefs(context).edit().putBoolean(PREFS_KEY_INITIAL_DATA_SYNC_DONE, true).apply();
    }

    public static boolean isInitialDataSyncDone(Context context) {
        return getPrefs(context).getBoolean(PREFS_KEY_INITIAL_DATA_SYNC_DONE, false);
    }

    public static boolean hasEnteredChannelEverBefore(Context context, final int channelId) {
        // One flag per channel id; clear() resets every channel back to false.
        return getPrefs(context).getBoolean(PREFS_KEY_ENTERING_CHANNEL_FIRST_TIME + channelId,
                false);
    }

    public static void setEnteredChannelOnce(Context context, final int channelId) {
        getPrefs(context).edit().putBoolean(PREFS_KEY_ENTERING_CHANNEL_FIRST_TIME + channelId,
                true).apply();
    }

    public static void setUserSignedUpTime(Context context, long signUpTime) {
        getPrefs(context).edit().putLong(PREFS_KEY_USER_SIGNED_UP_TIME, signUpTime).apply();
    }

    public static long getUserSignedUpTime(Context context) {
        return getPrefs(context).getLong(PREFS_KEY_USER_SIGNED_UP_TIME, -1);
    }

    public static void setPreviousDbVersion(Context context, int previousDbVersion) {
        getPrefs(context).edit().putInt(PREFS_KEY_PREVIOUS_DB_VERSION, previousDbVersion).apply();
    }

    public static int getPreviousDbVersion(Context context) {
        return getPrefs(context).getInt(PREFS_KEY_PREVIOUS_DB_VERSION, -1);
    }

    public static void setV38DbMigrationAttempt(Context context, int currentDbMigrationAttempt) {
        getPrefs(context).edit().putInt(PREFS_KEY_V38_DB_MIGRATION_ATTEMPT, currentDbMigrationAttempt).apply();
    }

    public static int getV38DbMigrationAttempt(Context context) {
        // Starts at 0 rather than -1 so a caller can increment the count directly.
        return getPrefs(context).getInt(PREFS_KEY_V38_DB_MIGRATION_ATTEMPT, 0);
    }

    public static void setSyncedOfflineReminderOnce(Context context) {
        getPrefs(context).edit().putBoolean(PREFS_KEY_OFFLINE_REMINDERS_SYNCED, true).apply();
    }

    public static boolean hasSyncedOfflineReminderOnce(Context context) {
        return getPrefs(context).getBoolean(PREFS_KEY_OFFLINE_REMINDERS_SYNCED, false);
    }

    public static void setShortcutCreatedMap(
            Context context,
            HashMap<String, Integer> shortcutCreatedMap
    ) {
        // Uses a fresh Gson instead of the shared one; getShortcutCreatedMap reads it back the
        // same way.
        getPrefs(context).edit().putString(PREF_KEY_SHORTCUT_CREATED, new Gson()
                .toJson(shortcutCreatedMap)).apply();
    }

    public static HashMap<String, Integer> getShortcutCreatedMap(Context context) {

        String shortcutCreatedMapJson = getPrefs(context).getString(PREF_KEY_SHORTCUT_CREATED,
                null);

        // Null or empty JSON yields a new empty mutable map, so callers can add to it and store it
        // with setShortcutCreatedMap.
        if (!StringChecks.notNullNonEmpty(shortcutCreatedMapJson)) {
            return new HashMap<>();
        }

        // The anonymous TypeToken subclass keeps the generic HashMap<String, Integer> type, which
        // a plain HashMap.class would lose.
        Type shortcutCreatedMapType = new TypeToken<HashMap<String, Integer>>() {

        }.getType();
        return (HashMap<String, Integer>) new Gson().fromJson(shortcutCreatedMapJson, shortcutCreatedMapType);

    }

    public static void clearShortcutCreatedMapFromWelraroApp(Context context) {
        // Note the key "shortcut created" with a space, unlike the underscore in
        // PREF_KEY_SHORTCUT_CREATED; it names an entry in the other file.
        context.getSharedPreferences("WELRARO_APP_PREFERENCES", Context.MODE_PRIVATE).edit().remove(
                "shortcut created").apply();
    }

    public static HashMap<String, Integer> getShortcutCreatedMapFromWelraroApp(Context context) {

        String shortcutCreatedMapJson = context
                .getSharedPreferences("WELRARO_APP_PREFERENCES", Context.MODE_PRIVATE).getString(
                        "shortcut created", null);

        if (!StringChecks.notNullNonEmpty(shortcutCreatedMapJson)) {
            // Returns null here, not an empty map as getShortcutCreatedMap does, so callers can
            // tell the other file has no entry.
            return null;
        }

        Type shortcutCreatedMapType = new TypeToken<HashMap<String, Integer>>() {

        }.getType();
        return (HashMap<String, Integer>) new Gson().fromJson(shortcutCreatedMapJson, shortcutCreatedMapType);

    }

    public static List<String> getPaymentCompletedChatIds(Context context) {
        String json = getPrefs(context).getString(PREFS_KEY_PAYMENT_COMPLETED_CHAT_IDS, "");
        // Android's TextUtils.split returns an empty array for empty text, so a missing key gives
        // an empty list rather than one blank id.
        String[] chatIds = TextUtils.split(json, PrefUtils.DELIMITER);
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and callers may need to add
        // ids.
        return new ArrayList<>(Arrays.asList(chatIds));
    }

    public static boolean isFirstRunRationale(Context context, String prefPermissionKey) {
        // The caller's key shares this file with the SDK's own keys, so it must not collide with
        // any PREFS_KEY_ value, and clear() resets it.
        boolean firstRun = getPrefs(context).getBoolean(prefPermissionKey, true);
        if (firstRun) {
            // Writes false only on the first call, so each key returns true exactly once and false
            // after that.
            getPrefs(context).edit().putBoolean(prefPermissionKey, false).apply();
        }
        return firstRun;
    }
}
