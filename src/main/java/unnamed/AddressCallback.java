package unnamed;

import android.location.Address;

/** Told when the location picker's address lookup ends; by default it does nothing more. */
public interface AddressCallback {

    /** address is null when no address was found. */
    default void onAddressFetched(Address address) {
    }
}
