package ai.welraro.android.sdk;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Implemented by the host app to take the native actions a business's messages ask for (a method
 * name with its parameters), handed to the SDK among InitData's api options.
 */
@Keep
public interface ExtCommunicationApi extends ApiOptions {

    void performAction(String method, List<String> params, int businessId);
}
