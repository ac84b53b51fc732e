package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.Validate;
import ai.welraro.android.sdk.messaging.ChatActivity;
import ai.welraro.android.sdk.messaging.MessagingActivity;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Patterns;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.google.android.libraries.places.api.Places;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppCallbacks;
import unnamed.AppNavigation;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BusinessCache;
import unnamed.BusinessCacheRequest;
import unnamed.DataSync;
import unnamed.DatabaseHelper;
import com.clevertap.android.sdk.CleverTapAPI;
import unnamed.MqttManager;
import unnamed.OfflineBotService;
import unnamed.ResponseCallback;
import unnamed.SdkContextHolder;
import unnamed.SignUpRequest;
import unnamed.SignUpResponseCallback;
import unnamed.StringChecks;
import unnamed.UserRequestCallback;
import unnamed.UserUpdateCallback;
import unnamed.ThreadStarter;
import unnamed.LanguageCallback;
import unnamed.TokenCallback;

/**
 * The common library management class. All flows will be handled from this class.
 */
@Keep
public final class WelraroLib {

    public static final String ERROR_MSG_LIB_NOT_INIT = "Please initialize library before utilizing any Welraro functionality";
    public static final String TAG = "WelraroLib";
    public static final String OFFLINE_BOT_API_CLASS = "ai.welraro.android.sdk.offlinebot.OfflineBotApiFactory";
    public static final String OFFLINE_BOT_NEW_INSTANCE = "getOfflineBotApi";
    public static final String EXTENSION_API_CLASS = "ai.welraro.android.sdk.extensions.ExtensionApiFactory";
    public static final String EXTENSION_NEW_INSTANCE = "getExtensionApi";
    public static final String META_DATA_PROPERTY_CLIENT_ID = "ai.welraro.android.sdk.ClientId";
    public static final String META_DATA_PROPERTY_NOTIFICATION_ICON_SMALL = "ai.welraro.android.sdk.NotificationIconSmall";
    public static final String META_DATA_PROPERTY_NOTIFICATION_ICON_LARGE = "ai.welraro.android.sdk.NotificationIconLarge";
    public static final String META_DATA_PLACES_SDK_API_KEY = "ai.welraro.places.sdk.api.key";
    public static final String META_DATA_PROPERTY_ENABLE_CLEVERTAP = "ai.welraro.android.sdk.EnableCleverTap";

    public static Context sdkContext;
    public static PackageInfo appPackageInfo;
    public static boolean initialized;
    public static AnalyticsCallback analyticsCallback;
    /**
     * Production until setRunEnvironment is called.
     */
    public static int runEnvironment = WelraroLib.RUN_ENVIRONMENT_PRODUCTION;
    public static Class<? extends MessagingActivity> clientMessagingActivityClass;
    public static Map<String,Integer> viaNameToDrawableResMap;

    /**
     * Staging environment for api requests
     */
    public static final int RUN_ENVIRONMENT_STAGING = 0;
    /**
     * Production environment for api requests
     */
    public static final int RUN_ENVIRONMENT_PRODUCTION = 1;

    /**
     * Different run environments for which Welraro library can be configured
     */
    @IntDef({RUN_ENVIRONMENT_STAGING, RUN_ENVIRONMENT_PRODUCTION})
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface RunEnvironment {

    }

