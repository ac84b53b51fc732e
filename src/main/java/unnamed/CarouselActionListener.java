/*
 * Retrofit callback for the settings lookup. Both outcomes first close the carousel detail
 * activity's progress dialog. Then the presenter's view either launches the component the response
 * names or shows the not-found error.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.gson.JsonObject;

import ai.welraro.android.sdk.details.CarouselDetailActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the settings screen the server named for the carousel's app-settings action; the error
 * shows when it names none or it cannot be opened. The screen's progress dialog closes either way.
 */
public class CarouselActionListener implements Callback<JsonObject> {

    private final CarouselPresenter presenter;

    public CarouselActionListener(CarouselPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dismissProgress();
        JsonObject body = response.body();
        // A null body, a missing key or a JSON null each leave the name null, and a null name
        // leads to the error below.
        String packageName = body != null && body.has("package_name") && !body.get("package_name").isJsonNull() ? body.get("package_name").getAsString() : null;
        String activityName = body != null && body.has("activity_name") && !body.get("activity_name").isJsonNull() ? body.get("activity_name").getAsString() : null;
        // Short-circuiting means a launch is tried only when both names are present. A false
        // return from that attempt also shows the error.
        if (packageName == null || activityName == null
                || !presenter.view.tryLaunchComponent(packageName, activityName)) {
            presenter.view.showSettingsNotFoundError();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        dismissProgress();
        presenter.view.showSettingsNotFoundError();
    }

    private void dismissProgress() {
        // Only a CarouselDetailActivity view has a progress dialog; any other view skips this
        // step.
        if (presenter.view instanceof CarouselDetailActivity) {
            ProgressDialog dialog = ((CarouselDetailActivity) presenter.view).progressDialog;
            // The dialog is dismissed only when it exists and is on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
