/*
 * Speaks text through Android's TextToSpeech engine. init creates the engine, and once it reports
 * success it sets the language from the user's saved preference. speak does nothing until then.
 * Each utterance gets its own id, and a callback stored under that id runs on the main thread when
 * the engine reports the utterance done. releaseResource stops and shuts the engine down.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ai.welraro.android.sdk.TTSApi;
import ai.welraro.android.sdk.internal.PrefUtils;

/** Speaks through the device's text-to-speech engine, in the user's chat language. */
public class NativeTTSApi implements TTSApi {

    private TextToSpeech textToSpeech;
    /**
     * Set only by the engine's init callback, so text passed to speak before init completes (or
     * after a failed init) is dropped.
     */
    private boolean ready;
    /**
     * Utterance id to completion callback: speak fills it, and the engine's progress callbacks and
     * stopSpeaking empty it.
     */
    private final Map<String, SpeechCallback> pendingCallbacks = new ConcurrentHashMap<>();
    private int utteranceCounter;

    @Override
    public void init(final Context context, final TextToSpeech.OnInitListener listener) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    String language = PrefUtils.getUserLanguagePreference(context);
                    // An empty or missing preference falls back to the device's default locale.
                    textToSpeech.setLanguage(language != null && !language.isEmpty() ? new Locale(language) : Locale.getDefault());
                }
                if (listener != null) {
                    listener.onInit(status);
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Removing before calling means each callback runs at most once.
                final SpeechCallback callback = pendingCallbacks.remove(utteranceId);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSpeechComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(String utteranceId) {
                // A failed utterance's callback is discarded without being called.
                pendingCallbacks.remove(utteranceId);
            }
        });
    }

    @Override
    public void speak(String text, boolean queue) {
        speak(text, queue, null);
    }

    @Override
    public void speak(String text, boolean queue, SpeechCallback callback) {
        if (textToSpeech == null || !ready || text == null) {
            return;
        }
        if (!queue) {
            // A flush cuts off earlier utterances, so their callbacks are dropped as well.
            pendingCallbacks.clear();
        }
        // The counter keeps ids unique when the same text is spoken twice: the hash of "hi"
        // becomes "<hash>-1", then "<hash>-2".
        String utteranceId = text.hashCode() + "-" + (++utteranceCounter);
        if (callback != null) {
            pendingCallbacks.put(utteranceId, callback);
        }
        textToSpeech.speak(text, queue ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public void stopSpeaking() {
        pendingCallbacks.clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    public void releaseResource() {
        stopSpeaking();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            // Nulling makes later speak and stop calls return early until init is called again.
            textToSpeech = null;
        }
    }
}
