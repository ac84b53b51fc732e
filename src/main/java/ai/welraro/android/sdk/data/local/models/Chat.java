/*
 * Wraps a ChatModel message for display. Display text, non-HSL smart-action parameters and type,
 * and a numeric sub type are derived lazily from the message body and type, then cached in fields.
 * An HSL message gets its smart action model built once in the constructor. A non-HSL message gets
 * display text with clean-action pattern matches removed.
 */
package ai.welraro.android.sdk.data.local.models;

import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import android.os.Bundle;

import androidx.annotation.Keep;

import java.util.List;
import java.util.regex.Matcher;

import unnamed.AppNavigation;
import unnamed.BaseChatMessage;
import unnamed.SdkContextHolder;
import unnamed.StringChecks;

@Keep
public class Chat extends BaseChatMessage {

    public ChatModel chatModel;
    public BaseSmartActionModel smartActionModel;
    public String displayText;
    public int chatSubType;
    public boolean showTimestamp = false;
    public List<String> nonHslSmartActionParams;
    public String nonHslSmartActionType;
    public Bundle extraFromGcmPush;

    public Chat(ChatModel chatModel) {
        super(0);
        // -1 means the sub type has not been decided yet
        chatSubType = -1;
        this.chatModel = chatModel;
        if (chatModel.isHsl()) {
            smartActionModel = AppNavigation.buildSmartActionModel(SdkContextHolder.getInstance().context, chatModel.getBody());
        }
        // Timestamps are shown by default for every newly built message.
        showTimestamp = true;
    }

    /**
     * Computed on first call and cached. Setting chatSubType back to -1 forces a recomputation.
     */
    public int getChatSubType() {
        if (chatSubType == -1) {
            chatSubType = decideSubType();
        }
        return chatSubType;
    }

    @Override
    public ChatModel getChatModel() {
        return chatModel;
    }

    public BaseSmartActionModel getSmartActionModel() {
        return smartActionModel;
    }


    public String getDisplayText() {
        // For HSL messages this stays null unless setDisplayText is called. Trimming happens
        // before "%20" is replaced, so a body "Hi%20" yields "Hi " with the trailing space kept.
        if (displayText == null && !chatModel.isHsl()) displayText = cleanActions().trim().replaceAll("%20"," ");
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }


    @Override
    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    @Override
    public boolean shouldShowTimestamp() {
        return showTimestamp;
    }

    public List<String> getNonHslSmartActionParams() {
        // Cached only once the parse returns non-null. A null result is parsed again on each call.
        if (this.nonHslSmartActionParams == null)
            nonHslSmartActionParams = AppNavigation.parseNonHslSmartActionParams(chatModel.getBody());
        return nonHslSmartActionParams;
    }

    public String getNonHslSmartActionType() {
        if (this.nonHslSmartActionType == null) {
            nonHslSmartActionType = AppNavigation.parseNonHslSmartActionType(chatModel.getBody());
            if (nonHslSmartActionType != null) {
                // Lowercased once, so comparisons against the cached type should use lowercase
                // values.
                nonHslSmartActionType = nonHslSmartActionType.toLowerCase();
            }
        }
        return nonHslSmartActionType;
    }

    private String cleanActions() {
        String body = chatModel.getBody();
        // A null body yields empty text rather than failing in the matcher.
        if (body == null) {
            return "";
        }
        Matcher mat = WelraroCache.INSTANCE.getCleanActionPattern().matcher(body);
        return mat.replaceAll("");
    }

    public void setExtraFromGcmPush(Bundle extraFromGcmPush) {
        this.extraFromGcmPush = extraFromGcmPush;
    }

    public Bundle getExtraFromGcmPush() {
        return extraFromGcmPush;
    }

    private int decideSubType() {
        // Messages from the user map image or card to 4, emoticon to 11, given feedback to 8, form
        // to 7 and anything else to 1.
        if (chatModel.fromUser()) {
            if (chatModel.getType() == ChatModel.ChatType.IMAGE || chatModel.getType() == ChatModel.ChatType.CARD)
                return 4;
            else if (chatModel.getType() == ChatModel.ChatType.EMOTICON)
                return 11;
            else if (chatModel.getType() == ChatModel.ChatType.FEEDBACK_GIVEN) {
                return 8;
            } else if (chatModel.getType() == ChatModel.ChatType.FORM) {
                return 7;
            } else {
                return 1;
            }
        } else {
            return decideSubTypeForBusinessMsg();
        }
    }

    /**
     * Business messages: image or card 3, form 6, each HSL, smart action, taskbox, speech and speed
     * test message 100 plus its type code, anything else (text) 0.
     */
    private int decideSubTypeForBusinessMsg() {
        ChatModel.ChatType type = chatModel.getType();
        if (type == ChatModel.ChatType.IMAGE || type == ChatModel.ChatType.CARD) {
            return 3;
        } else if (type == ChatModel.ChatType.FORM) {
            return 6;
        } else if (type.getType() >= ChatModel.ChatType.HSL_CAROUSEL.getType()) {
            return 100 + type.getType();
        }
        return 0;
    }

    public boolean isQrWithoutText() {
        // smartActionModel is set only in the constructor, and only when chatModel.isHsl() is
        // true. Its text is read only after the type check passes.
        return chatModel.getType() == ChatModel.ChatType.HSL_TEXT_QR && !StringChecks.notNullNonEmpty(smartActionModel.getText());
    }
}
