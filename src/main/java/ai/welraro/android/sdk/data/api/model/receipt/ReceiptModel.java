package ai.welraro.android.sdk.data.api.model.receipt;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/** The smart action model whose data is a ReceiptData (registered with the smart action deserializer). */
@Keep
public class ReceiptModel extends BaseSmartActionModel<ReceiptData> {
}
