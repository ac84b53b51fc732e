package ai.welraro.android.sdk;

import android.util.Log;

import androidx.annotation.Keep;

import unnamed.SdkContextHolder;

/** The SDK's debug log: written only while debugging is enabled (InitData's debug flag). */
@Keep
public class LogUtils {

    public static void logD(String tag, String message) {
        if (SdkContextHolder.getInstance().debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
