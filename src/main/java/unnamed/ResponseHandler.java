/*
 * Passes the outcome of a one-shot restaurant-details request to a PresenterCallback, always on
 * the Android main thread. onSuccess and onError each post a runnable there, so the callback may
 * touch views whatever thread the Single emits on.
 */
package unnamed;

import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Hands the fetched restaurant details (or the failure) to the presenter's callback. */
public class ResponseHandler implements SingleObserver<CarouselPayload> {

    private final PresenterCallback callback;

    public ResponseHandler(PresenterCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(final CarouselPayload payload) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(payload);
            }
        });
    }

    @Override
    public void onError(final Throwable e) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }
}
