/*
 * Body of a disposable effect. Each run creates a new KeyboardLayoutListener for the decor view,
 * adds it to the observer captured at construction and returns a dispose handle.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.`AllBrandsViewKt$CheckForKeyboardOpen$1$invoke$$inlined$onDispose$1`
import kotlin.jvm.internal.Lambda

/** Registers a global layout listener on the view tree and removes it again when disposed. */
class KeyboardVisibilityEffect(
    @JvmField val viewTreeObserver: ViewTreeObserver,
    @JvmField val decorView: View
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val listener = KeyboardLayoutListener(decorView, 1)
        val observer = viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
        // The handle receives the same observer instance and listener object that were added
        // above, so disposal targets exactly this registration.
        return `AllBrandsViewKt$CheckForKeyboardOpen$1$invoke$$inlined$onDispose$1`(observer, listener)
    }
}
