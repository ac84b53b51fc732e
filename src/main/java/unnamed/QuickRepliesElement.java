package unnamed;

import java.util.List;
import java.util.Map;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.local.models.ChatModel;

/** The quick replies of the newest message, shown at the top of the messaging list. */
public class QuickRepliesElement extends BaseChatMessage {

    public final ChatModel chatModel;
    public List<Actionable> quickRepliesList;
    public String text;
    public Map<String, Object> analytics;
    public boolean showQuickReplies;

    public QuickRepliesElement(ChatModel chatModel) {
        super(ELEMENT_QUICK_REPLIES);
        this.chatModel = chatModel;
    }

    @Override
    public ChatModel getChatModel() {
        return chatModel;
    }
}
