package ai.welraro.android.sdk;

import androidx.annotation.Keep;

/** Implemented by a host Application that sets the SDK up itself: the data the SDK is initialised with. */
@Keep
public interface InitDataCallback {

    InitData getClientSetupData();
}
