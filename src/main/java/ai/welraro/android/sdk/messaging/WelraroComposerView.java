/*
 * Builds its three parts in code and decides what the single action button does from three inputs:
 * sendButtonState, kept in step with the text by a watcher on the input; speechActive, set through
 * setSpeechActive; and the SDK-wide voice setting, read on every click. Clicks and focus changes
 * go to the ComposerListener found through the view's context on each event, never a stored
 * reference.
 */
package ai.welraro.android.sdk.messaging;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.widget.speech.SpeechProgressView;

/**
 * The messaging screen's composer: the taskbox button, the text input, and one action button that
 * sends the typed text or, with nothing typed, starts listening; while the user speaks, the speech
 * bars show over the input. Its listener is the screen it sits in (a ComposerListener).
 */
public class WelraroComposerView extends LinearLayout {

    /** The messaging screen the composer works for. */
    public interface ComposerListener {
        void sendMessage();

        void onTaskBoxClicked();

        void startSpeechRecognition();

        void stopTTS();

        void speechSessionCancelled();

        void onTextEntryFocusChanged(boolean hasFocus);

        void hideMessagingKeyboard();
    }

    public ImageButton taskboxButton;
    public EditText messageInput;
    public FloatingActionButton actionButton;
    public SpeechProgressView speechProgressView;
    public boolean speechViewVisible;
    public boolean speechActive;
    public boolean sendButtonState;

    public WelraroComposerView(Context context) {
        // Delegates with no attributes, so building in code and inflating from a layout create the
        // same views.
        this(context, null);
    }

    public WelraroComposerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        taskboxButton = new ImageButton(context);
        taskboxButton.setImageResource(android.R.drawable.ic_menu_agenda);
        taskboxButton.setContentDescription("Taskbox");
        taskboxButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener() != null) listener().onTaskBoxClicked();
            }
        });
        addView(taskboxButton);

        FrameLayout inputHolder = new FrameLayout(context);
        messageInput = new EditText(context);
        // Ids let the views be found by id and let the input's text be saved and restored with the
        // view state.
        messageInput.setId(R.id.messageInput);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: "  " trims to length 0, so the button
                // stays the microphone.
                setSendButtonState(s.toString().trim().length() > 0);
            }
        });
        messageInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener() != null) listener().onTextEntryFocusChanged(hasFocus);
            }
        });
        inputHolder.addView(messageInput);
        speechProgressView = new SpeechProgressView(context);
        // Starts hidden; the bars sit over the input in the same FrameLayout.
        speechProgressView.setVisibility(GONE);
        speechProgressView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener() != null) listener().speechSessionCancelled();
            }
        });
        inputHolder.addView(speechProgressView);
        // Zero width with weight 1 gives the input holder all the width left between the two
        // buttons.
        addView(inputHolder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        actionButton = new FloatingActionButton(context);
        actionButton.setId(R.id.actionButton);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ComposerListener listener = listener();
                if (listener == null) {
                    return;
                }
                // with voice off (no speech set up) the button only sends, as the screen does without voice
                if (sendButtonState || !WelraroSingleton.INSTANCE.isVoiceEnabled()) {
                    // Sending wins over speech: with text typed, a click sends even while a
                    // session is active.
                    listener.sendMessage();
                } else if (speechActive) {
                    listener.speechSessionCancelled();
                } else {
                    // Reached only with voice on, nothing typed and no active session; speech
                    // output is stopped before listening starts.
                    listener.stopTTS();
                    listener.startSpeechRecognition();
                }
            }
        });
        addView(actionButton);
        // Sets the initial icon for an empty input, since the watcher only runs once the text
        // changes.
        setSendButtonState(false);
    }

    private ComposerListener listener() {
        // Null when the context isn't itself a ComposerListener, such as a wrapper around the
        // activity, and then every click and focus change is dropped.
        return getContext() instanceof ComposerListener ? (ComposerListener) getContext() : null;
    }

    /** The typed text, trimmed ("" when none). */
    public String getMessage() {
        return messageInput.getText().toString().trim();
    }

    /** While speech is active the bars show in place of the input and the button cancels. */
    public void setSpeechActive(boolean active) {
        speechActive = active;
        // The bars are hidden and the button shown again only when speechViewVisible was true;
        // turning speech on never shows them here.
        if (!active && speechViewVisible) {
            speechViewVisible = false;
            speechProgressView.setVisibility(GONE);
            speechProgressView.animating = false;
            actionButton.show();
        }
        // INVISIBLE rather than GONE keeps the input's space, so the holder keeps its height while
        // the input is hidden.
        messageInput.setVisibility(active ? INVISIBLE : VISIBLE);
    }

    /** With send on, the button sends; otherwise it is the microphone. */
    public void setSendButtonState(boolean send) {
        sendButtonState = send;
        // Voice off forces the send icon; the setting is read again on each call, so a change
        // shows at the next text edit or reset.
        actionButton.setImageResource(send || !WelraroSingleton.INSTANCE.isVoiceEnabled() ? android.R.drawable.ic_menu_send : android.R.drawable.ic_btn_speak_now);
    }

    public void setComposerCursorState(boolean visible) {
        messageInput.setCursorVisible(visible);
    }

    public void setTaskBoxButtonState(boolean enabled) {
        taskboxButton.setEnabled(enabled);
    }

    public void setTaskboxOpen(boolean open) {
        taskboxButton.setSelected(open);
    }

    /** Back to an empty composer, not listening. */
    public void reset() {
        // Empties the input and fires the watcher, which already turns send off; the explicit call
        // below repeats that.
        messageInput.setText(null);
        setSpeechActive(false);
        setSendButtonState(false);
    }
}
