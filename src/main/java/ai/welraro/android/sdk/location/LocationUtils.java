/*
 * Static helpers for locations and addresses: converting a LatLng to a Location, geocoding a
 * Location into an Address with retries, caching the current user's address, building search
 * bounds, and turning an Address into display strings. setCurrentLocation stores the fix in
 * WelraroSingleton and starts getAddressFromLocationAsync. That method runs getAddressFromLocation
 * through WelraroAsync and writes a successful result into WelraroCache. getLatLngBounds reads the
 * same stored fix and falls back to a fixed default rectangle when none is stored.
 */
package ai.welraro.android.sdk.location;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.RetryDelays;
import unnamed.StringChecks;

@Keep
public class LocationUtils {

    /**
     * Total number of geocoding attempts in getAddressFromLocation, counting the first one.
     */
    public static final int NUM_OF_RETRY = 2;

    /**
     * Corners of the rectangle that getDefaultLatLngBounds returns when no user location is
     * stored.
     */
    public static final LatLng SOUTHWEST_INDIA_BOUND         = new LatLng(7.110198, 60.75447);
    public static final LatLng NORTHEAST_INDIA_BOUND         = new LatLng(36.2994113, 96.8162293);

    /**
     * Sets only latitude and longitude, under the provider name WelraroLib; time, accuracy and
     * altitude stay unset.
     */
    public static Location convertLatLng(LatLng latLng) {
        Location newLocation = new Location("WelraroLib");
        newLocation.setLatitude(latLng.latitude);
        newLocation.setLongitude(latLng.longitude);
        return newLocation;
    }

    public static LatLng getLatLngForCenterIndia() {
        return new LatLng(20.5937, 78.9629);
    }

    /**
     * Returns true when the name contains a degree sign anywhere; null or empty names return
     * false.
     */
    public static boolean doesPlaceNameContainLatLng(String placeName) {
        if (!StringChecks.notNullNonEmpty(placeName)) {
            return false;
        }

        Pattern p = Pattern.compile("[\u00b0]");
        Matcher m = p.matcher(placeName);
        return m.find();
    }

    @Keep
    public static void setCurrentLocation(final Location location) {
        // The lookup has no callback, so its only effect is to cache the address string when
        // geocoding succeeds.
        WelraroSingleton.INSTANCE.setUserLocation(location);
        getAddressFromLocationAsync(WelraroLib.getAppContext(), location, null);
    }

    @Keep
    public static Location getCurrentLocation() {
        return WelraroSingleton.INSTANCE.getUserLocation();
    }

