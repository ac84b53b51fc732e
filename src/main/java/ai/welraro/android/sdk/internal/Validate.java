package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroLib;

import androidx.annotation.Keep;

import unnamed.StringChecks;

@SuppressWarnings("UnusedDeclaration")
@Keep
public class Validate extends StringChecks {
    /**
     * Throws WelraroException with code 0 when WelraroLib has not been initialized. Call this before
     * any SDK work that depends on init.
     */
    public static void libInitialized() {
        if (!WelraroLib.isInitialized()) {
            throw new WelraroException(0, "The library has not been initialized, make sure to call "
                    + "WelraroLib.init(Application) first.");
        }
    }
}
