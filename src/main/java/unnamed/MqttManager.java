package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.internal.PrefUtils;

/**
 * The chat SDK's live connection to the chat server's MQTT broker (the URL the server hands out,
 * kept in the SDK's preferences), one per process. The app carries no MQTT client: this holds the
 * connection's state for the user it was opened for, and chats reach the app through the sync API.
 */
@Keep
public class MqttManager {

    private static MqttManager instance;

    public final Context context;
    public String username;
    public boolean connected;

    private MqttManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MqttManager getInstance(Context context) {
        if (instance == null) {
            instance = new MqttManager(context);
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the connection for the stored user. */
    public void connect() {
        connect(PrefUtils.getUsername(context));
    }

    /** Opens the connection for the user, when the server has given a broker URL. */
    public synchronized void connect(String username) {
        this.username = username;
        connected = StringChecks.notNullNonEmpty(PrefUtils.getMqttUrl(context)) && NetworkUtils.isNetworkAvailable(context);
    }

    public synchronized void disconnect() {
        connected = false;
        username = null;
    }
}
