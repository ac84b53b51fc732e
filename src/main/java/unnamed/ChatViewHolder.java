package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;

/** A row of the messaging list; a form row keeps the form it submitted and the values entered meanwhile. */
public class ChatViewHolder extends RecyclerView.ViewHolder {

    /** Hears a form row's submission: the row and the form message it belongs to. */
    public static class ChatSendListener implements FormSendListener {

        public final ChatViewHolder viewHolder;
        public final Chat chat;
        public final ChatModel chatModel;

        public ChatSendListener(ChatViewHolder viewHolder, Chat chat) {
            this.viewHolder = viewHolder;
            this.chat = chat;
            this.chatModel = chat.getChatModel();
        }
    }

    public Form submittedForm;
    public final ArrayMap<String, String> formFieldCache = new ArrayMap<>();

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
