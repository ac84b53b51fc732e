// Stand-in for LocationServices of Play services' location library. The served library asks Play services' fused
// location provider, which a device without Play services (this one) lacks, so its fixes and settings checks fail.
// This one answers from the device's own LocationManager (the application's, one for the process), as the fused provider does with its GPS and network
// providers: the last fix is the newest of the enabled providers' last known ones; a request gets that fix at once,
// then each new one, up to its number of updates and until it expires; a settings check is met when location is on with a provider that
// serves the request's priority (GPS for high accuracy), else it offers the device's location settings screen. Its API
// connects a GoogleApiClient at once, as it needs no Play services.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LocationServices {

    private static final Api.ClientKey<DeviceClient> KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<DeviceClient, Api.ApiOptions.NoOptions>() {
                @Override
                public DeviceClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
                                                OnConnectionFailedListener failedListener) {
                    return new DeviceClient(looper, callbacks);
                }
            }, KEY);

    public static final SettingsApi SettingsApi = (client, request) ->
            PendingResults.immediatePendingResult(new LocationSettingsResult(settingsStatus(client.getContext(), request)));

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new DeviceFusedClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return request -> {
            Status status = settingsStatus(context, request);
            return status.isSuccess() ? Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(status)))
                    : Tasks.forException(new ResolvableApiException(status));
        };
    }

    private static Status settingsStatus(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean met = manager.isLocationEnabled();
        for (LocationRequest each : request.requests) {
            met &= each.getPriority() == Priority.PRIORITY_HIGH_ACCURACY
                    ? manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        if (met) {
            return new Status(CommonStatusCodes.SUCCESS);
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen sets no result, so resolving this status reports RESULT_CANCELED to
        // the caller whatever the user does, unlike the library's dialog, which reports RESULT_OK
        // once the user turns location on.
        return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off",
                PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The fused provider over the device's LocationManager. */
    private static final class DeviceFusedClient implements FusedLocationProviderClient {

        private static final Map<LocationCallback, android.location.LocationListener> REQUESTS = new HashMap<>();
        private final Context context;
        private final LocationManager manager;

        DeviceFusedClient(Context context) {
            this.context = context;
            manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        private void checkPermission() {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
            }
        }

        private Location newestFix() {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
            return newest;
        }

        @Override
        public Task<Location> getLastLocation() {
            checkPermission();
            // The task is already complete when returned, holding null when no enabled provider
            // has a fix; the library's task completes later, once Play services answers.
            return Tasks.forResult(newestFix());
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            checkPermission();
            removeLocationUpdates(callback);
            Looper on = looper != null ? looper : Looper.myLooper();
            int[] left = {request.getNumUpdates()};
            android.location.LocationListener listener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (REQUESTS.get(callback) == this && left[0]-- > 0) {
                        if (left[0] == 0) {
                            removeLocationUpdates(callback);
                        }
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };
            REQUESTS.put(callback, listener);
            // Priority and fastest interval are not consulted here: each enabled provider but the
            // passive one is asked at the request's interval with no minimum distance, whereas the
            // library picks its sources by priority and limits delivery by the fastest interval.
            for (String provider : manager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, on);
                }
            }
            Location fix = newestFix();
            if (fix != null) {
                new Handler(on).post(() -> listener.onLocationChanged(fix));
            }
            if (request.getExpirationDuration() != Long.MAX_VALUE) {
                new Handler(on).postDelayed(() -> {
                    if (REQUESTS.get(callback) == listener) {
                        removeLocationUpdates(callback);
                    }
                }, request.getExpirationDuration());
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            android.location.LocationListener listener = REQUESTS.remove(callback);
            if (listener != null) {
                manager.removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }

    /**
     * A GoogleApiClient's connection to this API: nothing to bind, so it connects at once, told on the client's looper as
     * a bound service's connection is.
     */
    static final class DeviceClient implements Api.Client {

        private final Handler handler;
        private final ConnectionCallbacks callbacks;
        private boolean connected;

        DeviceClient(Looper looper, ConnectionCallbacks callbacks) {
            handler = new Handler(looper);
            this.callbacks = callbacks;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            handler.post(() -> {
                connected = true;
                progress.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                callbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            // Stays false even while the callback that connect posts is still pending, where the
            // library reports true until the connection is made.
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            // Reports false, where the library's clients depend on Play services and report true.
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            throw new UnsupportedOperationException("LocationServices.API provides no sign-in");
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            // The library's clients name the Play services package here.
            return "android";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.println(prefix + "LocationServices.API connected=" + connected);
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
