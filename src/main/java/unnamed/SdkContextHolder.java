package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * The chat SDK's process-wide state: the application context and Gson set at init, the debug,
 * logging and CleverTap flags, the notification icons read from the manifest's meta-data (-1 while
 * unset), and the client id and base URL that init keeps in the SDK's preferences.
 */
@Keep
public class SdkContextHolder {

    private static final SdkContextHolder INSTANCE = new SdkContextHolder();

    public Context context;
    public Application application;
    public Gson gson = new Gson();
    public boolean initialized;
    public boolean debugEnabled;
    public boolean loggingEnabled;
    public boolean cleverTapEnabled;
    public int smallIconRes = -1;
    public int largeIconRes = -1;

    public static SdkContextHolder getInstance() {
        return INSTANCE;
    }

    public static SdkContextHolder get() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        // the SDK's preferences file (PrefUtils.PREFERENCES_FILE_NAME)
        return context.getSharedPreferences("WELRARO_PREFERENCES", Context.MODE_PRIVATE);
    }

    public String getClientId() {
        return context == null ? null : getPrefs().getString("prefs_key_client_id", null);
    }

    public String getBaseUrl() {
        return context == null ? null : getPrefs().getString("prefs_key_base_url", null);
    }

    /** The client's assets live under its client id. */
    public String getAppId() {
        return getClientId();
    }

    public String getAssetsKey() {
        return getClientId();
    }

    public String getAssetVersion() {
        return context == null ? "1" : getPrefs().getString("prefs_key_asset_version", "1");
    }
}
