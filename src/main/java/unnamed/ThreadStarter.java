package unnamed;

import android.app.Application;

import ai.welraro.android.sdk.internal.PrefUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Run on its own thread at SDK init: reads the device's advertising id (a blocking call) and keeps
 * it in the SDK's preferences. Without Play services the stored id stays as it was.
 */
public class ThreadStarter implements Runnable {

    private final Application application;

    public ThreadStarter(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(application);
            if (info != null && info.getId() != null) {
                PrefUtils.setAdvertisingId(application, info.getId());
            }
        } catch (Exception e) {
            // Play services missing or unavailable: no advertising id.
        }
    }
}
