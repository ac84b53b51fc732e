/*
 * Wraps one SpeechRecognizer that reports back to this class. The recognizer intent asks for
 * free-form speech with partial results, plus the stored chat language when one is set. Each
 * partial or final result forwards only the top match, and a final result is followed by the end
 * signal. Errors clear both flags and send a message along with whether a retry may help.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import ai.welraro.android.sdk.internal.PrefUtils;

/**
 * Listens to the user through the device's speech recognizer (in the chat language, with partial
 * results) and tells the chat screen the volume, the words so far, the end, or the error.
 */
public class SpeechHelper implements RecognitionListener {

    /** The chat screen that shows the speech. */
    public interface SpeechRecognitionListener {
        void onVolumeChanged(float volume);

        void onPartialResults(String result);

        void onResults();

        /** shouldRetry: the error may pass if the user tries again. */
        void onError(String error, boolean shouldRetry);
    }

    public final SpeechRecognitionListener listener;
    public final SpeechRecognizer speechRecognizer;
    public final Intent recognizerIntent;
    public boolean isListening;
    public boolean isSpeechStarted;

    /**
     * The argument must be both a Context and the listener, so one object serves as the
     * recognizer's context and the receiver of its events.
     */
    public <T extends Context & SpeechRecognitionListener> SpeechHelper(T context) {
        this.listener = context;
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        speechRecognizer.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        String language = PrefUtils.getUserLanguagePreference(context);
        if (language != null && !language.isEmpty()) {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        }
    }

    /**
     * Returns the top-ranked match, or null when the bundle or its match list is missing or empty.
     */
    private static String best(Bundle results) {
        ArrayList<String> matches = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return matches == null || matches.isEmpty() ? null : matches.get(0);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
        isSpeechStarted = true;
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // The recognizer's rms dB value is passed on unscaled.
        listener.onVolumeChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        isListening = false;
        isSpeechStarted = false;
        // Only no-match and speech timeout count as retryable; for example, ERROR_NETWORK gets the
        // not-available message with shouldRetry false.
        boolean shouldRetry = error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT;
        listener.onError(shouldRetry ? "Sorry, I didn't catch that." : "Speech recognition is not available right now.", shouldRetry);
    }

    @Override
    public void onResults(Bundle results) {
        isListening = false;
        isSpeechStarted = false;
        // The final text goes through onPartialResults, so the screen shows the last words before
        // onResults marks the end.
        String text = best(results);
        if (text != null) {
            listener.onPartialResults(text);
        }
        listener.onResults();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // A partial bundle with no match is ignored, so the screen keeps its previous text.
        String text = best(partialResults);
        if (text != null) {
            listener.onPartialResults(text);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
