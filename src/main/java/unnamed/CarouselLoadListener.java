package unnamed;

import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;

/**
 * Takes the fetched card: it becomes the presenter's card and the screen shows it. A failed fetch
 * shows the card the screen was started with, if any.
 */
public class CarouselLoadListener {

    private final CarouselPresenter presenter;

    public CarouselLoadListener(CarouselPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(ShoppingDefaultPayload payload) {
        if (payload == null) {
            onFailed();
            return;
        }
        presenter.payload = payload;
        presenter.view.showContent();
        presenter.view.bindPayload(payload);
    }

    public void onFailed() {
        if (presenter.payload != null) {
            presenter.view.showContent();
        }
    }
}
