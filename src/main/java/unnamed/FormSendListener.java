package unnamed;

/** Set on a form to hear its submission; the chat list's ChatViewHolder.ChatSendListener is the one the form expects. */
public interface FormSendListener {
}
