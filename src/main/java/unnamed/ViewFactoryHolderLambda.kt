/*
 * Groups ViewFactoryHolder actions under one Function0 chosen by type. Type 0 saves the typed
 * view's hierarchy state into a new SparseArray and returns it, 1 runs the release block and
 * unregisters the save-state provider, 2 runs the reset block, and any other value runs the update
 * block.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewFactoryHolderLambda(
    private val type: Int,
    private val holder: ViewFactoryHolder
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                SparseArray<Parcelable>().also {
                    holder.typedView.saveHierarchyState(it)
                }
            }
            else -> {
                // invokeBlock returns Unit, so only type 0 yields a value.
                invokeBlock()
            }
        }
    }

    private fun invokeBlock() {
        when (type) {
            1 -> {
                val typedView = holder.typedView
                // Release runs before unregistering, so the provider is still registered while
                // releaseBlock works with the view.
                holder.releaseBlock(typedView)
                holder.unregisterSaveStateProvider()
            }
            2 -> {
                val typedView = holder.typedView
                holder.resetBlock(typedView)
            }
            else -> {
                val typedView = holder.typedView
                holder.updateBlock(typedView)
            }
        }
    }
}
