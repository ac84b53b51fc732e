// Stand-in for SettingsClient of Play services' location library (see LocationServices): checks that the device's
// location settings meet a request.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public interface SettingsClient {

    Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request);
}
