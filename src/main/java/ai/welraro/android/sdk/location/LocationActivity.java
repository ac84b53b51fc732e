/*
 * Screen that obtains one device location and hands it to WelraroSingleton. onCreate builds a
 * single-update, balanced-power LocationRequest and a matching settings request, and checks
 * settings when fine-location permission is already held. onStart connects the GoogleApiClient,
 * and onConnected first tries the fused client's last known location. A non-null fix goes straight
 * to fetchAddress. Otherwise a fresh fix can come through requestLocation, whose locationCallback
 * feeds onLocationChanged and then fetchAddress. Permission requests use request code 2, and
 * settings resolution uses code 1, which onActivityResult matches.
 */
package ai.welraro.android.sdk.location;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.sync.AsyncListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import unnamed.LocationSettingsListener;
import unnamed.PermissionUtils;

/**
 * Gets one location fix, stores it in WelraroSingleton after an address lookup, then finishes.
 * Every path ends in finish(), except when a settings check ends in an unhandled status.
 */
public class LocationActivity extends SdkBaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; onConnected runs once it
     * connects.
     */
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    /**
     * Set to true only when getLastLocation delivered a non-null fix.
     */
    public boolean locationFetched;
    /**
     * Holds the most recent fix, whether it came from getLastLocation or from onLocationChanged.
     */
    public Location lastLocation;

    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Passes only the newest location of each batch on to onLocationChanged, so the fused updates
     * and the LocationListener path share one handler.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            onLocationChanged(locationResult.getLastLocation());
        }
    };
    /**
     * May be null, because showProgressDialog returns null for a finishing activity. Every use
     * goes through null-tolerant helpers or a null check.
     */
    public AlertDialog progressDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LocationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Reads the last known location only with fine-location permission; otherwise it requests it
     * under code 2, which returns through onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(final Bundle bundle) {

        if (hasLocationPermission()) {
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful()) {
                                lastLocation = task.getResult();
                                // A successful task can still yield null when the device has no
                                // cached fix. In that case, and on failure, only the progress
                                // dialog is shown.
                                if (lastLocation != null) {
                                    locationFetched = true;
                                    fetchAddress(lastLocation);
                                } else {
                                    showProgress(LocationActivity.this);
                                }
                            } else {
                                showProgress(LocationActivity.this);
                            }
                        }
                    });
        } else {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        }


    }

    /**
     * Shows the dialog only while the activity is not finishing and the dialog exists.
     */
    public static void showProgress(LocationActivity locationActivity) {
        if (!locationActivity.isFinishing() && locationActivity.progressDialog != null) {
            locationActivity.progressDialog.show();
        }
    }

    /**
     * Turns a fix into a stored user location and ends the screen. Without a Geocoder it logs and
     * finishes without storing anything.
     */
    public void fetchAddress(Location location) {

        if (!Geocoder.isPresent()) {
            AnalyticUtils.logException(new WelraroException(getString(R.string.geocoder_not_available)));
            finish();
            return;
        }
        // The progress text changes from fetching location to fetching locality.
        UIUtils.setProgressDialogMessage(progressDialog, getString(R.string.fetching_locality));
        // Removes location updates first so that no further callback starts a second address
        // lookup.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        LocationUtils.getAddressFromLocationAsync(getApplicationContext(), location, 1,
                new Callback<Address>() {

                    @Override
                    public void success(final Address address) {
                        // Success and failure both store the raw Location, not the Address, then
                        // close the dialog and finish. A failed lookup therefore still records the
                        // fix.
                        WelraroSingleton.INSTANCE.setUserLocation(location);
                        UIUtils.dismissProgressDialog(LocationActivity.this, progressDialog);
                        LocationActivity.this.finish();
                    }

                    @Override
                    public void failure(final WelraroException e) {
                        WelraroSingleton.INSTANCE.setUserLocation(location);
                        UIUtils.dismissProgressDialog(LocationActivity.this, progressDialog);
                        LocationActivity.this.finish();
                    }
                });
    }

    /**
     * Updates the progress text and starts one update under locationRequest. Without permission it
     * asks again under code 2. A null Looper argument makes the fused client use the calling
     * thread's looper.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {


        if (hasLocationPermission()) {

            UIUtils.setProgressDialogMessage(progressDialog, getString(R.string.fetching_location));
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } else {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        }

    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles only request code 1 from resolveApiException. OK retries through requestLocation,
     * cancel finishes, and any other code or result is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        LogUtils.logD("LocationActivity", "User agreed to make required location settings changes.");
                        requestLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        LogUtils.logD("LocationActivity", "User chose not to make required location settings changes.");
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Builds all location objects before the permission check, because onRequestPermissionsResult
     * and onStart rely on settingsRequest and apiClient already existing.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welraro_activity_location);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Zero animations make the switch to this screen immediate.
        overridePendingTransition(0, 0);

        // Shown immediately so the user sees progress while permission and settings are checked.
        progressDialog = UIUtils.showProgressDialog(this, getString(R.string.checking_location_permission_setting), true);

        synchronized (this) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Requests updates every 5000 ms and accepts them as often as every 1000 ms.
        // setNumUpdates(1) stops delivery after the first fix.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();

        // Without permission, the settings check waits for onConnected to request permission and
        // for onRequestPermissionsResult to report a grant.
        if (hasLocationPermission()) {

            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest);
            result.addOnCompleteListener(new LocationSettingsListener(this));
        }
    }

    /**
     * The client failing to connect ends the screen with no location stored.
     */
    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        finish();
    }

    /**
     * Suspension is ignored, and the client's own reconnect behaviour applies.
     */
    @Override
    public void onConnectionSuspended(final int cause) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending update so that locationCallback no longer fires for this instance.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        UIUtils.dismissProgressDialog(this, progressDialog);
    }

    /**
     * Also reached through locationCallback. Each fix restarts the address lookup.
     */
    @Override
    public void onLocationChanged(final Location location) {
        lastLocation = location;
        fetchAddress(location);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {

        // An empty grantResults array counts as a denial.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            com.google.android.gms.tasks.Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest);
            result.addOnCompleteListener(new LocationSettingsListener(this));
        } else if (!PermissionUtils
                .shouldShowRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {

            // A permanent denial (no rationale to show) shows the app-settings prompt unless
            // PrefUtils.isFirstRunRationale returns true for this screen, in which case the screen
            // simply finishes.
            if (!PrefUtils.isFirstRunRationale(this, LocationActivity.class.getSimpleName())) {
                UIUtils.getPermissionSettings(this, "Location", new AsyncListener<Boolean>() {

                    @Override
                    public void onResponse(final Boolean granted) {
                        // Both choices finish, so the screen does not wait for the user to return
                        // from system settings.
                        if (granted) {
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                finish();
            }
        } else {
            // A plain denial where the rationale can still be shown also ends the screen with no
            // location.
            finish();
        }
    }

    /**
     * Connecting here leads to onConnected, which starts the last-location read.
     */
    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects only a connected client, so a stop before the connection finishes is safe.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Only RESOLUTION_REQUIRED is acted on. Any other status code leaves the activity open with no
     * further step.
     */
    public static void resolveApiException(final LocationActivity locationActivity, final ApiException exception) {
        switch (exception.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    // Request code 1 must match the case in onActivityResult, which continues with
                    // requestLocation when the user accepts.
                    resolvable.startResolutionForResult(locationActivity, 1);
                } catch (IntentSender.SendIntentException e) {
                    AnalyticUtils.logException(e);
                }
                break;
        }
    }
}