    /**
     * One time initialization of Welraro Library using initialization parameters
     *
     * @param initData Wrapper object containing all required initialization parameters
     */
    public static synchronized void init(InitData initData) {

        // A second call returns at once and ignores the new InitData. Because init and
        // isInitialized are both static synchronized, isInitialized waits while an init is still
        // running.
        if (initialized) {
            return;
        }
        StringChecks.notNull(initData, "InitData");
        // The extension API has to be registered before initializeDataBases, which calls
        // initDatabase on it. If the extension module is absent, this only logs.
        enableWelraroApiOptions(EXTENSION_API_CLASS, EXTENSION_NEW_INSTANCE);

        // Only ExtCommunicationApi entries are picked up here. Other options in the list are
        // ignored.
        if (initData.getApiOptionsList() != null) {
            for (ApiOptions apiOption : initData.getApiOptionsList()) {
                if (apiOption instanceof ExtCommunicationApi) {
                    WelraroSingleton.INSTANCE.setExtCommunicationApi((ExtCommunicationApi) apiOption);
                }
            }
        }
        SdkContextHolder sdkContextHolder = SdkContextHolder.getInstance();

        sdkContextHolder.context = initData.getApplication();
        sdkContextHolder.gson = WelraroUtils.buildGson();

        String baseUrl = initData.getBaseUrl();
        // A null base URL keeps any value saved by an earlier init.
        if (baseUrl != null) {
            sdkContextHolder.getPrefs().edit().putString("prefs_key_base_url", baseUrl).apply();
        }

        sdkContextHolder.debugEnabled = initData.isDebugEnabled();
        initData.getNotificationSound();
        enableWelraroApiOptions(OFFLINE_BOT_API_CLASS, OFFLINE_BOT_NEW_INSTANCE);

        // This runs after the context is stored, because it reads string resources and writes
        // prefs through that context.
        initValuesFromMetadata(initData.getApplication());

        WelraroSingleton.INSTANCE.setVoiceEnabled(initData.isVoiceEnabled());
        WelraroSingleton.INSTANCE.setUseNativeTTS(initData.shouldUseNativeTTS());

        setImageLoadingService(initData);

        // An empty or null preference keeps the language already saved.
        if (StringChecks.notNullNonEmpty(initData.getLanguagePreference())) {
            PrefUtils.setUserlanguagePreference(SdkContextHolder.getInstance().context, initData.getLanguagePreference());
        }

        Application application = initData.getApplication();
        application.unregisterComponentCallbacks(AppCallbacks.callbacks);
        application.unregisterActivityLifecycleCallbacks(AppCallbacks.callbacks);
        application.registerComponentCallbacks(AppCallbacks.callbacks);
        application.registerActivityLifecycleCallbacks(AppCallbacks.callbacks);

        initializeDataBases(initData.getApplication());

        // With no stored user id or user, an existing WelraroDB file is checked. Only a recorded
        // version of 14 gets its tables dropped and recreated. A null version counts as 46, so it
        // is left alone.
        if (PrefUtils.getUserId(SdkContextHolder.getInstance().context).isEmpty() ||
                PrefUtils.getUser(SdkContextHolder.getInstance().context) == null) {
            String databaseFile = initData.getApplication().getDatabasePath("WelraroDB").getPath();
            File dbFile = new File(databaseFile);
            // The check is skipped when the path is missing or is a directory.
            if (dbFile.exists() && !dbFile.isDirectory()) {
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();

                int databaseVersion = databaseHelper.version == null ? 46 : databaseHelper.version;
                if (databaseVersion == 14) { // For ensuring db version 14 tables are properly upgraded
                    sqLiteDatabase = DatabaseHelper.getInstance().getWritableDatabase();
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS businesses");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS chats");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tasks");
                    // Rebuilds the schema after the three tables were dropped, so the database
                    // keeps the same table set it had before.
                    databaseHelper.onCreate(databaseHelper.getReadableDatabase());
                }
            }
        } else {
            // Taskbox icons are fetched only when a user is already stored.
            ImageLoader.downloadTaskboxIcons(initData.getApplication());
        }

        Application startApplication = initData.getApplication();
        (new Thread(new ThreadStarter(startApplication))).start();
        BusinessCache businessCache = BusinessCache.getInstance();
        WelraroAsync.get(new BusinessCacheRequest(businessCache), null);

