// Stand-in for MapFragment of Google Maps. The served maps library draws its map in Play services' code, which a
// device without Play services (this one) lacks, so it never hands a map over. This fragment shows a plain map-coloured
// area in the map's place and hands its GoogleMap (camera and listeners, see there) to getMapAsync's callbacks once
// its view is made, as the real one does.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout area = new FrameLayout(inflater.getContext());
        area.setBackgroundColor(Color.rgb(0xB8, 0xD8, 0xB0));
        area.setMinimumHeight((int) (160 * inflater.getContext().getResources().getDisplayMetrics().density));
        map = new GoogleMap(inflater.getContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnMapReadyCallback callback : waiting) {
                callback.onMapReady(map);
            }
            waiting.clear();
        });
        return area;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && waiting.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }
}
