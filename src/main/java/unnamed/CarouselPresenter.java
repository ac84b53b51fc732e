package unnamed;

import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;

/** Holds the carousel detail screen and the card it shows (null until one is given or fetched). */
public class CarouselPresenter implements CarouselContract {

    public final CarouselContract.View view;
    public ShoppingDefaultPayload payload;

    public CarouselPresenter(CarouselContract.View view) {
        this.view = view;
    }
}
