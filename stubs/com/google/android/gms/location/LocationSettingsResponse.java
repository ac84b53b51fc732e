// Stand-in for LocationSettingsResponse of Play services' location library (see LocationServices): a settings check's
// answer when the device's location settings meet the request.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    private final LocationSettingsResult result;

    LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }

    public LocationSettingsResult getResult() {
        return result;
    }
}
