// Stand-in for CameraUpdate of Google Maps (see MapFragment): the camera position that a move or an animation ends on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
