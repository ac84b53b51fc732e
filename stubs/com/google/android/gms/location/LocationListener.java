// Stand-in for LocationListener of Play services' location library (see LocationServices): told of a new fix.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
