package ai.welraro.android.sdk.data.api.hsl;

import androidx.annotation.Keep;

/** The data of a smart action message (text, carousel, native action, tabbed list, system message). */
@Keep
public interface BaseSmartActionData {
}
