package unnamed;

import ai.welraro.android.sdk.messaging.MessagingActivity;

/** What the chat screen does with an address the user picked from the address list. */
public interface AddressListAction {

    void handle(String address, String formattedAddress, MessagingActivity activity);
}
