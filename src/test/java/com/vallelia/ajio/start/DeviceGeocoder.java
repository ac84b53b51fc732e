/*
 * Replaces Android's Geocoder under Robolectric so that reverse geocoding asks the HTTP server at
 * ShopServer.address(), not only what a test sets. isPresent reports a geocoder, so code that
 * checks it goes on to getFromLocation, which sends the point and limit, reads the JSON "results"
 * array and maps each entry to an Address.
 */
package com.vallelia.ajio.start;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.ShopServer;

/**
 * The phone's Geocoder, which asks a geocoding server for the places at a point (Robolectric's own answers only what a
 * test sets): here the servers' stand-in ({@code maps/geocode}, data.json's places), as the phone's asks its maker's.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    @Implementation
    protected static boolean isPresent() {
        // Always true, so callers that check for a geocoder first never skip the lookup.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        // For latitude 12.9, longitude 77.6 and maxResults 5 the query is
        // "/maps/geocode?latlng=12.9,77.6&max=5"; the limit is left to the server, and the loop
        // adds every result it returns.
        URL lookup = new URL(ShopServer.address() + "/maps/geocode?latlng=" + latitude + "," + longitude + "&max=" + maxResults);
        // The reader is closed on every path, and a failed connection or read leaves as the
        // IOException that getFromLocation declares.
        try (Reader in = new InputStreamReader(lookup.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement result : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("results")) {
                JsonObject place = result.getAsJsonObject();
                Address address = new Address(Locale.getDefault());
                // Each place must carry all eight keys, name through lng, as strings or numbers.
                address.setFeatureName(place.get("name").getAsString());
                address.setAddressLine(0, place.get("line").getAsString());
                address.setLocality(place.get("locality").getAsString());
                address.setAdminArea(place.get("admin").getAsString());
                address.setPostalCode(place.get("postal").getAsString());
                address.setCountryName(place.get("country").getAsString());
                address.setLatitude(place.get("lat").getAsDouble());
                address.setLongitude(place.get("lng").getAsDouble());
                found.add(address);
            }
        }
        // An empty results array gives an empty list, not null.
        return found;
    }
}
