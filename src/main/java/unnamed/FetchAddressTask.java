/*
 * Looks up the address for one coordinate pair on a background thread and writes it onto the
 * location picker. onPreExecute and onPostExecute run on the main thread, before and after the
 * lookup. The callback hears the outcome whether or not an address was found.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ai.welraro.android.sdk.location.LocationPickerActivity;
import ai.welraro.android.sdk.location.LocationUtils;

/**
 * Looks up the address at the location picker's target (the Geocoder, off the main thread) and
 * shows it on the picker; the progress shows meanwhile.
 */
public class FetchAddressTask extends AsyncTask<Void, Void, Address> {

    private final LocationPickerActivity activity;
    private final AddressCallback callback;
    private final double latitude;
    private final double longitude;

    public FetchAddressTask(LocationPickerActivity activity, AddressCallback callback, double latitude, double longitude) {
        this.activity = activity;
        this.callback = callback;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress(false);
    }

    @Override
    protected Address doInBackground(Void... voids) {
        try {
            // Only the first match is requested. Geocoder throws IOException when the lookup fails
            // and IllegalArgumentException for a latitude outside -90..90 or a longitude outside
            // -180..180; both cases end as a null address.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        // With no address, the picker's stored address, its text and its progress state are left
        // as they were, and the callback still receives null.
        if (address != null) {
            activity.address = address;
            activity.addressText.setText(LocationUtils.getFormattedAddress(activity.placeName, address));
            activity.showProgress(true);
        }
        callback.onAddressFetched(address);
    }
}
