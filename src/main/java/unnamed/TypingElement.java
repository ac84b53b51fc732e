package unnamed;

/** The typing indicator at the top of the messaging list. */
public class TypingElement extends BaseChatMessage {

    public TypingElement() {
        super(ELEMENT_TYPING);
    }
}
