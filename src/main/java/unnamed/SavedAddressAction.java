package unnamed;

import ai.welraro.android.sdk.messaging.MessagingActivity;

/** The picked saved address is shared with the bot, as the location smart action does. */
public class SavedAddressAction implements AddressListAction {

    @Override
    public void handle(String address, String formattedAddress, MessagingActivity activity) {
        activity.shareLocationToGogo(formattedAddress);
    }
}
