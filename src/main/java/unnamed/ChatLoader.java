package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.loader.content.AsyncTaskLoader;

import java.util.List;

import ai.welraro.android.sdk.data.local.models.ChatModel;

/**
 * Loads a business's stored messages a page at a time, newest first: each load brings the next
 * older page. It tells whether a load is running and whether older messages remain.
 */
public class ChatLoader extends AsyncTaskLoader<List<BaseChatMessage>> {

    private final int pageSize;
    private int businessId;
    private int loadedCount;
    private volatile boolean loading;
    private volatile boolean hasMoreItems = true;
    private boolean started;
    private int generation;

    public ChatLoader(Context context, int pageSize, int businessId) {
        super(context);
        this.pageSize = pageSize;
        this.businessId = businessId;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isHasMoreItems() {
        return hasMoreItems;
    }

    /** Starts again from the newest page, for the given business. */
    public void reloadForBusiness(int businessId) {
        synchronized (this) {
            this.businessId = businessId;
            loadedCount = 0;
            hasMoreItems = true;
            generation++;
        }
        forceLoad();
    }

    /** The first start loads the newest page; a later one (the screen back in front) keeps what it delivered. */
    @Override
    protected void onStartLoading() {
        if (!started) {
            started = true;
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        loading = true;
        super.onForceLoad();
    }

    @Override
    public List<BaseChatMessage> loadInBackground() {
        try {
            int loadGeneration;
            int loadBusinessId;
            int offset;
            synchronized (this) {
                loadGeneration = generation;
                loadBusinessId = businessId;
                offset = loadedCount;
            }
            SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
            ChatRepository chatRepository = ChatRepository.getInstance();
            List<ChatModel> models = chatRepository.chatDao.parseChats(database.query("chats", ChatDao.CHAT_COLUMNS,
                    "business_id = ? AND active = 1", new String[]{String.valueOf(loadBusinessId)}, null, null,
                    "sort_id DESC, rowid DESC", offset + "," + pageSize));
            synchronized (this) {
                if (loadGeneration == generation) {
                    loadedCount += models.size();
                    hasMoreItems = models.size() == pageSize;
                }
            }
            return chatRepository.toChatMessages(models);
        } finally {
            loading = false;
        }
    }
}
