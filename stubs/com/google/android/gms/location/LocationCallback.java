// Stand-in for LocationCallback of Play services' location library (see LocationServices): gets the fixes that a
// location request delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public abstract void onLocationResult(LocationResult result);
}