    @Keep
    public static Address getAddressFromLocation(final Context context, Location location,
                                                 int numberOfResults) {
        Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
        // A null or empty result falls through to the next attempt without sleeping, and null is
        // returned after the last attempt. An IOException or IllegalArgumentException sleeps
        // before retrying and is rethrown as WelraroException on the final attempt.
        for (int i = 1; i <= NUM_OF_RETRY; i++) {
            try {
                List<Address> list = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), numberOfResults);
                if (list != null && !list.isEmpty()) {
                    // Prefer the first address whose sub-locality repeats the previous one's;
                    // if none does, fall back to the first element of the list.
                    String cacheStringInitialAddress = null;
                    // Sub-localities X, Y, Y return the third address, and X, Y, Z return the
                    // first. A null sub-locality resets the comparison, so X, null, X returns the
                    // first.
                    for (Address address : list) {
                        if (cacheStringInitialAddress != null &&
                            address.getSubLocality() != null &&
                            cacheStringInitialAddress.equals(address.getSubLocality())) {
                                return address;
                        }
                        cacheStringInitialAddress = address.getSubLocality();
                    }
                    return list.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                if (i == NUM_OF_RETRY) {
                    throw new WelraroException(e);
                }
                try {
                    // With two attempts, only the delay RetryDelays gives for attempt 1 is ever
                    // used. An interrupt during the wait ends the loop with WelraroException.
                    Thread.sleep(RetryDelays.getDelay(i));
                } catch (InterruptedException e1) {
                    throw new WelraroException(e1);
                }
            }
        }
        return null;
    }

    @Keep
    public static void getAddressFromLocationAsync(final Context context, final Location location,
                                                   final Callback<Address> callback) {
        // Asks the geocoder for a single result.
        getAddressFromLocationAsync(context, location, 1, callback);
    }

    public static void getAddressFromLocationAsync(final Context context, final Location location,
                                                   final int numberOfResults,
                                                   final Callback<Address> callback) {
        WelraroAsync.get(new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                return getAddressFromLocation(context, location, numberOfResults);
            }
        }, new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                // A non-null address is cached as the current user's address string before
                // callback.success runs, while a null result reports failure instead. Both
                // branches skip the callback when it is null.
                Address address = (Address) response;
                if (address != null) {
                    // Cache the address string of the current user.
                    String stringAddressForAPICallUpstream = WelraroUtils.getAddressStringFromAddress(address);
                    WelraroCache.INSTANCE.setCurrentUserAddress(stringAddressForAPICallUpstream);
                } else if(callback != null) {
                    callback.failure(new WelraroException("Couldn't get address"));
                }
                if(callback != null && address != null) {
                    callback.success(address);
                }
            }

            @Override
            public void onError(WelraroException e) {
                // The error is logged even when no callback is given.
                AnalyticUtils.logException(e, e.getMessage());
                if(callback != null) {
                    callback.failure(e);
                }
            }
        });
    }

    public static RectangularBounds getDefaultLatLngBounds() {
        return RectangularBounds.newInstance(SOUTHWEST_INDIA_BOUND, NORTHEAST_INDIA_BOUND);
    }

    public static RectangularBounds getLatLngBounds() {
        if (WelraroSingleton.INSTANCE.getUserLocation() == null) {
            return getDefaultLatLngBounds();
        }

        Location location = WelraroSingleton.INSTANCE.getUserLocation();
        //Kilometers each side from current location.
        double kilometers = 0.1;
        // cf is degrees per radian. Dividing 0.1 km by the 6378 km Earth radius gives an angle in
        // radians, which is about 0.0009 degrees of latitude.
        double cf = 57.295827908797776;
        double southWestLatitude = kilometers / 6378 * cf;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // Longitude spans are divided by cos(latitude) so the box stays about 0.1 km each side. At
        // latitude 20 that is about 0.00096 degrees, and the span grows without limit as the
        // latitude nears a pole.
        LatLng southWest = new LatLng(
                lat - southWestLatitude,
                lng - southWestLatitude/StrictMath.cos(lat*3.14159/180)
        );
        LatLng northEast = new LatLng(
                lat + southWestLatitude,
                lng + southWestLatitude/StrictMath.cos(lat*3.14159/180)
        );

        return RectangularBounds.newInstance(southWest, northEast);
    }

    @Keep
    public static String getFormattedAddress(String placeName, Address address) {
        StringBuilder builder = new StringBuilder();
        // Joins address lines until getAddressLine returns null, adding a comma after each line
        // that lacks one. After trimming, a non-empty result always ends with a comma.
        int lineIndex = 0;
        while (true) {
            String addressLine = address.getAddressLine(lineIndex++);
            if (addressLine == null) {
                break;
            }
            if (addressLine.trim().endsWith(",")) {
                builder.append(addressLine).append(" ");
            } else {
                builder.append(addressLine).append(", ");
            }
        }
        String detailAddress = builder.toString().trim();

        int startIndex;
        if (placeName != null && !placeName.isEmpty()) {
            startIndex = detailAddress.indexOf(placeName);
        } else {
            startIndex = -1;
        }

        // When placeName appears in the joined text, everything before it and the final comma are
        // dropped. For example, lines "12 Park Street" and "Springfield" with placeName "Park
        // Street" give "Park Street, Springfield".
        if (startIndex != -1) {
            detailAddress = detailAddress.substring(startIndex, detailAddress.length() - 1);
        } else {
            // Otherwise the sub-thoroughfare is removed wherever it appears, together with its
            // comma when one follows. "12, Park Street, Springfield," becomes "Park Street,
            // Springfield" once the trailing comma is trimmed.
            if (address.getSubThoroughfare() != null &&
                    !address.getSubThoroughfare().trim().isEmpty()) {
                String subThoroughfare = address.getSubThoroughfare();
                if (detailAddress.contains(subThoroughfare + ",")) {
                    detailAddress = detailAddress.replace(subThoroughfare + ",", "");
                } else {
                    detailAddress = detailAddress.replace(subThoroughfare, "");
                }
            }

            detailAddress = detailAddress.trim();
            // A leading comma is removed in preference to a trailing one.
            if (detailAddress.startsWith(",")) {
                detailAddress = detailAddress.substring(1);
            } else if (detailAddress.endsWith(",")) {
                detailAddress = detailAddress.substring(0, detailAddress.length() - 1);
            }

            // A non-null placeName that wasn't found in the text is put in front, separated by a
            // comma.
            if (placeName != null) {
                detailAddress = placeName + ", " + detailAddress;
            }
        }

        // Doubled commas left behind by the removals are collapsed into one.
        return detailAddress.replace(",,", ",");
    }

    public static String provideLocalityStringFromAddress(Address address) {
        // Falls back from sub-locality to locality, then sub-admin area, then admin area, and
        // returns the first non-empty one, or null when all are empty.
        String displayString = address.getSubLocality();
        if (!TextUtils.isEmpty(displayString)) {
            return displayString;
        }

        displayString = address.getLocality();
        if (!TextUtils.isEmpty(displayString)) {
            return displayString;
        }

        displayString = address.getSubAdminArea();
        if (!TextUtils.isEmpty(displayString)) {
            return displayString;
        }

        displayString = address.getAdminArea();

        return !TextUtils.isEmpty(displayString) ? displayString : null;
    }
}
