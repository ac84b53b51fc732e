package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.location.LocationActivity;
import ai.welraro.android.sdk.location.LocationPickerActivity;

/**
 * The answer to a location screen's settings check: when location is on, the location screen asks
 * for the location and the picker shows its my-location button; when the user can turn it on, the
 * system dialog is shown (its result comes back under request code 1).
 */
@Keep
public class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {

    public final Activity activity;

    public LocationSettingsListener(LocationActivity activity) {
        this.activity = activity;
    }

    public LocationSettingsListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            if (activity instanceof LocationActivity) {
                ((LocationActivity) activity).requestLocation();
            } else if (activity instanceof LocationPickerActivity) {
                ((LocationPickerActivity) activity).setMyLocationButtonVisible(true);
            }
        } catch (ApiException exception) {
            if (activity instanceof LocationActivity) {
                LocationActivity.resolveApiException((LocationActivity) activity, exception);
            } else if (exception instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    AnalyticUtils.logException(e);
                }
            }
        }
    }
}
