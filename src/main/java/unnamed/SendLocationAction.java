package unnamed;

/** The user asked to send a location: the place picked is sent as a location message. */
public class SendLocationAction extends LocationUpdateAction {

    public final int requestCode;

    public SendLocationAction(int requestCode) {
        this.requestCode = requestCode;
    }
}
