package unnamed;

import ai.welraro.android.sdk.messaging.MessagingActivity;

/** The picked address fills a form's address field (its key, in the form at the list position). */
public class FormAddressAction implements AddressListAction {

    public final String key;
    public final int position;
    public final MessagingActivity activity;

    public FormAddressAction(String key, int position, MessagingActivity activity) {
        this.key = key;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void handle(String address, String formattedAddress, MessagingActivity activity) {
        activity.fillRequestedForm(key, formattedAddress, position);
    }
}
