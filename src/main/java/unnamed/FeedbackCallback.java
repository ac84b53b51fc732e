package unnamed;

import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.widget.UserFeedbackView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Once the server took a thumbs up or down, the feedback row shows it; on failure it stays open. */
public class FeedbackCallback implements Callback<Object> {

    private final UserFeedbackView view;
    private final boolean positive;

    public FeedbackCallback(UserFeedbackView view, boolean positive) {
        this.view = view;
        this.positive = positive;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            view.setFeedbackState(positive);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        AnalyticUtils.logException(t);
    }
}
