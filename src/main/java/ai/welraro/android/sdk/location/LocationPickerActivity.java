/*
 * Lets the user choose a point on a Google map and returns it, with a formatted address, to the
 * calling activity. Device fixes come in through onConnected and onLocationChanged and go to
 * moveToLocation, which re-centres the camera. Each time the camera comes to rest, onCameraIdle
 * copies the map centre into targetLatLng, and fetchAddress starts a geocoding task for that
 * point. A place chosen on the autocomplete screen comes back through onActivityResult and moves
 * the camera in the same way. The camera listeners share cameraMoving, placeName and targetLatLng,
 * and the submit button reads targetLatLng and address to build the RESULT_OK intent.
 */
package ai.welraro.android.sdk.location;

import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.UIUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.AddressCallback;
import unnamed.AppNavigation;
import unnamed.FetchAddressTask;
import unnamed.LocationSettingsListener;
import androidx.core.content.ContextCompat;

/**
 * Registers itself as the Play services connection callback, the location listener, the map-ready
 * callback and three camera listeners, so all these events arrive on this one instance.
 */
public class LocationPickerActivity extends SdkBaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveStartedListener,
        OnMapReadyCallback {

    public TextView searchLocationView;
    public GoogleApiClient googleApiClient;
    /**
     * Requests at most two balanced-accuracy fixes, and it is the request the settings check in
     * onCreate is built from.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public Location lastLocation;
    /**
     * Holds the fix that last re-centred the camera. moveToLocation measures its 10 m threshold
     * against it, and null means no fix has been applied yet.
     */
    public Location appliedLocation;
    public GoogleMap map;
    public TextView addressText;
    public ViewGroup addressDetailContainer;
    public Address address;
    public FetchAddressTask addressTask;
    public FloatingActionButton myLocationButton;
    public FusedLocationProviderClient locationClient;

    /**
     * Passes only the newest fix of each batch on to onLocationChanged.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            onLocationChanged(locationResult.getLastLocation());
        }
    };

    /**
     * Holds the newest device position, refreshed on every non-null fix once the map exists; the
     * my-location button flies back to it.
     */
    public LatLng currentLatLng;
    /**
     * Holds the point being chosen. It is reset to the camera centre at every stop and is sent
     * back on submit.
     */
    public LatLng targetLatLng;
    /**
     * True when the latest camera move was started by a user gesture. It stays set until the next
     * move begins for any other reason.
     */
    public boolean cameraMoving = false;
    /**
     * Holds the name of a place chosen in search. It is kept only until the user drags the map or
     * jumps to their own position.
     */
    public String placeName;

    /**
     * Computed once in onCreate, so permission or provider changes made later don't make the
     * my-location button appear.
     */
    public boolean myLocationAvailable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.address_picker_pick_location));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        addressText = (TextView) findViewById(R.id.address);
        addressDetailContainer = (ViewGroup) findViewById(R.id.address_detail_container);
        myLocationButton = (FloatingActionButton) findViewById(R.id.my_location);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        synchronized (this) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Allows up to two updates, normally 5000 ms apart but as close as 1000 ms when fixes
        // arrive sooner, at balanced power accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setNumUpdates(2);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Requires the permission plus at least one enabled provider; the network provider or GPS
        // alone is enough.
        myLocationAvailable =  AppNavigation.hasLocationPermission(this) &&
                (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

        // Starts hidden; onCameraIdle shows it again only after a user drag.
        setMyLocationButtonVisible(false);
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing placeName makes the formatted address start from the geocoded lines
                // alone. This animation is not a gesture, so the idle that follows leaves the
                // button hidden.
                if (map != null && currentLatLng != null) {
                    placeName = null;
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f));
                }
                setMyLocationButtonVisible(false);
            }
        });

        // With fine-location permission, the device settings are checked against locationRequest,
        // and the outcome goes to LocationSettingsListener.
        if (hasLocationPermission()) {
            LocationServices.getSettingsClient(this)
                    .checkLocationSettings(locationSettingsRequest)
                    .addOnCompleteListener(new LocationSettingsListener(this));
        } else {
            moveToLocation(WelraroSingleton.INSTANCE.getUserLocation());
        }

        searchLocationView = (TextView) findViewById(R.id.search_location);
        searchLocationView.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_place_picker_search), null, null, null);
        searchLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 identifies the place autocomplete result
                UIUtils.openAutoPlaceSuggest(LocationPickerActivity.this, 2);
            }
        });

        findViewById(R.id.submit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until both a target and an address exist. The result carries the
                // formatted address string and the LatLng under fixed extra keys.
                if (targetLatLng != null && address != null) {
                    Intent data = new Intent();
                    data.putExtra("intent_extra_key_address", LocationUtils.getFormattedAddress(placeName, address));
                    data.putExtra("intent_extra_key_latlng", targetLatLng);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        // Runs once, after the address panel has its height, because the padding depends on that
        // height. The listener removes itself so later layouts don't re-centre the map. If the map
        // isn't ready yet, both calls do nothing and onMapReady applies the padding instead.
        findViewById(R.id.address_parent).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        updateMapPadding();
                        moveToLocation(WelraroSingleton.INSTANCE.getUserLocation());
                        findViewById(R.id.address_parent).getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a geocoding task that is still pending when the activity is destroyed.
        if (addressTask != null && !addressTask.isCancelled()) {
            addressTask.cancel(true);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (hasLocationPermission()) {
            // Asks the fused client for its last known fix. A failed task, or a null result when
            // the device has no cached fix, is ignored.
            locationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        lastLocation = task.getResult();
                        if (lastLocation != null) {
                            onLocationChanged(lastLocation);
                        }
                    }
                }
            });
        } else {
            moveToLocation(WelraroSingleton.INSTANCE.getUserLocation());
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onLocationChanged(Location location) {
        moveToLocation(location);
    }

    @Override
    public void onCameraIdle() {
        // Slides the address panel back in after a 100 ms delay, over 200 ms, reversing the slide
        // done in onCameraMoveStarted.
        addressDetailContainer.animate()
                .setStartDelay(100)
                .translationY(0)
                .setDuration(200);

        // A stop that ends a user drag drops the name of a place picked from search.
        if (cameraMoving) {
            setMyLocationButtonVisible(true);
            placeName = null;
        }

        // Whatever the camera settles on becomes the selection. This includes stops at the end of
        // code-driven animations, such as the one to a place picked from search.
        targetLatLng = map.getCameraPosition().target;
        fetchAddress();
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only moves started by a gesture count as drags. Moves started in code, such as the
        // my-location jump, set the flag back to false.
        cameraMoving = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
        // Slides the panel down by its own height so it is out of view while the map moves.
        addressDetailContainer.animate()
                .translationY(addressDetailContainer.getHeight())
                .setDuration(200);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // Padding is applied here as well because the layout listener in onCreate may run before
        // the map exists.
        updateMapPadding();
        map.setOnCameraMoveListener(LocationPickerActivity.this);
        map.setOnCameraIdleListener(LocationPickerActivity.this);
        map.setOnCameraMoveStartedListener(LocationPickerActivity.this);
        // Turns on the map's own my-location layer only when permission is held.
        if (AppNavigation.hasLocationPermission(this)) {
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the disconnect in onStop; onConnected follows once the connection is made.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Marks the result as cancelled before leaving, so the caller gets no address.
            setResult(RESULT_CANCELED);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the code passed to the autocomplete screen in onCreate.
        if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // A place without a position or an address is ignored, and so is a result that
                // arrives before the map is ready.
                if (place.getLatLng() != null && place.getAddress() != null && map != null) {
                    // targetLatLng and placeName are set before the animation starts. When it
                    // ends, onCameraIdle keeps placeName because the move wasn't a gesture, and it
                    // fetches the address again for the centre the camera settled on.
                    targetLatLng = place.getLatLng();
                    placeName = place.getName();
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 15f));
                    fetchAddress();
                }
            } catch (RuntimeException e) {
                Bundle b = data.getExtras();
                if (b != null) {
                    AnalyticUtils.logException(e, "Bundle Data : " + b.toString());
                } else {
                    AnalyticUtils.logException(e);
                }
            }
        }
    }

    /**
     * Only fine location counts; holding coarse permission alone returns false.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void moveToLocation(Location location) {
        // Null fixes, and fixes that arrive before the map exists, are dropped completely.
        if (location != null && map != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The camera only re-centres when the new fix is at least 10 m from the last applied
            // one; the first fix is always applied. For example, a fix 8 m away still refreshes
            // currentLatLng for the my-location button but leaves the target alone. After a user
            // drag, the target is left alone, the camera is not animated and no address is
            // fetched.
            if (appliedLocation == null || appliedLocation.distanceTo(location) >= 10) {
                appliedLocation = location;
                if (!cameraMoving) {
                    targetLatLng = currentLatLng;
                    placeName = null;
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15f));
                    fetchAddress();
                }
            }
        }
    }

    public final void showProgress(boolean progress) {
        addressText.setVisibility(progress ? View.VISIBLE : View.GONE);
        findViewById(R.id.progress).setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    public final void setMyLocationButtonVisible(boolean visible) {
        // The button appears only when asked and when myLocationAvailable is set. INVISIBLE keeps
        // its layout space, and disabling it also blocks clicks while it is hidden.
        if (visible && myLocationAvailable) {
            myLocationButton.setVisibility(View.VISIBLE);
            myLocationButton.setEnabled(true);
        } else {
            myLocationButton.setVisibility(View.INVISIBLE);
            myLocationButton.setEnabled(false);
        }
    }

    public final void updateMapPadding() {
        if (map != null) {
            ViewGroup addressParent = (ViewGroup) findViewById(R.id.address_parent);
            // Bottom padding is the panel height plus the dp14 margin, which moves the camera
            // centre up by half that padding. The marker is lifted by the same half so it stays
            // over the centre. For example, a 300 px panel with a 42 px margin gives 342 px of
            // padding and a 171 px lift.
            float dp = getResources().getDimensionPixelSize(R.dimen.dp14);
            int verticalPadding = (int) (addressParent.getHeight() + dp);
            map.setPadding(0, 0, 0, verticalPadding);
            findViewById(R.id.marker_icon).setTranslationY(-verticalPadding / 2);
        }
    }

    public final void fetchAddress() {
        // Cancels the previous lookup so only the latest target is geocoded. targetLatLng must be
        // set before calling.
        if (addressTask != null) {
            addressTask.cancel(true);
        }
        addressTask = new FetchAddressTask(this,
                new AddressCallback() {},
                targetLatLng.latitude,
                targetLatLng.longitude);
        addressTask.execute();
    }
}
