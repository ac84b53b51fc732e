package payment.ril.com.network;

import java.util.List;

/**
 * An error body in the messages shape, {"messages":[{"key":"otp","value":"Invalid"}]}, which
 * RequestUtils turns into the errors-list shape of NetworkError.
 */
public class Errors {

    public List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    public static class Messages {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
