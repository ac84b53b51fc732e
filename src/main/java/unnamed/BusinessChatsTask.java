/*
 * Runs the database work wherever the caller submits it: the business row goes into the shared
 * business cache first, then the chat DAO turns the chats query's cursor into models. The cache
 * update is a side effect, and only the chat list is returned.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.ChatModel;

/**
 * Reloads a business (by its via name) from the database into the business cache and reads its
 * active messages, newest first.
 */
public class BusinessChatsTask implements Callable<List<ChatModel>> {

    private final ChatRepository chatRepository;
    private final String viaName;

    public BusinessChatsTask(ChatRepository chatRepository, String viaName) {
        this.chatRepository = chatRepository;
        this.viaName = viaName;
    }

    @Override
    public List<ChatModel> call() {
        Business business = DataHelper.getBusiness(viaName);
        // A via name with no stored business leaves the cache as it was, but the chat query below
        // still runs.
        if (business != null) {
            BusinessCache.getInstance().add(business);
        }
        // Rows with equal sort_id fall back to rowid, so among them the later-inserted row comes
        // first.
        return chatRepository.chatDao.parseChats(DatabaseHelper.getInstance().getReadableDatabase().query("chats",
                ChatDao.CHAT_COLUMNS, "business_via_name = ? AND active = 1", new String[]{viaName}, null, null,
                "sort_id DESC, rowid DESC"));
    }
}
