package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * Help content for one ordered item: whether the order is a luxury one and its quick links, each a
 * question with its answer and whether chat and call-back are offered for it (with the text shown
 * when they are not).
 */
public class CCItemDetailsQAModel implements Serializable {
    private boolean isLuxuryOrder;
    private List<CCItemQALists> quickLinksList;

    public boolean isLuxuryOrder() {
        return isLuxuryOrder;
    }

    public List<CCItemQALists> getQuickLinksList() {
        return quickLinksList;
    }

    public static class CCItemQALists implements Serializable, CCHelpInterface {
        private String question;
        private String answer;
        private String productName;
        private boolean isChatEnabled;
        private String chatMessage;
        private boolean isCallbackEnabled;
        private String callbackMessage;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isChatEnabled() {
            return isChatEnabled;
        }

        public String getChatMessage() {
            return chatMessage;
        }

        public boolean isCallbackEnabled() {
            return isCallbackEnabled;
        }

        public String getCallbackMessage() {
            return callbackMessage;
        }
    }
}
