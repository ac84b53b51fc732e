// Stand-in for OnMapReadyCallback of Google Maps (see MapFragment): told of the map once it can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
