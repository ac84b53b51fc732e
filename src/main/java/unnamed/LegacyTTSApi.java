/*
 * Speaks by building a request URI from the SDK's base URL, the text and the user's stored
 * language, then streaming it through a MediaPlayer. Only one player is held at a time: each speak
 * releases the previous one first, and stopSpeaking and releaseResource both release it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import java.io.IOException;

import ai.welraro.android.sdk.TTSApi;
import ai.welraro.android.sdk.internal.PrefUtils;

/**
 * Speaks through the SDK server's speech service: the text is streamed back as audio
 * (BASE_URL/tts/?text=...&lang=...) and played; a new text stops the one playing.
 */
public class LegacyTTSApi implements TTSApi {

    private Context context;
    private MediaPlayer player;

    @Override
    public void init(Context context, TextToSpeech.OnInitListener listener) {
        // The application context outlives any activity passed in; the listener hears SUCCESS at
        // once because nothing has to load first.
        this.context = context.getApplicationContext();
        if (listener != null) {
            listener.onInit(TextToSpeech.SUCCESS);
        }
    }

    @Override
    public void speak(String text, boolean queue) {
        speak(text, queue, null);
    }

    @Override
    public void speak(String text, boolean queue, final SpeechCallback callback) {
        String baseUrl = SdkContextHolder.getInstance().getBaseUrl();
        // Without init, text or a base URL the call returns and the callback is never called.
        if (context == null || text == null || baseUrl == null) {
            return;
        }
        // Releases any player still running, so only the newest text plays.
        stopSpeaking();
        Uri uri = Uri.parse(baseUrl).buildUpon().appendEncodedPath("tts/")
                .appendQueryParameter("text", text)
                .appendQueryParameter("lang", PrefUtils.getUserLanguagePreference(context))
                .build();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).build());
        // Playback starts only after the asynchronous prepare has buffered the stream.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onSpeechComplete();
                }
            }
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // When the source or state fails, the new player is released and completion is still
            // reported, so waiting callers continue.
            stopSpeaking();
            if (callback != null) {
                callback.onSpeechComplete();
            }
        }
    }

    @Override
    public void stopSpeaking() {
        if (player != null) {
            // Nulling the field after release makes a second stop do nothing.
            player.release();
            player = null;
        }
    }

    @Override
    public void releaseResource() {
        stopSpeaking();
    }
}
