// Stand-in for LocationSettingsResult of Play services' location library (see LocationServices): a settings check's
// status (met, or to be resolved by turning the device's location on).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
