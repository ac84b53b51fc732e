// Stand-in for Autocomplete of the Google Places SDK (not usable from the registry, see Places): builds the
// intent of the place search screen (the action the SDK's screen answers to, with the fields and area
// asked for) and reads the picked place back from its result (extras "place_name", "place_address",
// "place_lat", "place_lng").
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra("place_lat") && intent.hasExtra("place_lng")
                ? new LatLng(intent.getDoubleExtra("place_lat", 0), intent.getDoubleExtra("place_lng", 0)) : null;
        return new Place(intent.getStringExtra("place_name"), intent.getStringExtra("place_address"), latLng);
    }

    public static final class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private RectangularBounds locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
            intent.putExtra("mode", mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            intent.putStringArrayListExtra("fields", names);
            if (locationBias != null) {
                intent.putExtra("bias_southwest", locationBias.getSouthwest());
                intent.putExtra("bias_northeast", locationBias.getNortheast());
            }
            return intent;
        }
    }
}
