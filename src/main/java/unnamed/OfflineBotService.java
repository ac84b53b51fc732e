package unnamed;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.ApiOptions;

/**
 * The optional offline bot module (found by WelraroLib at init): answers a business's messages on the
 * device while it is not busy, and follows the chat screen's and the network's state.
 */
@Keep
public interface OfflineBotService extends ApiOptions {

    boolean isBusy();

    void processMessage(String message, String businessViaName, String language, OfflineHelper.Callback callback);

    void pause();

    void resume();

    void onNetworkChanged();
}
