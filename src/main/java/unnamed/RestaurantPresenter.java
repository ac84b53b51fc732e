package unnamed;

import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;

/** The restaurant details screen's presenter: it shows a restaurant's carousel payload. */
public interface RestaurantPresenter {

    /** The restaurant details screen. */
    interface RestaurantView {
        void setCarouselVisible(boolean visible);
    }

    void bindCarousel(CarouselPayload payload);
}
