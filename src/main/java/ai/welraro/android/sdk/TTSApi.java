package ai.welraro.android.sdk;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.annotation.Keep;

/** Reads the bot's answers aloud in the chat screen (NativeTTSApi or LegacyTTSApi). */
@Keep
public interface TTSApi {

    /** Told when the text has been spoken. */
    interface SpeechCallback {
        void onSpeechComplete();
    }

    /** listener (may be null) is told when the engine is ready. */
    void init(Context context, TextToSpeech.OnInitListener listener);

    void speak(String text, boolean queue);

    void speak(String text, boolean queue, SpeechCallback callback);

    void stopSpeaking();

    void releaseResource();
}
