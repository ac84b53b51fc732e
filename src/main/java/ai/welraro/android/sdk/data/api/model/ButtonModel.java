package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/** The smart action model whose data is a ButtonData (registered with the smart action deserializer). */
@Keep
public class ButtonModel extends BaseSmartActionModel<ButtonData> {
}
