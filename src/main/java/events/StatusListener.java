/*
 * Callback that receives a status message with a numeric code, or a boolean flag with a message.
 */
package events;

public interface StatusListener {
    void notifyStatus(String message, int statusCode);

    void notifyFlag(boolean flag, String message);
}
