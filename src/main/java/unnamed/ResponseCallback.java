package unnamed;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.data.api.BaseApiResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Tells the SDK callback whether the server accepted a request: success(true) for a successful
 * response, failure with the server's error (or the network error) otherwise.
 */
public class ResponseCallback implements retrofit2.Callback<BaseApiResponse> {

    private final Callback<Boolean> callback;

    public ResponseCallback(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseApiResponse> call, Response<BaseApiResponse> response) {
        if (callback == null) {
            return;
        }
        BaseApiResponse body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            callback.success(true);
        } else {
            callback.failure(new WelraroException(body != null && body.getError() != null ? body.getError() : response.message()));
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponse> call, Throwable t) {
        if (callback != null) {
            callback.failure(new WelraroException(t));
        }
    }
}
