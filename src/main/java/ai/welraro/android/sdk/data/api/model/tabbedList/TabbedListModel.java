package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/** The smart action model whose data is a TabbedListData (registered with the smart action deserializer). */
@Keep
public class TabbedListModel extends BaseSmartActionModel<TabbedListData> {
}
