/*
 * Reacts to network change broadcasts by first notifying the offline bot service. Then, when a
 * connection is available, it restores the MQTT link and syncs unread messages.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.messaging.ChatService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import unnamed.MqttManager;
import unnamed.NetworkUtils;

@Keep
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WelraroSingleton.INSTANCE.getOfflineBotService().onNetworkChanged();
        // Reconnecting and syncing need all three of these: a network, a logged-in user and the
        // online flag in WelraroSingleton. Otherwise only the offline bot is told.
        if (NetworkUtils.isNetworkAvailable(context) && WelraroLib.isUserLoggedIn() && WelraroSingleton.INSTANCE.isUserOnline()) {
            if(!MqttManager.getInstance(context).isConnected()){
                MqttManager.getInstance(context).connect(PrefUtils.getUsername(context));
            }
            ChatService.syncUnreadMessages();
        }
    }

}
