/*
 * Runnable that performs one action on a JioWebViewFragment, chosen by the mode passed to its
 * constructor. The init block copies the constructor arguments into private fields, and run reads
 * those fields. One path replaces the fragment's speechRecognizer and speechIntent, then sets
 * isSpeaking; the other path only loads a URL. Every step dereferences fragment with !!, so a null
 * fragment throws NullPointerException as soon as run starts.
 */
package unnamed

import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.galsavik.jiowebviewsdk.JioWebViewFragment
import java.util.Locale

// Mode 0 (re)starts speech recognition in the language given by `param`;
// any other mode loads `param` in the zero-pixel web view.
class FragmentTask(fragment: JioWebViewFragment?, param: String?, mode: Int) : Runnable {
    /**
     * The default of 1 is overwritten by init, which runs after these initializers, so run always
     * sees the constructor's mode.
     */
    private var mode = 1
    private var fragment: JioWebViewFragment? = null
    private var param: String? = null
    override fun run() {
        if (mode == 0) {
            // An existing recognizer is cancelled and destroyed before it is replaced, so repeated
            // mode-0 runs do not leave an old one active.
            if (fragment!!.speechRecognizer != null) {
                fragment!!.speechRecognizer!!.cancel()
                fragment!!.speechRecognizer!!.destroy()
                fragment!!.speechRecognizer = null
            }
            fragment!!.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(fragment!!.activity)
            fragment!!.speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            // Example: a param of "HI" gives the language tag "hi-IN".
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, param?.lowercase(Locale.ROOT) + "-IN")
            fragment!!.speechIntent?.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE, fragment!!.safeContext()?.applicationContext?.packageName)
            // This extra and the two below are all set to 10000 ms, that is, ten seconds.
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 10000)
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000)
            fragment!!.speechIntent?.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000)
            fragment!!.speechRecognizer?.setRecognitionListener(fragment!!.SpeechRecognitionListener())
            fragment!!.speechRecognizer?.startListening(fragment!!.speechIntent)
            // isSpeaking is set only after startListening has been called.
            fragment!!.isSpeaking = true
        } else {
            fragment!!.zeroPixelWebView?.loadUrl(param)
            fragment!!.log("JioWebViewFragment", "d", "Zero Pixel WebView opened")
        }
    }

    init {
        this.mode = mode
        this.fragment = fragment
        this.param = param
    }
}
