/*
 * Supplies a Compose state that reports whether the EmojiCompat font has loaded. The state is
 * built eagerly if EmojiCompat is already configured, or lazily on the first fontLoaded read after
 * it becomes configured. Until then fontLoaded returns a shared fallback state without caching it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.`DefaultImpl$getFontLoadState$initCallback$1`
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate
import androidx.compose.ui.text.platform.EmojiCompatStatusKt
import androidx.emoji2.text.EmojiCompat

class EmojiFontLoadStateDelegate : EmojiCompatStatusDelegate {

    var fontLoadState: State<Boolean>? =
        if (EmojiCompat.isConfigured()) createFontLoadState() else null

    fun createFontLoadState(): State<Boolean> {
        val compat = EmojiCompat.get()
        // A load state of 1 is treated as already loaded, so a fixed true state is returned and no
        // callback is registered.
        return if (compat.loadState == 1) {
            FixedBooleanState(true)
        } else {
            // Otherwise the state starts false, and the init callback is handed this state and
            // this delegate.
            val state: MutableState<Boolean> = mutableStateOf(false)
            compat.registerInitCallback(`DefaultImpl$getFontLoadState$initCallback$1`(state, this))
            state
        }
    }

    override val fontLoaded: State<Boolean>
        get() {
            val existing: State<Boolean>? = fontLoadState
            if (existing != null) {
                return existing
            }
            if (EmojiCompat.isConfigured()) {
                // The result is cached, so later reads reuse the same state and register no second
                // callback.
                return createFontLoadState().also { fontLoadState = it }
            }
            // The fallback is not cached, so a read after EmojiCompat is configured still builds
            // the real state.
            return EmojiCompatStatusKt.a
        }
}
