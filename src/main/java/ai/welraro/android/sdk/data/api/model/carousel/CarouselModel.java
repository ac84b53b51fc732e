package ai.welraro.android.sdk.data.api.model.carousel;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

/** The smart action model whose data is a CarouselData (registered with the smart action deserializer). */
@Keep
public class CarouselModel extends BaseSmartActionModel<CarouselData> {
}
