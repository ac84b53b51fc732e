package unnamed;

import ai.welraro.android.sdk.data.local.models.ChatModel;

/** Stores a message whose body is HSL (a smart action), marked as such. */
public class ChatHslStore {

    public static void save(ChatModel chatModel) {
        chatModel.setHsl(true);
        ChatDao.getInstance().insert(chatModel);
    }
}