        // The flag is set only after every step above has finished, so an exception anywhere
        // earlier (such as a missing Places key) leaves the library uninitialized and a later call
        // runs init again from the start.
        initialized = true;
    }

    /**
     * Method to get the extension version used in sdk
     */
    public static String getVersion() {
        return "6.5.3_65483";
    }

    /**
     * The factory must be a static no-argument method, since it is invoked with a null target. Its
     * result is registered under every API type it implements. A null result registers nothing.
     * Lookup or invocation failures are logged and swallowed, so the module is optional.
     */
    public static void enableWelraroApiOptions(String apiOptionsFactoryClass, String factoryMethod) {
        try {
            Class<?> apiFactoryClass = Class.forName(apiOptionsFactoryClass);
            Method method = apiFactoryClass.getDeclaredMethod(factoryMethod);
            Object apiOption = method.invoke(null);
            if (apiOption instanceof ExtensionApi) {
                WelraroSingleton.INSTANCE.setExtensionAPI((ExtensionApi) apiOption);
            }
            if (apiOption instanceof OfflineBotService) {
                WelraroSingleton.INSTANCE.setOfflineBotService((OfflineBotService) apiOption);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | NullPointerException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.logD(TAG, "Extension module not found");
        }
    }

    /**
     * Values already present win. The client id and icons are filled only when still unset. The
     * CleverTap flag is overwritten on every call and defaults to false.
     */
    public static void initValuesFromMetadata(Context context) {
        ApplicationInfo appInfo = AndroidUtils.getApplicationInfo();
        if(appInfo != null && appInfo.metaData != null) {
            SdkContextHolder sdkContextHolder = SdkContextHolder.getInstance();

            if (sdkContextHolder.getClientId() == null) {
                // The client id meta-data is read as a string resource id and resolved through the
                // context, not read as a literal string.
                String clientId =
                        context.getString(appInfo.metaData.getInt(META_DATA_PROPERTY_CLIENT_ID));
                if (clientId != null) {
                    sdkContextHolder.getPrefs().edit()
                            .putString("prefs_key_client_id", clientId).apply();
                }
            }

            // -1 means unset, both in the holder and as the meta-data default, so an absent icon
            // entry leaves the field unchanged.
            if (sdkContextHolder.smallIconRes == -1) {
                int smallIcon = appInfo.metaData.getInt(META_DATA_PROPERTY_NOTIFICATION_ICON_SMALL, -1);
                if (smallIcon != -1) {
                    sdkContextHolder.smallIconRes = smallIcon;
                }

            }

            if (sdkContextHolder.largeIconRes == -1) {
                int largeIcon = appInfo.metaData.getInt(META_DATA_PROPERTY_NOTIFICATION_ICON_LARGE, -1);
                if (largeIcon != -1) {
                    sdkContextHolder.largeIconRes = largeIcon;
                }

            }

            sdkContextHolder.cleverTapEnabled = appInfo.metaData.getBoolean(META_DATA_PROPERTY_ENABLE_CLEVERTAP, false);

            // The Places key is required whenever the manifest has meta-data. A missing or blank
            // key throws out of init, which leaves initialized false. If the app has no meta-data
            // at all, this block is skipped and nothing is thrown.
            String welraroPlacesApiKey = appInfo.metaData.getString(META_DATA_PLACES_SDK_API_KEY, null);
            if(welraroPlacesApiKey == null || welraroPlacesApiKey.trim().isEmpty()){
                throw new WelraroException("Invalid Places API key. Please add a valid API key in AndroidManifest.");
            }
            Places.initialize(context, welraroPlacesApiKey);
        }
    }

    public static void initializeDataBases(Context context) {
        // The database helper is created once per process and reused after logout. The extension
        // database is initialized on every call.
        if (DatabaseHelper.instance == null) {
            DatabaseHelper.instance = new DatabaseHelper(context);
        }
        ExtensionApi extensionApi = WelraroSingleton.INSTANCE.getExtensionApi();
        extensionApi.initDatabase(context);
    }

    public static void setImageLoadingService(InitData initData) {
        if (initData.getImageService() != null) {
            WelraroSingleton.INSTANCE.setImageService(initData.getImageService());
        }
    }

    /**
     * Start a data sync in the background
     *
     * @param callback Callback which will be notified when data sync completes or fails
     */
    public static void performInitialDataSync(final Callback<Boolean> callback) {
        if (!initialized) {
            if (callback != null) {
                // A null callback is allowed only on this not-initialized path.
                callback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
            }
            return;
        }

        final long start = System.currentTimeMillis();

        // A logged-in user or an earlier completed sync returns success without any network call.
        // In that case the callback must be non-null.
        if (isUserLoggedIn() || PrefUtils.isInitialDataSyncDone(SdkContextHolder.getInstance().context)) {
            callback.success(true);
        } else {
            DataSync.syncData(new AsyncListener() {
                @Override
                public void onResponse(Object response) {
                    Boolean syncResponse = (Boolean) response;
                    if (isDebugEnabled()) {
                        System.currentTimeMillis();
                    }
                    // The flag is persisted only on a successful response, so a failed sync is
                    // attempted again on the next call.
                    PrefUtils.setInitialDataSyncDone(SdkContextHolder.getInstance().context);
                    // Success is always reported as true, whatever value the sync returned.
                    callback.success(true);
                }

                @Override
                public void onError(WelraroException error) {
                    AnalyticUtils.logException(error);
                    callback.failure(error);
                }
            }, DataSync.SyncType.BUSINESS, DataSync.SyncType.TASK);
        }
    }

    /**
     * Whether the sdk has been initialized or not
     *
     * @return true if sdk has been initialized otherwise false
     */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Get app context that was stored on initialization of sdk
     * @return app context
     */
    public static Context getAppContext() {
        Validate.libInitialized();
        return SdkContextHolder.getInstance().context;
    }

    /**
     * Set a callback for library analytics events
     *
     * @param analyticsCallback Callback on which analytics events will be notified
     */
    public static void setAnalyticsCallback(AnalyticsCallback analyticsCallback) {
        WelraroLib.analyticsCallback = analyticsCallback;
    }

    /**
     * Get callback for library analytics events
     *
     * @return analytics callback if previously set, null otherwise
     */
    public static AnalyticsCallback getAnalyticsCallback() {
        return analyticsCallback;
    }

    /**
     * Check whether debug logging is enabled or not
     *
     * @return true if debug logs are enabled otherwise false
     */
    public static boolean isDebugEnabled() {
        return SdkContextHolder.getInstance().debugEnabled;
    }

    /**
     * Enable/Disable debug logs
     *
     * @param enabled true to enable debug logs, otherwise false
     */
    public static void setDebugEnabled(boolean enabled) {
        SdkContextHolder.getInstance().debugEnabled = enabled;
        // The CleverTap debug level changes only when CleverTap is enabled: 1 when debug is on, 0 when
        // it is off.
        if (SdkContextHolder.getInstance().cleverTapEnabled) {
            CleverTapAPI.setDebugLevel(enabled ? 1 : 0);
        }
    }

    /**
     * Check if the current logged in user is valid or not
     *
     * @return true if current user is valid otherwise false
     */
    public static boolean isUserLoggedIn() {
        // All three must hold: library initialized, a non-empty stored user id, and a cached user.
        return initialized && !PrefUtils.getUserId(SdkContextHolder.getInstance().context).isEmpty() &&
                WelraroCache.INSTANCE.getUser() != null;
    }

    public static String getClientId() {
        return SdkContextHolder.getInstance().getClientId();
    }

    public static String getBaseUrl() {
        return SdkContextHolder.getInstance().getBaseUrl();
    }

    /**
     * Fast sign up API which accepts some basic information of user and creates user on Welraro servers
     *
     * @param callback       Callback which will be notified when sign up completes
     */
    public static void signUp(SignUpData signUpData, final Callback<User> callback) {

        // Callback is required. A not-initialized failure is delivered through it before returning
        // false.
        if (!validateBeforeSignUp(callback)) {
            return;
        }

        // A stored user id means an existing user. The cached user is returned, or a user is
        // rebuilt from the older WELRARO_PREFERENCES values.
        if(!PrefUtils.getUserId(SdkContextHolder.getInstance().context).isEmpty()) {
            Context context = SdkContextHolder.getInstance().context;
            User user = WelraroCache.INSTANCE.getUser();

            if (user != null) {
                callback.success(user);
            } else {
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences("WELRARO_PREFERENCES", Context.MODE_PRIVATE);

                String name = sharedPreferences.getString("NAME", null);
                String phone = sharedPreferences.getString("USER_PHONE", null);
                String email = sharedPreferences.getString("EMAIL", null);
                String region_code = PrefUtils.getUsername(context);

                if (name != null && phone != null && email != null) {
                    callback.success(AppNavigation.buildPreSdkSignUp(new SignUpData.Builder("otp").userEmail(email)
                            .userFullName(name).userPhone(phone).build(), region_code, null));
                } else {
                    // Removing USER_ID sends the next signUp down the new-user branch.
                    sharedPreferences.edit().remove("USER_ID").apply();
                    callback.failure(new WelraroException(2, "Pre-SDK welraro user doesn't have necessary user information"));
                }
            }
        } else {
            StringChecks.notNull(signUpData, "SignUpData");
            // Works on a builder copy, so the caller's SignUpData is not the object sent.
            SignUpData finalSignUpData = new SignUpData.Builder(signUpData).build();

            // Email is optional. A null or empty email passes, and only a non-empty one must match
            // Patterns.EMAIL_ADDRESS.
            if(StringChecks.notNullNonEmpty(finalSignUpData.userEmail) && !Patterns.EMAIL_ADDRESS.matcher(finalSignUpData.userEmail).matches()){
                callback.failure(new WelraroException(3, "User's email is invalid please validate user email before calling signUp"));
                return;
            }

            SignUpRequest request = new SignUpRequest(finalSignUpData);
            WelraroAsync.get(request, new SignUpResponseCallback(callback));
        }
    }

    /**
     * Get the currently logged in user, if any.
     *
     * @return user if present, otherwise null
     */
    public static User getUser() {
        if (!initialized) {
            return null;
        }

        User user = WelraroCache.INSTANCE.getUser();
        if (user != null) {
            // Returns a copy, so changes by the caller do not reach the cached user.
            return new User.Builder(user).build();
        }
        return null;
    }

    public static Integer getNotificationSmallIconForBusiness(String businessSlug) {
        // Null when no icon was ever set for the slug.
        return viaNameToDrawableResMap != null ? viaNameToDrawableResMap.get(businessSlug) : null;
    }

    public static void setNotificationSmallIconForBusiness(String businessSlug, int smallIconRes) {
        // The map is created on the first write. Later writes for the same slug replace the
        // earlier icon.
        if (viaNameToDrawableResMap == null) {
            viaNameToDrawableResMap = new HashMap<>();
        }
        viaNameToDrawableResMap.put(businessSlug, smallIconRes);
    }

    /**
     * Log out the currently logged in user. It will remove local data as well
     * @param callback Callback which will be notified when logout completes or fails
     */
    public static void logout(final Callback<Boolean> callback) {

        Callback<Boolean> logoutRequestProcessCallback = new Callback<Boolean>() {
            @Override
            public void success(Boolean response) {
                // Order matters here. The extension logout runs while prefs still hold the user.
                // The tables are emptied rather than dropped, so their schema survives. Caches are
                // cleared last, and initialized goes false, so init must run again before any
                // other call.
                Validate.libInitialized();

                WelraroSingleton.INSTANCE.getExtensionApi().logout(SdkContextHolder.getInstance().context);

                PrefUtils.clear(SdkContextHolder.getInstance().context);
                DatabaseHelper dbHelper = DatabaseHelper.getInstance();
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("businesses", null, null);
                db.delete("chats", null, null);
                db.delete("tasks", null, null);
                NotificationManager notificationManager = (NotificationManager) SdkContextHolder.getInstance().context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                MqttManager.getInstance(SdkContextHolder.getInstance().context).disconnect();
                WelraroCache.INSTANCE.clearAll();
                WelraroSingleton.INSTANCE.clearAll();
                AppNavigation.clearSessionState();
                // After this, isUserLoggedIn and every initialized check return false until init
                // is called again.
                initialized = false;
                callback.success(true);
            }

            @Override
            public void failure(WelraroException error) {
                callback.failure(error);
            }
        };

        ApiService apiService = ApiClient.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("active", false);
        // The hash is computed over the map while it holds only "active". It must be added after
        // that, otherwise it would be part of its own input.
        params.put("hash", AppNavigation.computeHash(params));

        // The local teardown runs only after the server accepts the inactive status. On failure,
        // prefs, tables and cached user stay in place.
        apiService.updateUserStatus(params).enqueue(new ResponseCallback(logoutRequestProcessCallback));
    }

    /**
     * Set the default language preference of user.
     *
     * @param langCode language preference of the user
     * @param callback if the api request was success or failure.
     */
    public static void updateUserLanguagePreference(final String langCode, final Callback<String> callback) {
        // A null or empty code returns without invoking the callback.
        if (!StringChecks.notNullNonEmpty(langCode)) {
            return;
        }

        Callback<String> languagePreferenceCallback = new Callback<String>() {
            @Override
            public void success(String response) {
                if (callback != null) {
                    callback.success(response);
                }
            }

            @Override
            public void failure(WelraroException error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        };

        // Both checks are needed to pick the right failure message. isUserLoggedIn already implies
        // initialized.
        if (initialized && isUserLoggedIn()) {
            Map<String, Object> params = AppNavigation.buildLanguageRequest(null, null, null, null, langCode);
            String requestType = AppNavigation.requestTypeUpdate();
            AppNavigation.sendRequest(params, requestType, new LanguageCallback(languagePreferenceCallback, langCode));
        } else {
            if (!initialized) {
                languagePreferenceCallback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
            } else {
                languagePreferenceCallback.failure(new WelraroException(getAppContext().getString(R.string.welraro_user_not_logged)));
            }
        }
    }

    /**
     * Get the default language preference the user has saved.
     *
     * @return language preference of the user
     */
    public static String getUserLanguagePreference(Context context) {
        return PrefUtils.getUserLanguagePreference(context);
    }

    /**
     * Method to update local user object
     *
     * @param user     Partial user object
     * @param callback Callback which will be notified when update completes or fails
     */
    public static void updateUser(User user, final Callback<User> callback) {
        if (!isInitialized()) {
            if (callback != null) {
                callback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
            }
            return;
        }

        if (WelraroCache.INSTANCE.getUser() == null && callback != null) {
            callback.failure(new WelraroException("User has been not created once! Please sign up first to create user"));
            return;
        }

        getAppContext();

        User selfInfo = WelraroCache.INSTANCE.getUser();
        // This covers the case where the earlier check was skipped because callback was null.
        if (selfInfo == null) {
            if (callback != null) {
                callback.failure(new WelraroException("User is not available. Did you forget to do sign up ?"));
            }
            return;
        }

        // Phone and name always come from the cached user and override whatever the passed user
        // holds. Only the other fields are updated.
        user = new User.Builder(user)
                .phone(selfInfo.getPhone())
                .name(selfInfo.getName())
                .build();

        Map<String, Object> params = AppNavigation.toRequestMap(user);
        String requestType = AppNavigation.requestTypeUpdate();

        final User finalUser = user;

        AppNavigation.sendRequest(params, requestType, new UserUpdateCallback(finalUser, callback));
    }

    /**
     * Sync the new custom data of the user with welraro application
     *
     * @param customData Map to sync
     * @param callback   Callback which will be notified when custom data sync is completed or
     *                   fail
     */
    public static void syncUserCustomData(HashMap<String, String> customData,
                                          final Callback<Boolean> callback) {
        if (!isUserLoggedIn()) {
            if (callback != null) {
                if (!initialized) {
                    callback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
                } else {
                    callback.failure(new WelraroException(getAppContext().getString(R.string.welraro_user_not_logged)));
                }
            }
            return;
        }

        // The full current user is sent along with the custom data, as a JSON value under
        // "custom_data".
        Map<String, Object> params = AppNavigation.toRequestMap(WelraroCache.INSTANCE.getUser());
        params.put("custom_data", AndroidUtils.getCustomDataJSON(customData));
        String requestType = AppNavigation.requestType(1);

        AppNavigation.sendRequest(params, requestType, new UserRequestCallback(callback));
    }

    /**
     * Method to update local user auth details
     *
     * @param authCode User auth code
     * @param authId   User auth Id
     * @param authType User auth type
     * @param callback Callback which will be notified when update completes or fails
     */
    public static void updateUserToken(String authCode,
                                       String authId,
                                       String authType,
                                       final Callback<Boolean> callback) {
        if (!isUserLoggedIn()) {
            if (callback != null) {
                if (!initialized) {
                    callback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
                } else {
                    callback.failure(new WelraroException(getAppContext().getString(R.string.welraro_user_not_logged)));
                }
            }
            return;
        }

        Map<String, Object> params = AppNavigation.toRequestMap(getUser());
        // Auth fields are added even when null.
        params.put("auth_code", authCode);
        params.put("auth_id", authId);
        params.put("auth_type", authType);

        String requestType = AppNavigation.requestTypeUpdate();

        AppNavigation.sendRequest(params, requestType, new TokenCallback(callback));
    }

    public static boolean validateBeforeSignUp(Callback<User> userCallback) {
        if (!initialized) {
            userCallback.failure(new WelraroException(0, ERROR_MSG_LIB_NOT_INIT));
            return false;
        }
        StringChecks.notNull(userCallback, "userCallback");
        return true;
    }

    /**
     * Method to set which type of environment is being used while making api requests.
     * Defaults to RUN_ENVIRONMENT_PRODUCTION
     *
     * @param runEnvironment Indicates which environment to use at the time of making api requests (Value should be of type {@link RunEnvironment})
     */
    public static void setRunEnvironment(@RunEnvironment int runEnvironment) {
        WelraroLib.runEnvironment = runEnvironment;
    }

    /**
     * Get type of environment which is currently being used while making api requests.
     * To set type of environment use {@link #setRunEnvironment(int)}
     *
     * @return Type of environment currently being used
     */
    public static int getRunEnvironment() {
        return runEnvironment;
    }

    /**
     * Method to get user's selected app notification state
     *
     * @return true is user has enabled notification while false if user has chosen not to receive notification since library initialization
     */
    public static boolean isNotificationEnabled() {
        return initialized && PrefUtils.isNotificationEnabled(SdkContextHolder.getInstance().context);
    }

    /**
     * Method to set app notification state.
     *
     * @param enableNotification true to enable notification otherwise false
     */
    public static void setNotificationEnabled(boolean enableNotification) {
        if (!initialized) {
            return;
        }
        PrefUtils.setNotificationEnabled(SdkContextHolder.getInstance().context, enableNotification);
    }

    /**
     * Method to set firebase cloud messaging device token used for sending notifications
     * <p/>
     * Library uses this token for configuring client with messaging service so that it can receive messages on this device.
     * Client app should make a call to this method whenever its receives a token refresh event
     *
     * @param fcmToken firebase device token
     */
    public static void setFcmDeviceToken(Context context, String fcmToken) {
        // Only the application context is passed on. The flag is false for FCM tokens and true for
        // GCM tokens.
        AppNavigation.registerDeviceToken(context.getApplicationContext(), fcmToken,false);
    }

    /**
     * Method to set google cloud messaging device token used for sending notifications
     * <p/>
     * Library uses this token for configuring client with messaging service so that it can receive messages on this device.
     * Client app should make a call to this method whenever its receives a token refresh event
     *
     * @param gcmDeviceToken google device token
     */
    public static void setGcmDeviceToken(Context context, String gcmDeviceToken) {
        AppNavigation.registerDeviceToken(context.getApplicationContext(), gcmDeviceToken,true);
    }

    /**
     * Set the default run scope context to be used to run library tasks
     *
     * @param context Context to be used
     */
    public static void setSdkContext(Context context) {
        WelraroLib.sdkContext = context;
    }

    /**
     * Get the default run scope context to be used to run library tasks
     *
     * @return Context to be used to run library tasks
     */
    public static Context getSdkContext() {
        Validate.libInitialized();
        // Falls back to the application context stored by init. Setting null restores that
        // fallback.
        return sdkContext == null ? SdkContextHolder.getInstance().context : sdkContext;
    }

    public static void setDeviceToken(Context context, String gcmDeviceToken) {
        // Behaves the same as setGcmDeviceToken.
        AppNavigation.registerDeviceToken(context.getApplicationContext(), gcmDeviceToken,true);
    }

    public static PackageInfo getAppPackageInfo() {
        if (!initialized) {
            return null;
        }

        // Cached after the first successful lookup. A NameNotFoundException leaves it null, so the
        // lookup is tried again on the next call. Before init, null is returned.
        if (appPackageInfo == null) {
            final String packageName = SdkContextHolder.getInstance().context.getPackageName();
            try {
                appPackageInfo =
                        SdkContextHolder.getInstance().context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException nnf) {
            }
        }
        return appPackageInfo;
    }

    /**
     * Set the common {@link MessagingActivity} to be used for opening chats irrespective of the via
     *
     * @param messagingActivity The {@link MessagingActivity} subclass type. This will be used as the messaging activity for all via chats.
     *                          Supply null to reset to library's common default
     */
    public static void setClientMessagingActivityClass(Class<? extends MessagingActivity> messagingActivity) {
        WelraroLib.clientMessagingActivityClass = messagingActivity;
    }

    public static Class<? extends MessagingActivity> getMessagingActivityClass() {
        // With no client class set, or after it is reset with null, ChatActivity is used.
        return clientMessagingActivityClass != null ? clientMessagingActivityClass : ChatActivity.class;
    }
}
