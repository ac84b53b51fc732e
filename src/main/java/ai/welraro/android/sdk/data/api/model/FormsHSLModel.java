package ai.welraro.android.sdk.data.api.model;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/**
 * The form smart action model (registered with the smart action deserializer): its fields are the
 * model's raw "fields" array; its data carries the quick replies and analytics of a text action.
 */
@Keep
public class FormsHSLModel extends BaseSmartActionModel<TextSmartActionData> {
}
