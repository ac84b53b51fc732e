package unnamed;

import androidx.annotation.Keep;

/** Hand-over points of a message that may be answered by the offline bot first. */
@Keep
public class OfflineHelper {

    /** Told when the message may go on to the server (the offline bot is done with it, or was not used). */
    @Keep
    public interface Callback {
        void onReady();
    }
}
