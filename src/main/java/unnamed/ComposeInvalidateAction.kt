/*
 * Takes the adapter's first child as a ComposeView, invalidates its root's descendants when that
 * root is a ViewRootForTest, then sends snapshot apply notifications.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.tooling.ComposeViewAdapter

class ComposeInvalidateAction(val adapter: ComposeViewAdapter) :
    () -> Unit {

    public override fun invoke() {
        val composeView = adapter.getChildAt(0) as ComposeView
        (composeView.getChildAt(0) as? ViewRootForTest)?.invalidateDescendants()
        Snapshot.sendApplyNotifications()
    }
}
