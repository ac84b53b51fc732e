/*
 * A started service that, when the network is available, the MQTT client is not connected and the
 * user is not marked online, asks the MQTT manager to connect, then stops itself right away.
 */
package ai.welraro.android.sdk.mqtt;

import ai.welraro.android.sdk.WelraroSingleton;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.MqttManager;
import unnamed.NetworkUtils;

public class MqttCheckService extends Service {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // True when there is no network or the client is already connected; the negated form below
        // means online and disconnected.
        boolean isOfflineOrConnected = !(NetworkUtils.isNetworkAvailable(this) &&
                !MqttManager.getInstance(getApplicationContext()).isConnected());

        if (!isOfflineOrConnected && !WelraroSingleton.INSTANCE.isUserOnline()) {
            MqttManager.getInstance(this).connect();
        }
        // Stops on every path, so each start does one check and the service never stays running.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
