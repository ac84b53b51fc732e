/*
 * Displays a running speed test for one chat message by parsing lines of the form key: value into
 * a progress bar, ping, download and upload texts, or an error page of the flipper. Updates arrive
 * through a listener kept in a shared registry; the view unregisters it when detached and
 * registers it again when attached, and the built-in listener removes itself once a result is
 * complete.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.ExternalCommsListener;
import ai.welraro.android.sdk.ExternalCommsListenerUtils;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.Chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

public class WelraroSpeedTestView extends ConstraintLayout {

    public ViewFlipper speedTestFlipper;
    public ProgressBar progressBar;
    public WelraroTextView pingText;
    public WelraroTextView downloadText;
    public WelraroTextView uploadText;
    public ExternalCommsListener callback;
    public long chatId;
    public Chat chat;

    public WelraroSpeedTestView(Context context) {
        super(context);
    }

    public WelraroSpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelraroSpeedTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        pingText = findViewById(R.id.tv_ping_value);
        downloadText = findViewById(R.id.tv_download_value);
        uploadText = findViewById(R.id.tv_upload_value);
        progressBar = findViewById(R.id.pb_testprogress);
        speedTestFlipper = findViewById(R.id.vf_speed_test_flipper);
    }

    /**
     * Any listener this view already holds is unregistered first. A null argument installs a
     * default listener that ignores results for other chats by comparing against the row id of the
     * chat stored by setMessage(Chat).
     */
    public void setCallback(ExternalCommsListener callback) {
        if (this.callback != null) {
            ExternalCommsListenerUtils.removeCommsListener(this.callback);
        }
        if (callback != null) {
            this.callback = callback;
            ExternalCommsListenerUtils.addListener(callback);
        } else {
            this.callback = new ExternalCommsListener() {
                @Override
                public void onResult(String result, boolean isComplete, long chatId, int agentId) {
                    if (WelraroSpeedTestView.this.chat.getChatModel().getRowId() == chatId) {
                        setMessage(result);
                        // On the final result it unregisters itself and clears the field only if
                        // it is still the current listener, so a newer one set meanwhile is kept.
                        if (isComplete){
                            ExternalCommsListenerUtils.removeCommsListener(this);
                            if (WelraroSpeedTestView.this.callback == this) {
                                WelraroSpeedTestView.this.callback = null;
                            }
                        }
                    }

                }
            };
            ExternalCommsListenerUtils.addListener(this.callback);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Remove then add, so the listener is registered afresh on each attach, including after
        // onDetachedFromWindow removed it.
        if (callback != null) {
            ExternalCommsListenerUtils.removeCommsListener(callback);
            ExternalCommsListenerUtils.addListener(callback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (callback != null) {
            ExternalCommsListenerUtils.removeCommsListener(callback);
        }
        super.onDetachedFromWindow();
    }

    public ExternalCommsListener getCallback() {
        return callback;
    }

    /**
     * Only stored and returned; the default listener matches on the chat model's row id, not on
     * this value.
     */
    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setMessage(Chat chat) {
        this.chat = chat;
        setMessage(chat.getChatModel().getBody());
    }

    /**
     * Each line is split at colons into a key and a trimmed value. A key containing ERROR switches
     * the flipper to its second child and stops parsing; any other line shows the first child, and
     * keys not listed below are ignored.
     */
    private void setMessage(String message) {
        String[] keyValues = message.split("\n");
        for (String keyValue : keyValues) {
            String[] string = keyValue.split(":");
            String key = string[0];
            String value = string[1].trim();
            if (key.contains("ERROR")) {
                speedTestFlipper.setDisplayedChild(1);
                return;
            } else {
                speedTestFlipper.setDisplayedChild(0);
            }

            switch (key) {
                case "progress":
                    // Progress arrives as a fraction: "0.42" becomes 42 on the bar.
                    int progress = (int) (Float.valueOf(value) * 100);
                    progressBar.setProgress(progress);
                    break;
                case "ping":
                    pingText.setText(value);
                    break;
                case "download":
                    downloadText.setText(value);
                    break;
                case "upload":
                    uploadText.setText(value);
                    break;
            }
        }
    }


}
