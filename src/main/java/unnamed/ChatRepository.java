package unnamed;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.ExtensionApi;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;

/**
 * The chat messages as the SDK's screens and services keep them: stored through the ChatDao, with
 * the host's inbox (the extension API) told of each change.
 */
public class ChatRepository {

    private static ChatRepository instance;

    public final ChatDao chatDao;
    public final ExtensionApi inboxUpdater;

    private ChatRepository(ChatDao chatDao, ExtensionApi inboxUpdater) {
        this.chatDao = chatDao;
        this.inboxUpdater = inboxUpdater;
    }

    public static synchronized ChatRepository getInstance() {
        if (instance == null) {
            instance = new ChatRepository(ChatDao.getInstance(), WelraroSingleton.INSTANCE.getExtensionApi());
        }
        return instance;
    }

    /** Stores the message (a new row, or over the row of its id) and updates the inbox. */
    public void saveChat(Chat chat) {
        ChatModel model = chat.getChatModel();
        if (model.getRowId() != 0 && chatDao.update(model) > 0) {
            inboxUpdater.updateAfterChatInsert(chat, SdkContextHolder.getInstance().context);
            return;
        }
        chatDao.insert(model);
        inboxUpdater.updateAfterChatInsert(chat, SdkContextHolder.getInstance().context);
    }

    public void updateChat(Chat chat) {
        chatDao.update(chat.getChatModel());
    }

    public void deleteChat(Chat chat) {
        chatDao.delete(chat.getChatModel());
        inboxUpdater.updateAfterChatDelete(chat.getChatModel().getCreatedAt());
    }

    /** Whether the host's inbox is to hear of a change to this message: only when an inbox is registered. */
    public boolean shouldUpdateInbox(Chat chat) {
        return inboxUpdater != null && chat != null;
    }

    /** How many stored rows the message has (0: not stored yet). */
    public long getChatCount(Chat chat) {
        return chatDao.count(chat.getChatModel());
    }

    public List<BaseChatMessage> toChatMessages(List<ChatModel> models) {
        List<BaseChatMessage> chats = new ArrayList<>();
        for (ChatModel model : models) {
            chats.add(new Chat(model));
        }
        return chats;
    }
}
