package ai.welraro.android.sdk;

import androidx.annotation.Keep;

/**
 * Told of results that the host app sends back to a chat (e.g. a speed test's progress): the text,
 * whether it is final, and the chat and agent it belongs to.
 */
@Keep
public interface ExternalCommsListener {

    void onResult(String result, boolean isComplete, long chatId, int agentId);
}
