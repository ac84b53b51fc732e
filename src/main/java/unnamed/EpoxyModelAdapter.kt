/*
 * Feeds a RecyclerView one view holder whose view comes from the held Epoxy model, so model and
 * viewParent must be set before layout.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

// Adapter with a single item built from the held Epoxy model
class EpoxyModelAdapter : RecyclerView.Adapter<EpoxyViewHolder>() {
    var model: EpoxyModel<*>? = null
    var viewParent: ViewParent? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: EpoxyViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpoxyViewHolder {
        // A null model throws here; binding does nothing, so the view stays as buildView made it.
        return EpoxyViewHolder(viewParent, model!!.buildView(parent), model!!.shouldSaveViewState())
    }
}
