package unnamed;

import ai.welraro.android.sdk.data.local.models.ChatModel;

/** Stores a message built from the server's JSON. */
public class ChatHelper {

    public static void save(ChatModel chatModel) {
        ChatDao.getInstance().insert(chatModel);
    }
}
