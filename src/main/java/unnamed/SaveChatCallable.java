package unnamed;

import java.util.concurrent.Callable;

import ai.welraro.android.sdk.data.local.models.Chat;

/** Stores a chat off the main thread (a new row, or its row updated); the chat is the result. */
public class SaveChatCallable implements Callable<Chat> {

    private final ChatRepository chatRepository;
    private final Chat chat;
    private final boolean isNew;

    public SaveChatCallable(ChatRepository chatRepository, Chat chat, boolean isNew) {
        this.chatRepository = chatRepository;
        this.chat = chat;
        this.isNew = isNew;
    }

    @Override
    public Chat call() {
        if (isNew) {
            chatRepository.saveChat(chat);
        } else {
            chatRepository.updateChat(chat);
        }
        return chat;
    }
}
