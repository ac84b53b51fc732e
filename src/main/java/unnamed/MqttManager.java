package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.messaging.ChatService;

/**
 * The chat SDK's live connection to the chat server's MQTT broker (the URL the server hands out at
 * sign-up, kept in the SDK's preferences), one per process: it signs in with the user's chat
 * credentials, subscribes to the user's topic (the user name), and hands each message published
 * there (a chat as JSON) to ChatService on the main thread.
 */
@Keep
public class MqttManager implements MqttCallback {

    private static final long TIMEOUT_MILLIS = 10000;

    private static MqttManager instance;

    public final Context context;
    public String username;
    private MqttAsyncClient client;

    private MqttManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MqttManager getInstance(Context context) {
        if (instance == null) {
            instance = new MqttManager(context);
        }
        return instance;
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    /** Opens the connection for the stored user. */
    public void connect() {
        connect(PrefUtils.getUsername(context));
    }

    /**
     * Opens the connection for the user, when the server has given a broker URL and the network is up. Off the main
     * thread (sign-up) it returns once the user's topic is subscribed, so no reply to the chat's first message is missed;
     * on the main thread it connects in the background.
     */
    public synchronized void connect(final String username) {
        String url = PrefUtils.getMqttUrl(context);
        if (!StringChecks.notNullNonEmpty(url) || !StringChecks.notNullNonEmpty(username)
                || !NetworkUtils.isNetworkAvailable(context) || isConnected()) {
            return;
        }
        disconnect();
        this.username = username;
        try {
            client = new MqttAsyncClient(url.contains("://") ? url : "tcp://" + url, username + "-" + System.nanoTime(),
                    new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(username);
            options.setPassword(String.valueOf(PrefUtils.getPassword(context)).toCharArray());
            options.setCleanSession(true);
            final MqttAsyncClient connecting = client;
            if (!StringChecks.isOnMainThread()) {
                connecting.connect(options).waitForCompletion(TIMEOUT_MILLIS);
                connecting.subscribe(username, 1).waitForCompletion(TIMEOUT_MILLIS);
                return;
            }
            connecting.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    try {
                        connecting.subscribe(username, 1);
                    } catch (MqttException e) {
                        AnalyticUtils.logException(e);
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    AnalyticUtils.logException(exception);
                }
            });
        } catch (MqttException e) {
            AnalyticUtils.logException(e);
        }
    }

    public synchronized void disconnect() {
        if (client != null) {
            try {
                client.disconnectForcibly(0, 1000);
                client.close();
            } catch (MqttException e) {
                AnalyticUtils.logException(e);
            }
        }
        client = null;
        username = null;
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            ChatModel chatModel = ChatModel.getChatModel(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8)));
            final Chat chat = new Chat(chatModel);
            if (AppNavigation.isValidChatId(chatModel.getId())) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ChatService.messageReceived(chat);
                    }
                });
            }
        } catch (JSONException e) {
            AnalyticUtils.logException(e);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
