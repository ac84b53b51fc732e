/*
 * Maps both Retrofit outcomes onto the load listener: a successful (2xx) response's body goes to
 * onLoaded, while any other status or a transport failure goes to onFailed.
 */
package unnamed;

import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the carousel card fetch's answer to the load listener. */
public class CarouselCallback implements Callback<ShoppingDefaultPayload> {

    private final CarouselLoadListener listener;

    public CarouselCallback(CarouselLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ShoppingDefaultPayload> call, Response<ShoppingDefaultPayload> response) {
        if (response.isSuccessful()) {
            // The body can still be null on a success; onLoaded treats a null body as a failure.
            listener.onLoaded(response.body());
        } else {
            listener.onFailed();
        }
    }

    @Override
    public void onFailure(Call<ShoppingDefaultPayload> call, Throwable t) {
        listener.onFailed();
    }
}
