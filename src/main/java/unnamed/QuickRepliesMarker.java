package unnamed;

/**
 * Stands in the messaging list where a message's quick replies are: state 1 while they are shown
 * under the newest message, 2 once a newer message moved them off the top.
 */
public class QuickRepliesMarker extends BaseChatMessage {

    public int state;

    public QuickRepliesMarker() {
        super(ELEMENT_QUICK_REPLIES_MARKER);
    }
}
