/*
 * Static wrappers for LocationManager calls from newer Android API levels. Each one forwards its
 * arguments unchanged and returns the platform's result. The DoNotInline annotation keeps each
 * newer-API call inside its own method rather than inlined into callers.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.util.concurrent.Executor;

public abstract class LocationManagerCompatHelper {
    @DoNotInline
    public static boolean hasProvider(LocationManager locationManager, @NonNull String str) {
        return locationManager.hasProvider(str);
    }

    /**
     * The caller must hold coarse or fine location permission; updates for the named provider
     * reach the listener on the given executor.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @DoNotInline
    public static void requestLocationUpdates(LocationManager locationManager, @NonNull String str, @NonNull LocationRequest locationRequest, @NonNull Executor executor, @NonNull LocationListener locationListener) {
        locationManager.requestLocationUpdates(str, locationRequest, executor, locationListener);
    }

    /**
     * Needs fine location permission; the result says whether the platform accepted the callback,
     * which then runs on the executor.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    @DoNotInline
    public static boolean registerGnssMeasurements(@NonNull LocationManager locationManager, @NonNull Executor executor, @NonNull GnssMeasurementsEvent.Callback callback) {
        return locationManager.registerGnssMeasurementsCallback(executor, callback);
    }
}
