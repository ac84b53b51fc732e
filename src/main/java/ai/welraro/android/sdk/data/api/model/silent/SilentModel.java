package ai.welraro.android.sdk.data.api.model.silent;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/** The smart action model whose data is a SilentData (registered with the smart action deserializer). */
@Keep
public class SilentModel extends BaseSmartActionModel<SilentData> {
}
