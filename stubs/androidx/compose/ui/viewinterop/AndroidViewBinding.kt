// Stands in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding (the artifact is not served):
// the binding is inflated once in an AndroidView, kept on its root view, and update runs on it at each
// recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.setTag(BINDING_TAG, binding)
            binding.root
        },
        modifier = modifier,
        update = { view -> (view.getTag(BINDING_TAG) as T).update() }
    )
}

/** The key the binding is kept under on its root view (an id outside the app's resource ids). */
private const val BINDING_TAG = 0x7f0a58ff
