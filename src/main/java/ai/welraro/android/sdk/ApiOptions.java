package ai.welraro.android.sdk;

import androidx.annotation.Keep;

/** An optional API the host app hands the SDK at init (InitData's api options), e.g. ExtCommunicationApi. */
@Keep
public interface ApiOptions {
}
