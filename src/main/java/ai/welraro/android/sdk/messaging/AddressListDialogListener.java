package ai.welraro.android.sdk.messaging;

/** Told of the address the user picked in the host's address list dialog, or that the dialog was closed. */
public interface AddressListDialogListener {

    void onAddressSelected(String address, String formattedAddress);

    void onDialogCancelled();

    /** A special item of the list (e.g. add a new address), by its label's string id. */
    void onSpecialActionItemSelected(int position);
}
