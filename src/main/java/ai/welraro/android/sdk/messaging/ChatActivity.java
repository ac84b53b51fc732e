package ai.welraro.android.sdk.messaging;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.R;

/** The SDK's own messaging screen, used for every chat unless the host app sets its own subclass. */
@Keep
public class ChatActivity extends MessagingActivity {

    @Override
    public int getLayoutId() {
        return R.layout.welraro_activity_messaging;
    }
}
