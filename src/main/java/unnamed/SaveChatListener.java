package unnamed;

import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.sync.AsyncListener;

/** Once a chat is stored, tells the open chat screens (ChatReadHelper's listeners) to show it. */
public class SaveChatListener extends AsyncListener<Chat> {

    private final ChatRepository chatRepository;

    public SaveChatListener(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public void onResponse(Chat chat) {
        ChatReadHelper.showChat(chat);
    }
}
