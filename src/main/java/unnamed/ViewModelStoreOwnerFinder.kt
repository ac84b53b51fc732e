/*
 * Reads the ViewModelStoreOwner stored in a view's tag, giving null when it is absent or of
 * another type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.R

internal val findViewTreeViewModelStoreOwner: (View) -> ViewModelStoreOwner? = { view ->
    view.getTag(R.id.view_tree_view_model_store_owner) as?
            ViewModelStoreOwner
}
