package ai.welraro.android.sdk;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** The listeners registered for results from the host app, and the delivery of a result to each. */
@Keep
public class ExternalCommsListenerUtils {

    private static final List<ExternalCommsListener> listeners = new ArrayList<>();

    public static synchronized void addListener(ExternalCommsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeCommsListener(ExternalCommsListener listener) {
        listeners.remove(listener);
    }

    /** Hands the result to every registered listener (a listener may unregister itself meanwhile). */
    public static void sendResult(String result, boolean isComplete, long chatId, int agentId) {
        List<ExternalCommsListener> current;
        synchronized (ExternalCommsListenerUtils.class) {
            current = new ArrayList<>(listeners);
        }
        for (ExternalCommsListener listener : current) {
            listener.onResult(result, isComplete, chatId, agentId);
        }
    }
}
