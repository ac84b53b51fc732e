package unnamed;

import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;

/** The restaurant details reach the presenter: shown when they came, else the screen says so and closes. */
public class PresenterCallback {

    private final RestaurantPresenterImpl presenter;

    public PresenterCallback(RestaurantPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(CarouselPayload payload) {
        presenter.carouselPayload = payload;
        presenter.bindCarousel(payload);
    }

    public void onFailure(Throwable error) {
        presenter.onDetailsFailed();
    }
}
