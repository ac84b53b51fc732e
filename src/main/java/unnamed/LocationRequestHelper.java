/*
 * Converts a LocationRequestCompat into a platform LocationRequest by copying interval, quality,
 * minimum update interval, duration, maximum updates, minimum distance and maximum delay into a
 * builder.
 */
package unnamed;

import android.location.LocationRequest;

import androidx.annotation.DoNotInline;
import androidx.core.location.LocationRequestCompat;

public abstract class LocationRequestHelper {
    @DoNotInline
    public static LocationRequest toLocationRequest(LocationRequestCompat locationRequestCompat) {
        // Runs before the builder is created on the next line.
        LocationRequestBuilders.prepare();
        return LocationRequestBuilders.newBuilder(locationRequestCompat.getIntervalMillis()).setQuality(locationRequestCompat.getQuality()).setMinUpdateIntervalMillis(locationRequestCompat.getMinUpdateIntervalMillis()).setDurationMillis(locationRequestCompat.getDurationMillis()).setMaxUpdates(locationRequestCompat.getMaxUpdates()).setMinUpdateDistanceMeters(locationRequestCompat.getMinUpdateDistanceMeters()).setMaxUpdateDelayMillis(locationRequestCompat.getMaxUpdateDelayMillis()).build();
    }
}
