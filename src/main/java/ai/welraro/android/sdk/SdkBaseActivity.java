/*
 * Base activity that applies the user's saved language before resources load and guards SDK
 * screens against running before setup. attachBaseContext builds a locale-adjusted context,
 * publishes it through WelraroLib.setSdkContext and attaches it. Subclasses call
 * shouldReturnFromOnCreate to stop early when the SDK is not initialised or no user is signed up.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.PrefUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;

@Keep
public class SdkBaseActivity extends AppCompatActivity {

    public static final int RESULT_IGNORE = 1;

    /**
     * This also replaces the process-wide default Locale, so formatting elsewhere in the process
     * follows the saved preference, not just this activity's resources.
     */
    private Context updateBaseContextLocale(Context context) {
        Locale locale = new Locale(PrefUtils.getUserLanguagePreference(context));
        Locale.setDefault(locale);
        Context configurationContext;

        // Context Creation code varies based on API Versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configurationContext = updateResourcesLocale(context, locale);
        }
        else {
            configurationContext = updateResourcesLocaleLegacy(context, locale);
        }
        WelraroLib.setSdkContext(configurationContext);
        return configurationContext;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Before API 24, the shared Resources configuration is updated in place and the same context
     * is returned, instead of building a new configuration context.
     */
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    /**
     * Helper to check if user is logged in or not
     * @return true if a user id is saved and the cached user is present, false otherwise
     */
    public boolean isUserSignedUp() {
        return !PrefUtils.getUserId(this).isEmpty() && WelraroCache.INSTANCE.getUser() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AnalyticsManager.enableCleverTapForSdk();
        super.onCreate(savedInstanceState);
    }

    /**
     * Finishes the activity and returns true when initialisation or sign-up is missing. Callers
     * should return from onCreate at once when this returns true.
     */
    public boolean shouldReturnFromOnCreate() {
        if(!WelraroLib.isInitialized() || !isUserSignedUp()) {
            finish();
            return true;
        }
        return false;
    }

    static {
        // Below Lollipop, vector drawables referenced from resources need this AppCompat switch.
        // It runs once, when the class loads.
        if (!AndroidUtils.isLollipopOrHigher()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

}
