/*
 * Callback run with a Compose owner that registers the Android view holder for its layout node,
 * then hands the holder a view if one has been captured.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.jvm.internal.Ref

class AttachViewHolderToOwner(
    private val viewHolder: AndroidViewHolder,
    private val layoutNode: LayoutNode,
    private val viewRef: Ref.ObjectRef<View>,
) : Function1<Owner, Unit> {
    override fun invoke(owner: Owner) {
        (owner as? AndroidComposeView)?.addAndroidView(viewHolder, layoutNode)
        // The ref is read when invoked, so a view stored after construction is still used; a null
        // element skips setView, while a non-AndroidComposeView owner skips only the registration.
        viewRef.element?.let { view ->
            viewHolder.`setView$ui_release`(view)
        }
    }
}
